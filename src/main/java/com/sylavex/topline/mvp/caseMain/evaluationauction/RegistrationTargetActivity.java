/*
 * Collects the details of one item record (type, name, owner, control method, free-text notes and
 * up to nine photos), then saves it as JSON to an insert or update endpoint. If the launching
 * intent carries "id", the stored record is loaded, its fields fill the form and the screen
 * switches to update mode. The save path runs in order: httpServer validates, saveInputData builds
 * a ListBean and finds a location, init decides whether photos must be uploaded,
 * upLoadPictureToOOS uploads them and counts callbacks, and saveResultHttp posts the bean and
 * finishes with RESULT_OK. The picked photo paths, the uploaded-key list and the chosen type and
 * control-method codes are shared fields that these steps read and change.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.topline.mvp.caseMain.measure.PersonChooseActivity;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of EvaluationPreseter. Most of the form logic runs in the activity itself, and several
 * EvaluationView callbacks are left empty.
 */
public class  RegistrationTargetActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView{
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Name of the chosen owner, filled from the person chooser or from the loaded record. When not
     * empty it is sent back to the chooser as "xgr" so the chooser opens with it.
     */
    String syqr;
    private BaseActivity mActivity;
    @BindView(R.id.tv_pmrq_input)
    TextView tvPmrqInput;
    @BindView(R.id.iv_pmrq_choose)
    ImageView ivPmrqChoose;
    @BindView(R.id.tv_qpj_input)
    EditText tvQpjInput;
    @BindView(R.id.tv_syqr_input)
    TextView tvSyqrInput;
    @BindView(R.id.iv_syqr_choose)
    ImageView ivSyqrChoose;
    @BindView(R.id.tv_bdwqksm_input)
    EditText tvBdwqksmInput;
    @BindView(R.id.tv_kzfs_input)
    TextView tvKzfsInput;
    @BindView(R.id.iv_pmjg_choose)
    ImageView ivPmjgChoose;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv)
    TextView tv;
    private AImageAdapter aImageAdapter;
    MyCallBack myCallBack;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Request code for the image selector, matched in onActivityResult.
     */
    public static final int REQUEST_PIC = 1006;
    Unbinder unbinder;
    Context mcontext;
    MaterialDialog mDialog;
    @BindView(R.id.tv_pmrq)
    TextView tvPmrq;
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.tv_bdwqksm)
    TextView tvBdwqksm;
    @BindView(R.id.tv_kzfs)
    TextView tvKzfs;
    /**
     * Time of the last accepted save tap. Taps within 3 seconds of it are ignored.
     */
    long lastClickTimeCommit;
    String ajbs, ah,cbrid;
    /**
     * Record id from the intent's "id" extra. It stays empty for a new record and is copied into
     * ListBean.id on save.
     */
    String id="";
    /**
     * Code of the chosen type, taken from rows at the picked position. The label goes to
     * tvPmrqInput and this code goes to bdwlx.
     */
    String value="";
    String pgsm,pgfy;
    /**
     * Replaced by each getData response. The selection dialog reads both the label and the code at
     * the same position in it.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    Intent intent;
    /**
     * prevImages is the list counted against the nine-file limit and handed to init for upload.
     * onActivityResult appends the same entries to both lists.
     */
    private ArrayList<String> prevImages = new ArrayList<>();  // 已添加的数据
    private ArrayList<String> dragImages = new ArrayList<>();// 拖拽的数据集合
    /**
     * Set only by setDetail. It makes init use the update URL and keep apart photos that are
     * already on the server.
     */
    private boolean isdetail = false;
    private ArrayList<String> fileList=new ArrayList<String>();//存上传都OSS文件的名称(高清+缩略)
    private ArrayList<String> thumbnailList=new ArrayList<String>();//存上传都OSS文件的名称(缩略)
    /**
     * Value returned by the person chooser together with the owner, or loaded from the record. It
     * is passed back to the chooser and saved in ListBean.
     */
    String fldw="";
    /**
     * Code of the chosen control method, sent as kzfs.
     */
    String values;
    String detailId="";
    private MaterialDialog mProgressDialog; //相对百分比显示
    /**
     * Count of upload success callbacks in the current batch. When it reaches the number of files,
     * the save is started.
     */
    private int number=0;
    /**
     * Created during field initialisation, so it runs on the main thread. It lets later code act
     * on the UI: 2018 refreshes the photo grid, 2020 shows the wait dialog and 2021 dismisses it.
     */
    Handler mhandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;

                case 2020:
                    showDialog();
                    break;

                case 2021:
                    disDialog();
                    break;
            }
            return false;
        }
    });
    /**
     * Views are bound before initView writes to them. initView may start loading a record, and
     * setDetail later rebuilds the photo grid by calling initRecyview again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registation);
        unbinder = ButterKnife.bind(this);
        mcontext = RegistrationTargetActivity.this;
        mActivity=this;
        initView();
        inittextType();
        initRecyview();
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }



    /**
     * Applies the same TextMessageUtils justification, with the argument 9, to the five field
     * labels.
     */
    private void inittextType() {
        TextMessageUtils.justifyTextString(tvPmrq, 9);
        TextMessageUtils.justifyTextString(tvQpj, 9);
        TextMessageUtils.justifyTextString(tvSyqr, 9);
        TextMessageUtils.justifyTextString(tvBdwqksm, 9);
        TextMessageUtils.justifyTextString(tvKzfs, 9);
    }

    /**
     * 图片选择器表格
     */
    private void initRecyview() {
        // Sets up the photo grid: the adapter shows dragImages in three vertical columns, and
        // MyCallBack receives the adapter and both lists. A long press starts a drag. While
        // dragging, tv is shown, and its colour and text change when the drag listener reports the
        // delete state.
        aImageAdapter = new AImageAdapter(dragImages, this, true);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // Logging only. The size check avoids get(0) on an empty list.
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
            }
        });
        // Allows up to ten spare holders for view type 0, more than the nine-photo limit.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the launch extras. "id" starts the detail load, "ajbs" comes with "ah", and "cbrid" is
     * optional. "bzxr" only pre-fills the owner text; syqr stays unset, so the chooser gets no
     * preselection until a person is picked.
     */
    private void initView() {
        topview.setFinishActivity(this);
        topview.setTitle("登记标的物");
        intent = getIntent();
        if (intent.hasExtra("id")) {
          id = intent.getStringExtra("id");
             getShowDetail(id, Constants.PGPM_PGPMDETAIL);
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrid")) {
            cbrid = intent.getStringExtra("cbrid");
        }

          if(intent.hasExtra("bzxr")){
              tvSyqrInput.setText(intent.getStringExtra("bzxr"));
          }


    }

    /**
     * Presenter callback. The popup is built only when the bean carries data.
     */
    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    /**
     * Builds a popup from the bean's data and shows it centred over the window. Empty user name,
     * device number and location rows are hidden. The content-type row is chosen by FTPUtils from
     * the file URL; if it is not audio, picture or video, the row keeps its layout text. The
     * background is dimmed to 0.4 and restored to 1 when the popup closes.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        PopupWindow pop;
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());//不设置背景色点击屏幕以外区域无法使其消失
        TextView tv_chain_ah = view.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_user = view.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = view.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = view.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = view.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = view.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = view.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = view.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = view.findViewById(R.id.tv_chain_hashcode);

        //案号
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();//名称集合
        ArrayList<String> paths = new ArrayList<>();//文件地址集合
        //userName
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tv_commit_user.setVisibility(View.GONE);
        } else {
            tv_commit_user.setVisibility(View.VISIBLE);
            tv_commit_user.setText("提交人：" + bean.getData().getUserName());
        }
        //文件内容
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }

        //执行措施
        tv_chain_measure.setText("执行措施：登记标的物");

        //一致性校验
        tv_chain_check.setText("一致性校验：" + bean.getData().getBlockchainUniformity());

        //设备号码
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + bean.getData().getSbhm());
        }

        //时间
        tv_chain_date.setText("上链时间：" + bean.getData().getUploadTime());
        //位置
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + bean.getData().getLocaleName());
        }

        //hash值
        tv_chain_hashcode.setText(bean.getData().getBlockchainHash());

        //设置外部可以触摸
        pop.setOutsideTouchable(true);
        //设置可以获取焦点
        pop.setFocusable(true);

        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        LawUtils.backgroundAlpha(this, 0.4f);
        //添加pop窗口关闭事件
        pop.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

    /**
     * 服务器提交接口,检验数据
     */
    private void httpServer() {


        // Checks run in this order, and the first failure shows a toast and stops the save. Only
        // the type, name, owner and control-method text must be filled; the notes field may be
        // empty.
        if (TextUtils.isEmpty(tvPmrqInput.getText().toString())) {
            CustomToast.showToast("请选择标的物类型");
            return;
        }

        if (TextUtils.isEmpty(tvQpjInput.getText().toString())) {
            CustomToast.showToast("请填写标的物名称");
            return;
        }

        if (TextUtils.isEmpty(tvSyqrInput.getText().toString())) {
            CustomToast.showToast("选择标的物所有权人");
            return;
        }

        if (TextUtils.isEmpty(tvKzfsInput.getText().toString())) {
            CustomToast.showToast("请选择标的物的控制方式");
            return;
        }

        // The picker already caps new picks at 9 minus the current count. This check also covers
        // images loaded from a stored record.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }

        saveInputData();

    }

    /**
     * 持久化服务器数据
     */
    private void saveInputData() {
        // The bean is filled on a pool thread, and the location request is then made on the UI
        // thread. A location result with a zero longitude, a zero latitude or an empty address
        // counts as unusable, and getCenter supplies a position instead. A failed request does the
        // same. Either path ends in init.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {

                // Holds the codes chosen in the dialogs (value, values), the ids from the intent,
                // the text of the form fields and the device number.
                ListBean jsonbean = new ListBean();
                jsonbean.id = id;
                jsonbean.ajbs = ajbs;
                jsonbean.ah = ah;
                jsonbean.fldw=fldw;
                jsonbean.cbrid=cbrid;
                jsonbean.bdwlx = value;
                jsonbean.kzfs=values;
                jsonbean.bdwlxTxt = tvPmrqInput.getText().toString();
                jsonbean.bdwmc = tvQpjInput.getText().toString();
                jsonbean.syqr = tvSyqrInput.getText().toString();
                jsonbean.bdwqksm = tvBdwqksmInput.getText().toString();
                jsonbean.sbhm = Utils.getDivicesNumbr(RegistrationTargetActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                            LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                                @Override
                                public void onSuccess(double longitude, double latitude, String address) {
                                    if (longitude == 0 || latitude == 0 || TextUtils.isEmpty(address)) {
                                        getCenter(jsonbean);
                                    } else {
                                        jsonbean.lat = String.valueOf(longitude);
                                        jsonbean.lng = String.valueOf(latitude);
                                        jsonbean.position = address;
                                        init(jsonbean);
                                    }
                                }

                                @Override
                                public void onFail(int errorCode, String errorInfo) {
                                    getCenter(jsonbean);
                                }
                            });


                    }
                });

            }
        });


    }

    /**
     * 拍照附件数据处理
     *
     * @param jsonbean
     */
    private void init(ListBean jsonbean) {
        // Chooses the save route. In update mode, each path containing Constants.HTTPIMAGEURL is
        // already stored; the prefix is removed to keep only the stored key (HTTPIMAGEURL +
        // "a.jpg" becomes "a.jpg"). Other paths are local files to upload. Stored keys are passed
        // on so they are merged with the new keys. A new record without photos is saved directly
        // with an empty path.
        if (isdetail) {

            ArrayList<String> isComplateURl = new ArrayList<String>();//已经上传到URL地址(在线网址)
            ArrayList<String> isLocalImage = new ArrayList<String>();//新增本地缓存图片
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    isComplateURl.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    isLocalImage.add(prevImages.get(i));
                }
            }
            if (isLocalImage.size() == 0) {
                saveResultHttp(isComplateURl, null, jsonbean,  Constants.PGPM_UPDATEPGPM);
            } else {
                upLoadPictureToOOS(isLocalImage, isComplateURl, jsonbean, Constants.PGPM_UPDATEPGPM);
            }
        } else {
            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages, null, jsonbean, Constants.PGPM_INSERTPGPM);
            } else {
                saveResultHttp(prevImages, null, jsonbean, Constants.PGPM_INSERTPGPM);
            }
        }
    }

    private boolean isDeleteUpdata = false;
    //文件上传 (高清/缩略图)一起上传到华为OOS
    protected void upLoadPictureToOOS(ArrayList<String> isLocalImage, ArrayList<String> localImages, ListBean jsonbean, String url) {
        // Resets the cancel flag, the callback counter and the key list before each batch. The
        // progress dialog is built once (maximum 100, not closable by an outside tap) and reused.
        // Its positive button sets isDeleteUpdata, so a later completion uploads but does not
        // save.
        isDeleteUpdata = false;//执行上传前初始化状态
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            mProgressDialog
                    = new MaterialDialog
                    .Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    //取消上传
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && (mProgressDialog.getMaxProgress() < 100)) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);//禁止点击外面是消失的
        }
        // Closes the wait dialog so only the progress dialog is visible during the upload.
        mhandler.sendEmptyMessage(2021);
        if (mProgressDialog != null && !this.isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);//进度先默认为0
        }
        // Local photos are watermarked with the case number ah, and FTPUtils then produces the
        // file list to upload. files.size() is the number of success callbacks expected before
        // saving.
        ArrayList<String> files = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(this, isLocalImage, ah));
        FTPUtils.uploadPoint(files, new HuaweiCallback() {
            @Override
            public void onprogress(int process) {
                mProgressDialog.setProgress(process);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys without "thumbnail_" are added to fileList once each. Thumbnail
                        // keys are collected in thumbnailList.
                        if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_") && !fileList.contains(completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(completeMultipartUploadResult.getObjectKey());
                        }
                        if (thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            thumbnailList.add(completeMultipartUploadResult.getObjectKey());//缩略图文件的路径名称
                        }
                        // Completion is detected by counting callbacks. With files.size() equal to
                        // 4, the save runs on the fourth success. The counter and list are then
                        // reset, and DeleFileBean is posted so listeners can remove the generated
                        // local files.
                        number += 1;
                        if (number >= files.size()) {
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList, localImages, jsonbean, url);
                                EventBus.getDefault().post(new DeleFileBean(files));//通知删除多余本地文件
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException obsException) { // 回调方法
                // An upload failure reports the generic server error and closes the progress
                // dialog. No save is made.
                Error error = new Error(50, getString(R.string.serve_fail));
                handleError(error);
                if (mProgressDialog != null && !mActivity.isFinishing()) mProgressDialog.dismiss();//关闭进度条
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 网络请求模块
     */

    private void getData(String vtype, int typenumber) {
        HashMap<String, String> map=new HashMap<>();
        map.put("vtype",vtype);
        HttpWorkUtils.getInstance().post(com.sylavex.topline.utils.Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                if (theGetIncidentType!=null){
                   rows=theGetIncidentType.data;
                }
                if (rows == null) return;
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    items.add(rows.get(i).label);
                }
                String title = "";
                if (typenumber == 1) {
                    title = "选定控制方式";
                } else if (typenumber == 2) {
                    title = "选定标的物类型";
                }

                mDialog = new MaterialDialog.Builder(mcontext)
                        .title(title)
                        .items(items)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (typenumber == 1) {
                                    tvKzfsInput.setText("" + items.get(position));
                                    values =rows.get(position).value;

                                } else if (typenumber == 2) {
                                    tvPmrqInput.setText("" + items.get(position));
                                    value = rows.get(position).value;
                                }
                            }
                        })
                        .build();
                if (!mDialog.isShowing()) {
                    mDialog.show();
                } else {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFail(Error e) {

            }
        },TheGetIncidentType.class);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {//返回图片
                // Hyphens are removed from each picked file name and the file is renamed to match:
                // "/p/IMG-01.jpg" becomes "/p/IMG01.jpg". The new path is stored even if renameTo
                // returns false; the result is only logged.
                ArrayList<String> imageslist = data.getStringArrayListExtra("select_result");
                for (int i = 0; i <= imageslist.size() - 1; i++) {
                    File file = new File(imageslist.get(i));
                    String newPath = new File(file.getParent(), file.getName().replace("-", "")).getPath();
                    Log.i("manny", "" + file.renameTo(new File(newPath)));
                    imageslist.set(i, newPath);
                }

                prevImages.addAll(imageslist);
                dragImages.addAll(imageslist);
            }

            // Person chooser result: stores the owner name both in syqr and in the field text, and
            // takes fldw from the same reply.
            if (requestCode == 2009) {
                syqr = data.getStringExtra("xgr");
                tvSyqrInput.setText(syqr);
                fldw=data.getStringExtra("fldw");
            }

        }
        mhandler.sendEmptyMessageDelayed(2018, 100);
    }


    /**
     * Merges the stored keys into the passed list, which is changed in place, then joins all
     * entries with commas: ["a","b"] becomes "a,b", and an empty list gives "". The join finishes
     * before the request is sent, so a caller clearing the list afterwards does not change the
     * posted path. On success the wait dialog closes, the server message is shown and the screen
     * finishes with RESULT_OK. On failure both dialogs close and the generic error is shown.
     */
    protected void saveResultHttp(ArrayList<String> fileList, ArrayList<String> localImageChildpath, ListBean jsonbean,
                                  String url) {
        if (!this.isFinishing()) showDialog();
        if (localImageChildpath != null) {
            fileList.addAll(localImageChildpath);//多种图片合一
        }

        StringBuilder filepath = new StringBuilder();
        if (fileList != null) {
            for (int i = 0, j = fileList.size(); i < j; i++) {
                filepath.append(fileList.get(i));
                if (i != j - 1) {
                    filepath.append(",");
                }
            }
        }
        Gson gson = new Gson();
        jsonbean.path = filepath.toString();
        String jsonstr = gson.toJson(jsonbean);
        LogUtils.i("ListBeanbean",""+jsonstr);
        HttpWorkUtils.getInstance().postJson(url, jsonstr, new BeanCallBack<GetBaseBean>() {
            @Override public void onSuccess(GetBaseBean getBaseBean) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (!RegistrationTargetActivity.this.isFinishing())
                            disDialog();
                        Util.postMessae(mcontext,getBaseBean.message);
                         setResult(RESULT_OK);
                         finish();
                    }
                });
            }

            @Override public void onFail(final com.sylavex.topline.Base.Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!RegistrationTargetActivity.this.isFinishing())
                            disDialog();
                        if (mProgressDialog != null && !mActivity.isFinishing())
                            mProgressDialog.dismiss();//关闭进度条
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        },GetBaseBean.class);


    }






    /**
     * Opens PersonChooseActivity with type "3" and the case id. The current owner and fldw are
     * included only after one is known. The reply arrives with request code 2009.
     */
    @OnClick({R.id.iv_syqr_choose, R.id.tv_syqr_input})
    public void SyqronClick() {
        intent = new Intent(this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if (!TextUtils.isEmpty(syqr)){
            intent.putExtra("xgr", syqr);
            intent.putExtra("fldw", fldw);
        }
        intent.putExtra("type", "3");
        startActivityForResult(intent, 2009);
    }

    /**
     * Opens the type list ("pgpm_bdwlx"); the choice fills tvPmrqInput and value.
     */
    @OnClick({R.id.iv_pmrq_choose,R.id.tv_pmrq_input})
    public  void onClick(){
        getData("pgpm_bdwlx", 2);
    }



    /**
     * The icon and the field both open the control-method list. Cancel closes the screen without
     * saving. Save is debounced: a tap at 10.0 s is accepted, at 12.5 s it is ignored (2.5 < 3),
     * and at 13.1 s it is accepted again.
     */
    @OnClick({R.id.iv_pmjg_choose, R.id.tv_kzfs_input, R.id.tv_cancle, R.id.tv_save})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_pmjg_choose:
            case R.id.tv_kzfs_input:
                getData("pgpm_kzfs", 1);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                if (System.currentTimeMillis() - lastClickTimeCommit < 3 * 1000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
        }

    }



    /**
     * The presenter's uplodSise can stop the picker. Otherwise the selector allows 9 minus the
     * current count, so with three photos already added, six more can be picked.
     */
    @OnClick(R.id.add_nterview_photo)
    public void onViewClicked() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        MultiImageSelector.create()
                .showCamera(true) // show camera or not. true by default
                .count(9 - prevImages.size()) // max select image size, 9 by default. used width #.multi()
                .multi() // multi mode, default mode;
                .start(RegistrationTargetActivity.this, REQUEST_PIC);
    }

    /**
     * The first parameter carries the record id sent as "id", and the second is the endpoint URL.
     * A reply flagged iserror shows the generic error; a failed request passes its own error to
     * handleError.
     */
    private void getShowDetail(String ajbs, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ajbs);
       HttpWorkUtils.getInstance().post(value, map, new BeanCallBack<GetEvationDetailBean>() {
           @Override public void onSuccess(GetEvationDetailBean usercodeBasicBaseBean) {
               if (!usercodeBasicBaseBean.iserror) {
                   setDetail(usercodeBasicBaseBean.data);
               } else {
                   Error error = new Error(50, getString(R.string.serve_fail));
                   handleError(error);
               }
           }

           @Override public void onFail(Error error) {
               handleError(error);
           }
       },GetEvationDetailBean.class);
    }


    /**
     * 数据回查
     *
     * @param data
     */
    private void setDetail(EvationDetailBean data) {
        showDialog();
        detailId =data.id;
        isdetail = true;
        syqr=data.syqr;
        fldw=data.fldw;
        tvPmrqInput.setText(TextMessageUtils.TextviewUtils(data.bdwlxTxt));
        tvQpjInput.setText(TextMessageUtils.TextviewUtils(data.bdwmc));
        tvSyqrInput.setText(TextMessageUtils.TextviewUtils(syqr));

        tvBdwqksmInput.setText(TextMessageUtils.TextviewUtils(data.bdwqksm));
        tvKzfsInput.setText(TextMessageUtils.TextviewUtils(data.kzfsTxt));


        if (!TextUtils.isEmpty(data.path)){
            // prevImages is replaced by a new list from the presenter, so initRecyview is called
            // again to give MyCallBack and the adapter the current lists.
            prevImages = mvpPresenter.imageUrlFormat(data.path);
            dragImages.addAll(prevImages);
        } 
        
        initRecyview();

        value=data.bdwlx;
        values=data.kzfs;
        disDialog();
    }

    /**
     * The remaining EvaluationView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void setDate(String detailStart, int later) {

    }

    @Override
    public void setShowDetail(TransferEvaluationBean usercodeBasicBaseBean) {
    }
    @Override
    public void getinverType(ArrayList<String> arrayList) {}
    @Override
    public void setPickerRange(PgpmDateBean beanBean) {}
    @Override
    public void setInvesPerson(ArrayList<String> arrayList) {}



    /**
     * 请求服务器获取管辖区中心数据
     *
     * @param jsonbean
     */
    private void getCenter(ListBean jsonbean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ContextApplicationLike.getUserInfo(AppUtils.getContext()).user_Code);
        HttpWorkUtils.getInstance().post(com.sylavex.topline.utils.Constants.GET_CENTER, map, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean getCenterDataBean) {
                jsonbean.position = getCenterDataBean.data.address;
                jsonbean.lng = String.valueOf(getCenterDataBean.data.lng);
                jsonbean.lat = String.valueOf(getCenterDataBean.data.lat);
                init(jsonbean);
            }

            @Override
            public void onFail(Error e) {
                /**
                 *获取上一次定位
                 */
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = MainReportService.positionHold.addressstr;
                    jsonbean.lng = String.valueOf(MainReportService.positionHold.longitude);
                    jsonbean.lat = String.valueOf(MainReportService.positionHold.latitude);
                    init(jsonbean);
                }
            }
        },GetCenterDataBean.class);


    }


}
