/*
 * Records one evaluation result: a received date, a result type picked from a server list, a
 * price, a description, and up to nine photos. With the intent flag isdetail it loads an existing
 * record locked for reading, and the user can unlock it for editing or delete it; without the flag
 * the form starts empty and editable. Saving validates the form, builds an EvaluationResultBean on
 * a pool thread and resolves a location (device fix, then unit centre, then
 * MainReportService.positionHold). It then uploads new local photos with thumbnails and posts the
 * bean as JSON with a comma-joined file list. The photo list paths, the chosen type code value,
 * detailid and the upload batch fields are shared by these steps.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.GetPgpmDataBean;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * 评估拍卖-评估结果Activity
 */

public class EvaluationResultActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)            //返回
            ImageView back;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Request code for the multi-image selector started in onClick, matched again in
     * onActivityResult to collect the picked paths.
     */
    public static final int REQUEST_PIC = 1006;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;

    /**
     * Read from the intent extra "ah" and passed as the watermark text to BitmapUtils.addWaterMark
     * before photos are uploaded.
     */
    String ah;
    @BindView(R.id.tv_pgjg_date)
    TextView tvPgjgDate;
    @BindView(R.id.date_start_choose)
    TextView dateStartChoose;
    @BindView(R.id.iv_pgjgrq_choose)
    ImageView ivPgjgrqChoose;
    @BindView(R.id.tv_choose_pgjgrq)
    TextView tvChoosePgjgrq;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;
    @BindView(R.id.iv_pgjg_choose)
    ImageView ivPgjgChoose;
    @BindView(R.id.tv_choose_pgjg)
    TextView tvChoosePgjg;
    @BindView(R.id.tv_pgjiage)
    TextView tvPgjiage;
    @BindView(R.id.tv_choose_pgjiage)
    EditText tvChoosePgjiage;
    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.tv_pgfy)
    EditText tvPgfy;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    MyCallBack myCallBack;

    /**
     * Reset to the current time each time the picker opens, then passed with the range bounds to
     * DateUtil.getSelectTime to choose the picker's starting date.
     */
    private Calendar selectedDate;
    Context mcontext;
    /**
     * Rebuilt from paths on every init call, so it always mirrors the photo grid at the moment of
     * saving.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();

    /**
     * Built lazily on the first upload and reused by later uploads; its cancel button sets
     * isDeleteUpdata.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Counts upload callbacks, successes and failures alike, for the current batch; reset to 0
     * when the batch ends.
     */
    private int number;
    /**
     * Backing list of the photo adapter. Entries that contain Constants.HTTPIMAGEURL are files
     * already on the server; the rest are local paths from the picker that still need uploading.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Taken from the intent; true means an existing record is shown and saving goes to the update
     * endpoint with detailid.
     */
    private boolean isdetail = false;
    Intent intent;
    /**
     * Object keys collected during an upload batch and handed to saveResultHttp; cleared once the
     * batch count is reached.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail keys seen by upload callbacks; unlike fileList it is not cleared after a batch.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Id of the result record, filled by ShowDetail; used as bean.id on update and as the key for
     * deleteDetail.
     */
    private String detailid = "";
    /**
     * Id from the intent; sent as pkid, id or pgpmId to the detail, date-range and result requests
     * and stored as bean.pkpgpm.
     */
    String id = "";
    /**
     * Code of the selected result type, taken from rows or from the loaded record; canEditPgjg
     * opens the price field only for "1".
     */
    String value = "";
    /**
     * Mirrors canEditPgjg's decision so a click on the price field can explain why it is locked.
     */
    boolean caninputpgjg = true;

    @Override
    protected EvaluationPreseter createPresenter() {
        // The presenter gets this activity both as context and as the EvaluationView it reports
        // back to.
        return new EvaluationPreseter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initView, since initView writes to
        // the bound views at once.
        setContentView(R.layout.activity_evaluationresult);
        unbinder = ButterKnife.bind(this);
        initView();
        // Assigned after initView, which is fine because mcontext is only read later in click
        // handlers and network callbacks.
        mcontext = this;
        textType();
    }

    private void textType() {
        // Each label is padded to width 10 by justifyString so the colons of all four labels line
        // up.
        tvPgjgDate.setText(TextMessageUtils.justifyString("收到评估结果日期:", 10));
        tvPgjg.setText(TextMessageUtils.justifyString("评估结果:", 10));
        tvPgjiage.setText(TextMessageUtils.justifyString("评估价格:", 10));
        tvPgfy1.setText(TextMessageUtils.justifyString("评估结果说明:", 10));

        // The price field gets a comma-formatting input listener and a focus listener from
        // AppUtils.
        AppUtils.inputWithCommaListener(tvChoosePgjiage);
        AppUtils.loseFocuseWithFocusChangeListener(tvChoosePgjiage);
    }

    /**
     * Date string from the detail response's yspg section; while it is still empty httpServer
     * skips the earliest-date check.
     */
    String yspgdate = "";

    /**
     * Order matters only loosely because every request is asynchronous: result types, picker
     * range, record detail and the yspg date are all requested here, and the adapter is created at
     * the end over the same paths list the detail response fills.
     */
    private void initView() {
        getData();
        topview.setFinishActivity(this);
        title.setText("评估结果");
        intent = getIntent();
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        id = intent.getStringExtra("id");
        getpgpmdate(id);
        topview.setFinishActivity(this);
        // In detail mode every input is disabled and save is greyed until the update button
        // reopens them.
        if (isdetail) {
            ShowDetail(id, Constants.PGPM_PGJGDETAIL);
            /**详情页面显示是否可编辑*/
            delte.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            // With isEnableUpdate false, the canEditPgjg call in ShowDetail's response keeps the
            // price field locked even when value is "1".
            isEnableUpdate = false;
            tvCancle.setVisibility(View.GONE);
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            ivPgjgrqChoose.setClickable(false);
            ivPgjgrqChoose.setEnabled(false);
            tvChoosePgjgrq.setClickable(false);
            tvChoosePgjg.setClickable(false);
            ivPgjgrqChoose.setClickable(false);
            tvChoosePgjiage.setClickable(false);
            tvChoosePgjiage.setEnabled(false);
            tvPgfy.setClickable(false);
            tvPgfy.setEnabled(false);
            tvPgjiage.setEnabled(false);
            tvPgjiage.setClickable(false);

            addNterviewPhoto.setClickable(false);
            addNterviewPhoto.setEnabled(false);
            ptotoMessage.setClickable(false);
            ptotoMessage.setEnabled(false);

            tvChoosePgjg.setEnabled(false);
            dateStartChoose.setClickable(false);
            dateStartChoose.setEnabled(false);
            ivPgjgChoose.setClickable(false);
            ivPgjgChoose.setEnabled(false);

        } else {
            // New records start fully editable: no update or delete buttons, and save is enabled.
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isEnableUpdate = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        // Fetches the parent record only to learn the yspg date used in httpServer's date check.
        getDetail(id, Constants.PGPM_PGPMDETAIL);

        initRecyview();

    }

    private MediaChainAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Shows paths in a five-column vertical staggered grid through MediaChainAdapter.
     */
    private void initRecyview() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);

        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        aImageAdapter.notifyDataSetChanged();

        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Removing from paths and resetting the data drops the photo from both the grid
                // and the next save.
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // The HTTPIMAGEURL prefix is stripped so the presenter gets the
                    // server-relative path; its answer comes back through setChainMag.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }
        });
    }


    /**
     * Time of the last accepted save click, used for the three-second guard.
     */
    long lastClickTimeCommit;
    MaterialDialog mDialog;
    /**
     * Result-type options from GET_INCIDENT_TYPE; labels fill the dialog, and the value of the
     * chosen row goes into value.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();

    @OnClick({R.id.add_nterview_photo, R.id.back, R.id.tv_choose_pgjiage, R.id.tv_save, R.id.update, R.id.tv_cancle, R.id.iv_pgjg_choose, R.id.iv_pgjgrq_choose, R.id.tv_choose_pgjgrq, R.id.delte,R.id.ptoto_message, R.id.tv_choose_pgjg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancle:
                // In detail mode this branch deletes the record with no confirmation; for a new
                // record it only closes the screen.
                if (isdetail) {
                    deleteDetail(detailid);
                } else {
                    finish();
                }
                break;
            case R.id.tv_save:
                //做个3秒点击间隔
                if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
            case R.id.iv_pgjgrq_choose:
            case R.id.tv_choose_pgjgrq:
                selectTimeNew();
                break;
            case R.id.add_nterview_photo:
            case R.id.ptoto_message:
                // Example: with 6 photos already listed the selector is limited to 9 - 6 = 3 more;
                // at 9 it is not opened at all.
                if(paths.size()>=9){
                    CustomToast.showToast("最多支持上传9张照片");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - paths.size()).multi().start(this, REQUEST_PIC);
                break;
            case R.id.iv_pgjg_choose:
            case R.id.tv_choose_pgjg:
                showExecuteDialog();
                break;
            case R.id.tv_choose_pgjiage:
                // This only shows a hint; the field's enabled state itself is set in canEditPgjg.
                if(!caninputpgjg){
                    CustomToast.showToast(mcontext,"非评估成功状态下不可输入评估价格");
                }
                break;
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                // Setting isEnableUpdate before canEditPgjg lets the price field reopen, but only
                // if value is "1".
                isEnableUpdate = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                tvSave.setVisibility(View.VISIBLE);

                ivPgjgrqChoose.setClickable(true);
                ivPgjgrqChoose.setEnabled(true);
                tvChoosePgjgrq.setClickable(true);
                tvChoosePgjg.setClickable(true);
                ivPgjgrqChoose.setClickable(true);
                tvPgfy.setClickable(true);
                tvPgfy.setEnabled(true);

                addNterviewPhoto.setClickable(true);
                addNterviewPhoto.setEnabled(true);
                ptotoMessage.setClickable(true);
                ptotoMessage.setEnabled(true);

                tvChoosePgjg.setEnabled(true);
                dateStartChoose.setClickable(true);
                dateStartChoose.setEnabled(true);
                ivPgjgChoose.setEnabled(true);
                ivPgjgChoose.setClickable(true);
                canEditPgjg(value);
                // Photos loaded from the server were made undeletable in ShowDetail; editing mode
                // allows removing them.
                for(ChainPathBean bean : paths){
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                break;
            case R.id.delte:
                // Deletion runs only after the positive button; the negative button just closes
                // the dialog.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteDetail(detailid);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
        }
    }

    /**
     * Bounds for the date picker, stored by setPickerRange; while null the picker uses the wide
     * default range.
     */
    private PgpmDateBean pgpmDateBean;
    String ajbs = "";


    /**
     * Opens a year-month-day picker whose range runs from the wide default values set below,
     * narrowed by pgpmDateBean. The upper end is PmcdrqDate itself if present, else the day before
     * PmjgDate. The lower end is the day after YspgDate. Example: YspgDate on the 10th makes the
     * 11th the first selectable day.
     */
    private void selectTimeNew() {
        selectedDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        /*隐藏软键盘*/
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        /*正常选择日期*/
        final Calendar startCal = Calendar.getInstance();
        startCal.set(1900, 0, 1);
        Calendar endCal = Calendar.getInstance();
        endCal.set(2200, 0, 1);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date madeDate = null;
        Date sendDate = null;
        if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
            try {
                sendDate = simpleDateFormat.parse(pgpmDateBean.PmcdrqDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // PmcdrqDate takes priority; PmjgDate is only considered when PmcdrqDate is empty.
            endCal.setTime(sendDate);
        } else if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
            try {
                madeDate = simpleDateFormat.parse(pgpmDateBean.PmjgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            endCal.setTime(madeDate);
            // One day is taken off so PmjgDate itself cannot be chosen.
            endCal.add(Calendar.DAY_OF_MONTH, -1);
        }
        Date startLitmitDate = null;
        if(pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.YspgDate) ){
            if(!TextUtils.isEmpty(pgpmDateBean.YspgDate)){
                try {
                    startLitmitDate = simpleDateFormat.parse(pgpmDateBean.YspgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            startCal.setTime(startLitmitDate);
            // One day is added so YspgDate itself cannot be chosen.
            startCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The choice is written back as yyyy-MM-dd, the same format the bounds were parsed with.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvChoosePgjgrq.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setDate(DateUtil.getSelectTime(startCal, endCal, selectedDate))
                .setRangDate(startCal, endCal)
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();

    }


    @Override
    public void setPickerRange(PgpmDateBean bean) {
        // Keeps the bean for the next selectTimeNew call; a picker already open keeps its old
        // range.
        pgpmDateBean = bean;
    }

    @Override
    public void setInvesPerson(ArrayList<String> users) {

    }

    @Override
    public void setDate(String dateString, int date) {
        // Shows the given date string in the date field; the int argument is not used.
        tvChoosePgjgrq.setText(dateString);
    }

    @Override
    public void getinverType(ArrayList<String> invertpersonArray) {

    }

    @Override
    public void setChainMag(BlockChainDetailBean body) {
        // The popup is shown only when the response carries data.
        if (body.getData() != null) {
            showChainMsg(body);
        }
    }

    @Override
    public void setShowDetail(TransferEvaluationBean body) {

    }

    /**
     * 展示区块链信息
     *
     * @param body 区块链信息
     */
    private void showChainMsg(BlockChainDetailBean body) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        PopupWindow popupWindow = new PopupWindow(popView, -2, -2);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = popView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUesr = popView.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = popView.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = popView.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = popView.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = popView.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = popView.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = popView.findViewById(R.id.tv_chain_address);
        TextView tvChainHash = popView.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(body.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + body.getData().getAnhao());
        }
        List<String> imgPaths = new ArrayList<>();
        List<String> audioPaths = new ArrayList<>();
        List<String> vedioPaths = new ArrayList<>();
        if (TextUtils.isEmpty(body.getData().getUserName())) {
            tvCommitUesr.setVisibility(View.GONE);
        } else {
            tvCommitUesr.setVisibility(View.VISIBLE);
            tvCommitUesr.setText("提交人：" + body.getData().getUserName());
        }
        if (FTPUtils.isAudio(body.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(body.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(body.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }

        tvChainMeasure.setText("执行措施：评估拍卖");
        tvChainCheck.setText("一致性校验：" + body.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(body.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + body.getData().getSbhm());
        }
        tvChainDate.setText("上链时间：" + body.getData().getUploadTime());
        if (TextUtils.isEmpty(body.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + body.getData().getLocaleName());
        }
        tvChainHash.setText(body.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The window is dimmed to 0.4 while the popup is up and restored to 1 by the dismiss
        // listener.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * @Description:提交服务器
     * @return:void
     */
    private void httpServer() {
        if (TextUtils.isEmpty(tvChoosePgjgrq.getText().toString())) {
            CustomToast.showToast("请选择收到结果日期");
            return;
        }
        if (TextUtils.isEmpty(tvChoosePgjg.getText().toString())) {
            CustomToast.showToast("请选择评估结果");
            return;
        }
        if(!TextUtils.isEmpty(yspgdate)){
            // When timesBefore reports true for (yspgdate, chosen date) the save is refused;
            // HUAISSPEC also hides any loading dialog.
            boolean before = TextMessageUtils.timesBefore(yspgdate, tvChoosePgjgrq.getText().toString());
            if(before){
                CustomToast.showToast(mcontext,"收到结果日期不能早于移送评估日期");
                mhandler.sendEmptyMessage(HUAISSPEC);
                return;
            }
        }
        // pgfy is the price text later copied into bean.price.
        pgfy = tvChoosePgjiage.getText().toString();
        pgsm = tvPgfy.getText().toString();

        if (paths.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        saveInputData();
    }

    /**
     * The bean is filled on a pool thread, then location is requested on the main thread. Either
     * location outcome ends in init with the same bean, so exactly one of init or getCenter runs
     * per attempt.
     */
    private void saveInputData() {
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                final EvaluationResultBean bean = new EvaluationResultBean();
                bean.sdpgjgdate = tvChoosePgjgrq.getText().toString();
                bean.pgjg = value;
                // Only an update carries bean.id; both cases send id as pkpgpm.
                if (isdetail) {
                    bean.id = detailid;
                    bean.pkpgpm = id;
                } else {
                    bean.pkpgpm = id;
                }
                bean.pgjgtxt = tvChoosePgjg.getText().toString();
                bean.price = pgfy;
                bean.pgjgsm = tvPgfy.getText().toString();
                // Device number included with the record.
                bean.sbhm = Utils.getDivicesNumbr(EvaluationResultActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                            @Override
                            public void onSuccess(double latitude, double longitude, String addressstr) {
                                // A latitude or longitude of exactly zero, or an empty address, is
                                // treated as no fix and falls back to getCenter.
                                if (latitude == 0f || longitude == 0f || TextUtils.isEmpty(addressstr)) {
                                    getCenter(bean);
                                    return;
                                }
                                bean.lat = String.valueOf(latitude);
                                bean.lng = String.valueOf(longitude);
                                bean.position = addressstr;
                                init(bean);
                            }

                            @Override
                            public void onFail(int code, String errorStr) {
                                getCenter(bean);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 确保定位信息都已获取
     *
     * @param evaluJsonBean
     */
    private void init(EvaluationResultBean evaluJsonBean) {
        prevImages.clear();
        for (ChainPathBean bean : paths) {
            prevImages.add(bean.getPath());
        }  //原始文件
        if (isdetail) {
            ArrayList<String> isHttpPic = new ArrayList<>();
            ArrayList<String> isNoHttpPic = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                String dragurl = prevImages.get(i);
                if (dragurl.contains(Constants.HTTPIMAGEURL)) {
                    dragurl = dragurl.replace(Constants.HTTPIMAGEURL, "");
                    isHttpPic.add(dragurl);
                } else {
                    isNoHttpPic.add(dragurl);
                }
            }
            if (isNoHttpPic.size() == 0) {
                saveResultHttp(isHttpPic, null, evaluJsonBean, Constants.PGPM_UPDATEPGJG);
            } else {
                upLoadPictureToOOS(isNoHttpPic, isHttpPic, evaluJsonBean, Constants.PGPM_UPDATEPGJG);
            }

        } else {
            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages, null, evaluJsonBean, Constants.PGPM_INSERTPGJG);
            } else {
                saveResultHttp(prevImages, null, evaluJsonBean, Constants.PGPM_INSERTPGJG);
            }
        }
    }

    /**
     * Set by the progress dialog's cancel button or by an upload failure; when true the finished
     * batch is not saved.
     */
    private boolean isDeleteUpdata = false;

    /**
     * @param isNoHttpPic 需要上传的图片
     * @param isHttpPic   原始图片
     */
    protected void upLoadPictureToOOS(final ArrayList<String> isNoHttpPic, final ArrayList<String> isHttpPic, EvaluationResultBean evaluationResultBean, String url) {
        isDeleteUpdata = false;
        if (mProgressDialog == null) {// 初始化进度条
            mProgressDialog = new MaterialDialog.Builder(this).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    switch (which) {
                        case POSITIVE:
                            isDeleteUpdata = true;
                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                mProgressDialog.dismiss();
                            }
                            break;
                    }

                }
            }).build();
            // The dialog can only be closed through its button, which also marks the batch as
            // cancelled.
            mProgressDialog.setCanceledOnTouchOutside(false);  //设置不可点击弹窗外取消
        }
        // Hides the ordinary loading dialog before the progress dialog appears.
        mhandler.sendEmptyMessage(HUAISSPEC);
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        final ArrayList<String> hwpaths = BitmapUtils.addWaterMark(this, isNoHttpPic, ah);  //水印

        final ArrayList<String> uploadFiles = FTPUtils.generalThumbnail(hwpaths);

        /**缩略图+源文件*/
        FTPUtils.uploadPoint(uploadFiles, new HuaweiCallback() {

            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Original keys are added to fileList once each; a thumbnail key is only
                        // recorded in thumbnailList on its first arrival.
                        if (result.getObjectKey().contains("thumbnail_")) {
                        } else {
                            if (!fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                        }
                        // A thumbnail key reaches fileList only when that key was already in
                        // thumbnailList, which happens when the same thumbnail key arrives again.
                        if (thumbnailList.contains(result.getObjectKey())) {
                            /**缩略图仅保存一份*/
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (result.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                        }

                        // Success and failure callbacks advance this counter. The batch counts as
                        // finished when it reaches uploadFiles.size(), which includes the
                        // thumbnails, so the save request is sent once per batch. The counter and
                        // fileList are then reset for the next submit.
                        number++;
                        if (number >= uploadFiles.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList, isHttpPic, evaluationResultBean, url);
                                EventBus.getDefault().post(new DeleFileBean(uploadFiles)); /**清除uploadFiles 临时路劲*/
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException exception) {
                // Whatever the upload exception says, the user sees the generic serve_fail
                // message.
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                runOnUiThread(() -> {
                    // A failed file still counts toward the batch, and the batch is not saved.
                    isDeleteUpdata = true;
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    number++;
                    if (number >= uploadFiles.size()) {
                        number = 0;
                        fileList.clear();
                    }
                    // 失败信息中包括错误码和错误信息
                    handleError(error);
                });
            }
        });
    }

    String pgfy;
    String pgsm;

    /**
     * Requests the type list for vtype "pgpm_pgjg" and replaces rows when it arrives; a failure
     * leaves the previous rows as they were.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", "pgpm_pgjg");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType body) {
                if (body != null) {
                    rows = body.data;

                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }

    /**
     * Builds the choice dialog from rows as they are now. The refresh started by getData only
     * affects later openings, so the first list comes from initView's request.
     */
    void showExecuteDialog() {
        getData();
        // rows starts as an empty list but can become null if a response has no data.
        if (rows == null) {
            return;
        }
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        mDialog = new MaterialDialog.Builder(this)
                .title("选定类型")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // items was built from rows in the same order, so position indexes both
                        // lists alike.
                        tvChoosePgjg.setText("" + items.get(position));
                        value = rows.get(position).value;
                        /**非评估成功状态下不可输入评估价格*/
                        canEditPgjg(value);
                    }

                })
                .build();
        if (mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        } else {
            mDialog.show();
        }
    }

    /**
     * 非评估成功状态下不可输入评估价格
     */
    private void canEditPgjg(String value) {
        if(value.equals("1")){
            caninputpgjg = true;
            if(isEnableUpdate){
                tvChoosePgjiage.setEnabled(true);
                tvChoosePgjiage.setClickable(true);
            }else{
                tvChoosePgjiage.setEnabled(false);
                tvChoosePgjiage.setClickable(false);
            }

        }else{
            caninputpgjg = false;
            tvChoosePgjiage.setEnabled(false);
            tvChoosePgjiage.setClickable(false);
            tvChoosePgjiage.setText("");
        }
    }

    /**
     * True when the form is editable: set in initView for new records and by the update button in
     * detail mode.
     */
    boolean isEnableUpdate;
    /**
     * Loads the existing result by pkid and fills the form. Attachments become ChainPathBean
     * entries marked undeletable, with chain state true only for state "Y". A server-side error
     * flag is shown as the generic serve_fail message.
     */
    private void ShowDetail(String id, String url) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pkid", id);
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<GetEvaResultjsonBean>() {
            @Override
            public void onSuccess(GetEvaResultjsonBean body) {
                if (!body.iserror) {
                    detailid = body.data.id;
                    value = body.data.pgjg;
                    tvChoosePgjgrq.setText(body.data.sdpgjgdate);
                    tvChoosePgjiage.setText(body.data.price);
                    tvChoosePgjg.setText(body.data.pgjgtxt);
                    tvPgfy.setText(body.data.pgjgsm);
                    canEditPgjg(value);
                    if (body.data.fjList != null) {
                        for (EvaluationResultBean.FjBean bean : body.data.fjList) {
                            ChainPathBean path = new ChainPathBean();
                            // The HTTPIMAGEURL prefix lets init later tell these server files
                            // apart from new local picks.
                            path.setPath(Constants.HTTPIMAGEURL + bean.path);
                            path.setCanDelete(false);
                            if ("Y".equals(bean.state)) {
                                path.setChainSate(true);
                            } else {
                                path.setChainSate(false);
                            }
                            paths.add(path);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();
                } else {
                    com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                    // 失败信息中包括错误码和错误信息
                    handleError(error);
                }
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);

            }
        }, GetEvaResultjsonBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended, not replacing earlier picks; a cancelled selection adds
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PIC:
                    ArrayList<String> picturePathList = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < picturePathList.size(); i++) {
                        ChainPathBean path = new ChainPathBean();
                        path.setPath(picturePathList.get(i));
                        paths.add(path);
                    }
                    aImageAdapter.setNewData(paths);
                    break;
            }
        }
        // The grid refresh is posted 100 ms later, and runs even when the selector was cancelled.
        mhandler.sendEmptyMessageDelayed(HUITADAPTER, 100);
    }

    /**
     * Message codes for mhandler: adapter refresh, show loading dialog, hide loading dialog.
     */
    private static final int HUITADAPTER = 2018;
    private static final int HUINDIALOG = 2020;
    private static final int HUAISSPEC = 2021;

    /**
     * Created as a field while the activity is constructed, so its messages are handled on the
     * main thread; returning false lets default handling follow.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case HUITADAPTER:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case HUINDIALOG:
                    showDialog();
                    break;
                case HUAISSPEC:
                    disDialog();
                    break;
            }
            return false;
        }
    });
    /**
     * @param fileList上传oos中的文件
     * @Description:保存评估结果信息
     * @return:void
     */


    protected void saveResultHttp(ArrayList<String> fileList, ArrayList<String> isHttpPic, EvaluationResultBean evaluationResultBean, String url) {
        if (!isFinishing()) {
            showDialog();
        }
        if (isHttpPic != null) {  //仅保存文件路劲
            // The list passed in is changed in place.
            fileList.addAll(isHttpPic);
        }
        StringBuilder sb = new StringBuilder();
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                sb.append(fileList.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
        }
        /*先转化成Gson*/
        Gson gson = new Gson();
        evaluationResultBean.pgbg = sb.toString();
        String jsonStr = gson.toJson(evaluationResultBean);
        HttpWorkUtils.getInstance().postJson(url, jsonStr, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean body) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        // On success the server's message is shown, RESULT_OK is set for the
                        // caller, and the screen closes.
                        Util.postMessae(mcontext, body.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        // The server's own error is replaced by the generic serve_fail message.
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                        // 失败信息中包括错误码和错误信息
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * @param detailid
     * @Description: 删除评估结果
     * @return: void
     */
    private void deleteDetail(String detailid) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", detailid);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPGJG, params, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean body) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext, body.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * 确保定位信息都已获取
     *
     * @param evaluJsonBean
     */
    private void getCenter(EvaluationResultBean evaluJsonBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ContextApplicationLike.getUserInfo(AppUtils.getContext()).unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, params, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean body) {
                evaluJsonBean.position = body.data.address;
                evaluJsonBean.lng = String.valueOf(body.data.lng);
                evaluJsonBean.lat = String.valueOf(body.data.lat);
                init(evaluJsonBean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // positionHold is read under its own lock so its address, longitude and latitude
                // come from one consistent update.
                synchronized (MainReportService.positionHold) {
                    evaluJsonBean.position = MainReportService.positionHold.addressstr;
                    evaluJsonBean.lng = String.valueOf(MainReportService.positionHold.longitude);
                    evaluJsonBean.lat = String.valueOf(MainReportService.positionHold.latitude);
                    init(evaluJsonBean);
                }
            }
        }, GetCenterDataBean.class);
    }

    /**
     * Only yspgdate is taken from this response; it stays empty if the response is flagged as an
     * error or has no yspg.
     */
    private void getDetail(String pgpmId, String detail) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", pgpmId);
        HttpWorkUtils.getInstance().post(detail, params, new BeanCallBack<GetEvationDetailBean>() {
            @Override
            public void onSuccess(GetEvationDetailBean body) {

                if (!body.iserror) {
                    if (body.data.yspg != null) {
                        yspgdate = body.data.yspg.yspgdate;
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        }, GetEvationDetailBean.class);
    }

    private void getpgpmdate(String pgpmid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pgpmId", pgpmid);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, params, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean body) {
                LogUtils.i("basebean", body + "");
                // The data and the argument 2 go to the presenter; failures are ignored, so the
                // picker keeps its default range.
                mvpPresenter.betweenAndBeforeDate(2, body.data);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetPgpmDataBean.class);
    }
}
