/*
 * Shows an auction announcement that belongs to a parent evaluation-and-auction record, whose id
 * arrives in the launching Intent. The screen opens either as a blank form or, when the Intent's
 * isdetail flag is set, as a read-only detail that can be switched to editing or deleted. Two
 * attachment grids, paths and cdwspaths, hold image paths: each is either a local file or a server
 * key prefixed with Constants.HTTPIMAGEURL. Saving validates the form, builds an
 * EvaluationAnnouncementBean on a pool thread and attaches a location. It then runs a chain keyed
 * by a type code: cdwspaths images upload first, then paths images, and each finished step writes
 * its comma-joined keys into the bean before the next step or the final JSON post. The fields
 * number, fileList and isDeleteUpdata carry upload progress and cancellation between the upload
 * callbacks and saveResultHttp, so only one upload batch should run at a time.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.GetPgpmDataBean;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBackOne;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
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

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements EvaluationView so that the presenter built in createPresenter has a view to report
 * back to; setDate, setPickerRange and setChainMag are the callbacks this screen acts on.
 */
public class EvaluationAnnouncementActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cdrq)
    TextView tvCdrq;
    @BindView(R.id.tv_cdrq_input)
    TextView tvCdrqInput;
    @BindView(R.id.tv_pmfs)
    TextView tvPmfs;
    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_pmjg_input)
    EditText tvPmjgInput;
    @BindView(R.id.tv_ggrq)
    TextView tvGgrq;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.ptoto_message_two)
    TextView ptotoMessageTwo;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.tv_input_pmfs)
    TextView tvInputPmfs;
    @BindView(R.id.date_pmfs_choose)
    ImageView datePmfsChoose;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_lxr_choose)
    EditText tvLxrChoose;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_lxdh_choose)
    EditText tvLxdhChoose;
    @BindView(R.id.tv_ggrq_text)
    TextView tvGgrqText;
    @BindView(R.id.date_ggrq_choose)
    ImageView dateGgrqChoose;
    @BindView(R.id.img_cdws)
    ImageView imgCdws;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rcv_cdws)
    RecyclerView rcvCdws;
    @BindView(R.id.img_cdws_two)
    ImageView imgCdwsTwo;
    @BindView(R.id.tv_cdws)
    TextView tvCdws;
    @BindView(R.id.tv_cdws_two)
    TextView tvCdwsTwo;
    /**
     * Id of the parent record, read from the Intent extra id. It is sent as pgpmId when fetching
     * date bounds, as pkid when loading the detail, and as pkpgpm on save.
     */
    String id = "";
    //跳转过来的意图
    Intent intent;
    //跳转过来的判断是否从点击详情过来的 如果是详情过来的判断一下是否有删除 修改权限
    private boolean isdetail = false;
    /**
     * Code of the chosen auction method. The text view shows only the label, while this code is
     * what saveInputData sends as pmfs, so setting the label text alone would submit the old or
     * empty code.
     */
    String value = "";
    MaterialDialog mDialog;
    //联系人和联系人电话
    String pgfy, pgsm;
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Upload progress dialog, built on the first upload and reused by every later batch, so its
     * cancel callback and progress state are shared by all of them.
     */
    private MaterialDialog mProgressDialog;
    private BaseActivity mActivity;
    MyCallBack myCallBack;
    MyCallBackOne myCallBackCdws;

    /**
     * Snapshot of the paths grid taken by saveInputData just before a save. The upload chain reads
     * this list rather than paths, so a later change to the grid does not alter what the running
     * save sends.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<String>();

    /**
     * Same snapshot for the cdwspaths grid; these entries end up in the bean's cdws field.
     */
    private ArrayList<String> prevImagesCdws = new ArrayList<>();
    private ArrayList<String> dragImagesCdws = new ArrayList<String>();

    /**
     * Date the pickers open on before bounds are applied; reset to the current time on each picker
     * opening.
     */
    private Calendar selectedDate;
    /**
     * Object keys reported by the current upload batch. Cleared when a batch completes, whether it
     * succeeded or failed.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen so far. Unlike fileList, nothing in this class clears it between
     * batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Id of the announcement record itself, filled from the detail response. Update sends it as
     * bean.id and delete posts it as id; it stays empty until the detail load succeeds.
     */
    String detailID = "";
    private ItemTouchHelper itemTouchHelper;
    private ItemTouchHelper itemTouchHelperCdws;
    /**
     * Items shown in the rcvImg grid; their keys are saved in the bean's pmggzp field by the type
     * 2 and type 5 steps.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Items shown in the rcvCdws grid; their keys are saved in the bean's cdws field by the type 1
     * and type 4 steps.
     */
    private ArrayList<ChainPathBean> cdwspaths = new ArrayList<>();
    private MediaChainAdapter aImageAdapter;
    private MediaChainAdapter aImageAdapterCdws;
    /**
     * Count of files that have reported back, success or failure, in the current upload batch. It
     * is compared against the batch size to detect completion and then reset to 0.
     */
    private int number;
    Context mcontext;
    /**
     * Date bounds pushed in through setPickerRange; selectTimeNew reads them to limit both
     * pickers. While it is null, the pickers keep their wide default range.
     */
    private PgpmDateBean pgpmDateBean;
    /**
     * Redraws one grid on the main looper after a delay: what 2018 refreshes the paths adapter and
     * 2019 the cdwspaths adapter. Only ShowDetail and onActivityResult send these codes.
     */
    Handler mhandler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {

                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case 2019:
                    aImageAdapterCdws.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /**
     * When this is true at the end of an upload batch, the batch's keys are not saved. It is also
     * set in create mode by initView and by the update button, but upLoadPictureToOOS clears it at
     * each batch start, so only a cancel or a failed file during a batch suppresses the save.
     */
    private boolean isDeleteUpdata = false;
    /**
     * The same kind of date bounds as pgpmDateBean, but stored directly by getpgpmdate. httpServer
     * uses its PmjgDate to reject an announcement date on or after the auction result date.
     */
    PgpmDateBean datebean;




    /**
     * Views are bound before initView because initView writes to the bound fields. mcontext and
     * mActivity are set afterwards; they are read only from later callbacks and click handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluationannouncement);
        unbinder=ButterKnife.bind(this);
        //顶部栏
        initView();
        mcontext = this;
        mActivity=this;
        initTextType();

    }

    /**
     * Formats the six field labels with TextMessageUtils.justifyString using the same width
     * argument, 7, so all the labels are laid out alike.
     */
    private void initTextType() {
        tvCdrq.setText(TextMessageUtils.justifyString("拍卖裁定日期:",7));

        tvPmfs.setText(TextMessageUtils.justifyString("拍卖方式:",7));

        tvPmjg.setText(TextMessageUtils.justifyString("拍卖机构:",7));

        tvLxr.setText(TextMessageUtils.justifyString("联系人:",7));

        tvLxdh.setText(TextMessageUtils.justifyString("联系人电话:",7));

        tvGgrq.setText(TextMessageUtils.justifyString("公告日期:",7));

    }

    /**
     * Reads the Intent extras and sets the screen mode. The date bounds request is sent in both
     * modes. In detail mode the record is loaded, delete and edit buttons appear, and save plus
     * the inputs stay disabled until edit is pressed; in create mode those buttons are hidden and
     * save works at once.
     */
    private void initView() {
        topview.setFinishActivity(this);
        intent = getIntent();
        title.setText("拍卖公告");
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
            id =intent.getStringExtra("id");
            getpgpmdate(id);
        // Kept for the upload step, which passes it to BitmapUtils.addWaterMark together with each
        // image batch.
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        //判断是否是详情
        if (isdetail) {
            ShowDetail(id, Constants.PGPM_PMGGDETAIL);
            delte.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            tvSave.setEnabled(false);

            isShowOrnot(false);

            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        } else {
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata=true;
            SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
        }
        // Runs after the mode is set. In detail mode ShowDetail's success callback calls it again,
        // replacing both adapters before the loaded attachments are added.
        initRecycleview();


    }

    /**
     * 初始化列表Recycleview
     */
    private void initRecycleview() {

        // Both grids use five columns. Each adapter wraps its list directly, so removing from
        // paths or cdwspaths and handing the same list to setNewData is what updates the grid.
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        aImageAdapter.notifyDataSetChanged();

        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Drops the tapped attachment from the backing list. The next save
                        // snapshots this list, so a removed server image is simply left out of the
                        // saved key list.
                        paths.remove(position);
                        aImageAdapter.setNewData(paths);
                        break;
                    case R.id.iv_chain:
                        //上链获取状态
                        mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                        break;
                }
            }
        });
        // Second grid, set up the same way as the first but backed by cdwspaths.
        aImageAdapterCdws = new MediaChainAdapter(R.layout.item_attachment_layout, cdwspaths, this);
        rcvCdws.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        rcvCdws.setAdapter(aImageAdapterCdws);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapterCdws.notifyDataSetChanged();
        aImageAdapterCdws.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        cdwspaths.remove(position);
                        aImageAdapterCdws.setNewData(cdwspaths);
                        break;
                    case R.id.iv_chain:
                        //上链获取状态
                        mvpPresenter.getBlockChainState(cdwspaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                        break;
                }
            }
        });
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        // Passes this activity both as the context and as the EvaluationView that receives
        // results.
        return new EvaluationPreseter(this, this);
    }

    /**
     * Routes every tap on the form. Each attachment button opens the multi-image picker with a cap
     * that keeps its grid at nine items or fewer; for example, with six items already present the
     * picker allows three more.
     */
    @OnClick({R.id.back, R.id.date_ggrq_choose, R.id.date_pmfs_choose,R.id.tv_ggrq_text, R.id.delte, R.id.tv_cdrq_input, R.id.tv_cancle, R.id.tv_save, R.id.iv_enforced_user_choose, R.id.tv_input_pmfs, 2131298289, R.id.update,R.id.img_cdws_two, R.id.img_cdws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Picker results for the cdwspaths grid return with REQUEST_PIC_FOR_CDWS and those for
            // the paths grid with REQUEST_PIC; onActivityResult appends them to the matching list.
            case R.id.ptoto_message:
                if (cdwspaths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - cdwspaths.size()).multi().start(this, REQUEST_PIC_FOR_CDWS);
                break;
            case R.id.ptoto_message_two:
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - paths.size()).multi().start(this, REQUEST_PIC);
                break;
            case R.id.img_cdws_two:
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - paths.size()).multi().start(this, REQUEST_PIC);
                break;
            case R.id.img_cdws:
                if (cdwspaths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - cdwspaths.size()).multi().start(this, REQUEST_PIC_FOR_CDWS);
                break;
            // Switches a loaded record into editing: save and the inputs are enabled, and every
            // attachment already shown becomes deletable. Nothing is sent to the server until save
            // is pressed.
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                isDeleteUpdata = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isShowOrnot(true);
                for (ChainPathBean bean:paths) {
                    bean.setCanDelete(true);
                }
                for (ChainPathBean bean:cdwspaths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                aImageAdapterCdws.notifyDataSetChanged();
                break;
            case R.id.iv_enforced_user_choose:
            case R.id.tv_cdrq_input:
                //拍卖裁定日期
                selectTimeNew(false);
                break;
            case R.id.date_ggrq_choose:
            case R.id.tv_ggrq_text:
                // The announcement picker uses the chosen ruling date as its lower bound, so that
                // date has to exist first.
                if (TextUtils.isEmpty(tvCdrqInput.getText().toString())) {
                    CustomToast.showToast(mcontext,"请先选择拍卖裁定日期");
                    return;
                }
                //拍卖公告日期
                selectTimeNew(true);
                break;
            // Fetches the auction method options from the server on every tap and shows them in a
            // list dialog.
            case R.id.date_pmfs_choose:
            case R.id.tv_input_pmfs:
                //拍卖方式的事件
                getData("pgpm_pmfs");
                break;
            case R.id.delte:
                // Asks for confirmation first; only the positive button calls deleteDetail with
                // detailID.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteDetail(detailID);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();

                break;
            case R.id.tv_cancle:
                if (isdetail) {
                    deleteDetail(detailID);
                } else {
                    finish();
                }
                break;
            case R.id.tv_save:
                // Ignores a save tap within 6000 ms of the last attempt. httpServer stamps
                // lastClickTimeCommit before validating, so even a form rejected by validation
                // blocks a retry for six seconds.
                if (System.currentTimeMillis() - lastClickTimeCommit < 6000) {
                    return;
                }
                httpServer();
                break;


        }
    }

    /**
     * Builds a year-month-day picker limited by the parent record's known dates. Once bounds have
     * arrived, the minimum is the day after YspgDate or, when that is empty, PmcdrqDate itself,
     * and the maximum is the day before PmjgDate. For the announcement picker, the minimum is then
     * replaced by the chosen ruling date; for example, a ruling date on the 5th allows the 5th
     * onward, still ending the day before PmjgDate.
     */
    private void selectTimeNew(boolean isGG) {
        // Today's date, which DateUtil.getSelectTime weighs against the bounds to choose the date
        // the picker shows first.
        selectedDate = Calendar.getInstance();
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar minDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) means January 1; the defaults span 1900
        // to 2200 when no bounds apply.
        minDate.set(1900, 0, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2200, 0, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date department1=null;
        Date department2=null;
        if (pgpmDateBean!=null) {
            if (!TextUtils.isEmpty(pgpmDateBean.YspgDate)) {

                try {
                    department1 = format.parse(pgpmDateBean.YspgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                minDate.setTime(department1);
                // Adding one day makes the YspgDate day itself unselectable.
                minDate.add(Calendar.DATE, 1);


            }else if (!TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
                try {
                    department1 = format.parse(pgpmDateBean.PmcdrqDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                minDate.setTime(department1);
            }
            if (!TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
                try {
                    department2 = format.parse(pgpmDateBean.PmjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                maxDate.setTime(department2);
                // Subtracting one day keeps the PmjgDate day out of range.
                maxDate.add(Calendar.DATE, -1);

            }
        }else {
            selectedDate = Calendar.getInstance();

        }


        // Applied after the stored bounds, so for the announcement picker the ruling date
        // overrides the YspgDate or PmcdrqDate minimum even when it is earlier.
        if (isGG && !TextUtils.isEmpty(tvCdrqInput.getText().toString())) {
            try {
                department1 = format.parse(tvCdrqInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            minDate.setTime(department1);

        }

        TimePickerView timepicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the pick as yyyy-MM-dd, the same format parsed above and sent on save.
                if (isGG) {
                    tvGgrqText.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                } else {
                    tvCdrqInput.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                }


            }
        }).setRangDate(minDate, maxDate).setDate(DateUtil.getSelectTime(minDate,maxDate,selectedDate)).setType(new boolean[]{true, true, true, false, false, false}).build();
        timepicker.show();
    }

    @Override
    public void setDate(String substring, int isgg) {
        // An isgg of 0 fills the ruling date field; any other value fills the announcement date
        // field.
        if (isgg == 0) {
            tvCdrqInput.setText(substring);
        } else {
            tvGgrqText.setText(substring);

        }
    }

    @Override
    public void getinverType(ArrayList<String> type) {

    }

    @Override
    public void setChainMag(BlockChainDetailBean body) {
        // The popup is shown only when the response carries data; otherwise nothing is displayed.
        if (body.getData()!=null) {
            showChainMsg(body);
        }
    }

    @Override
    public void setInvesPerson(ArrayList<String> list) {

    }

    @Override
    public void setPickerRange(PgpmDateBean pgpmDateBean) {
        // Affects only pickers opened after this call.
        this.pgpmDateBean = pgpmDateBean;
    }

    @Override
    public void setShowDetail(TransferEvaluationBean jsonbean) {

    }

    /**
     * Fills a centred popup with the file's blockchain record. The case number, submitter, device
     * and place rows are hidden when their value is empty, and the content type row stays unset
     * when the URL is neither audio, picture nor video. The window behind is dimmed to 0.4 alpha
     * while the popup shows and restored to 1 when it is dismissed.
     */
    private void showChainMsg(BlockChainDetailBean bean) {

        //通过LayoutInflater的inflate方法获取View对象
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView chainAh = contentView.findViewById(R.id.tv_chain_ah);
        TextView commitUser = contentView.findViewById(R.id.tv_commit_uesr);
        TextView chainContentType = contentView.findViewById(R.id.tv_chain_content_type);
        TextView chainMeasure = contentView.findViewById(R.id.tv_chain_measure);
        TextView chainCheck = contentView.findViewById(R.id.tv_chain_check);
        TextView chainDevice = contentView.findViewById(R.id.tv_chain_device);
        TextView chainDate = contentView.findViewById(R.id.tv_chain_date);
        TextView chainAddress = contentView.findViewById(R.id.tv_chain_address);
        TextView chainHashcode = contentView.findViewById(R.id.tv_chain_hashcode);
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            chainAh.setVisibility(View.GONE);
        } else {
            chainAh.setText("案号：" + bean.getData().getAnhao());
        }

        ArrayList<String> randomUrl = new ArrayList<>();
        ArrayList<String> blockchainUrl = new ArrayList<>();
        ArrayList<String> showFileName = new ArrayList<>();




        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            commitUser.setVisibility(View.GONE);
        } else {
            commitUser.setVisibility(View.VISIBLE);
            commitUser.setText("提交人：" + bean.getData().getUserName());
        }

        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：视频");

        }
        // The measure row is fixed text on this screen.
        chainMeasure.setText("执行措施：评估拍卖");
        chainCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());


        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            chainDevice.setVisibility(View.GONE);
        } else {
            chainDevice.setVisibility(View.VISIBLE);
            chainDevice.setText("设备号码：" + bean.getData().getSbhm());
        }
        chainDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            chainAddress.setVisibility(View.GONE);
        } else {
            chainAddress.setVisibility(View.VISIBLE);
            chainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }
        chainHashcode.setText(bean.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 居中显示PopupWindow，并在显示期间使背景变暗
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
                popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));

    }



    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate; the null check covers an unbinder
        // that was never assigned.
        super.onDestroy();
        if (unbinder!=null) {
            unbinder.unbind();
        }
    }

    /**
     * Value of the Intent extra ah, left null when the extra is absent.
     */
    private String ah;

    /**
     * Validates on the UI thread in a fixed order and stops at the first problem with a toast. The
     * order is: ruling date, method, agency, announcement date, date order, the result date limit,
     * the phone, then the attachment count. Only when every check passes is saveInputData handed
     * to the fixed thread pool.
     */
    private void httpServer() {
        lastClickTimeCommit = System.currentTimeMillis();
        //拍卖裁定日期不能为空
        if (TextUtils.isEmpty(tvCdrqInput.getText().toString())) {
            CustomToast.showToast("请选择拍卖裁定日期");
            return;
        }
        //拍卖方式
        if (TextUtils.isEmpty(tvInputPmfs.getText().toString())) {
            CustomToast.showToast("请选择拍卖方式");
            return;
        }
        //拍卖机构
        if (TextUtils.isEmpty(tvPmjgInput.getText().toString())) {
            CustomToast.showToast("请填写对应拍卖机构");
            return;
        }
        //公告日期
        if (TextUtils.isEmpty(tvGgrqText.getText().toString())) {
            CustomToast.showToast("请选择公告的日期");
            return;
        }
        //比较两个时间的大小
        if (TextMessageUtils.timesBefore(tvCdrqInput.getText().toString(), tvGgrqText.getText().toString())) {
            CustomToast.showToast(mcontext,"公告日期选择不能早于拍卖裁定日期");
            return;
        }

        // Skipped when the date bounds request has not succeeded or carries no result date.
        if (datebean!=null && !TextUtils.isEmpty(datebean.PmjgDate)) {
            boolean isAdter = TextMessageUtils.timesBeforeadter(tvGgrqText.getText().toString(),datebean.PmjgDate);
            if (isAdter) {
                CustomToast.showToast(mcontext,"公告日期选择不能晚于或等同于拍卖结果日期");
                return;
            }
        }
        pgfy = tvLxrChoose.getText().toString();
        pgsm = tvLxdhChoose.getText().toString();
        if (TextUtils.isEmpty(pgsm)) {
            CustomToast.showToast("请填写拍卖机构联系人电话");
        }
        // Utils.isPhone receives the activity and decides whether pgsm is acceptable; a false
        // result ends the save here.
        if (!Utils.isPhone(this, pgsm)) {
            return;
        }

        //图片是否过多
        if (prevImages.size() > 9 || prevImagesCdws.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }

        // The bean is built off the UI thread; saveInputData posts the location lookup back to the
        // UI thread itself.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                saveInputData();
            }
        });
    }

    /**
     * Copies the form into a new EvaluationAnnouncementBean, snapshots both grids, then looks up
     * the device location on the UI thread. Each location outcome, whether a usable fix, an
     * unusable one or a failure, ends in a single call to init, which starts the save chain.
     */
    private void saveInputData() {
        final EvaluationAnnouncementBean bean = new EvaluationAnnouncementBean();
        bean.pmfs = value;
        //拍卖机构
        bean.pmjg = tvPmjgInput.getText().toString();
        // bean.id is filled only in detail mode, with the detailID of the loaded record.
        if (isdetail) {
            bean.id = detailID;
        }
        bean.pkpgpm = id;
        bean.lxr = tvLxrChoose.getText().toString();
        bean.lxdh = tvLxdhChoose.getText().toString();
        bean.pmcdrq =tvCdrqInput.getText().toString();
        bean.ggrq =tvGgrqText.getText().toString();
        // Device number reported by Utils.getDivicesNumbr.
        bean.sbhm = Utils.getDivicesNumbr(this);
        // Cleared and refilled so the chain sees the grids as they are when saving. Entries are
        // full paths: server items still carry the Constants.HTTPIMAGEURL prefix and new items are
        // local file paths.
        prevImages.clear();
        prevImagesCdws.clear();
        for (ChainPathBean path : paths) {
            prevImages.add(path.getPath());
        }
        for (ChainPathBean path : cdwspaths) {
            prevImagesCdws.add(path.getPath());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                    @Override
                    public void onSuccess(double lat, double lng, String addressStr) {
                        // A zero latitude or longitude, or an empty address, is treated as no fix
                        // and falls back to getCenter.
                        if (lat != 0 && lng != 0 && !TextUtils.isEmpty(addressStr)) {
                            bean.lat = String.valueOf(lat);
                            bean.lng = String.valueOf(lng);
                            bean.position = addressStr;
                            init(bean);
                        } else {
                            getCenter(bean);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        getCenter(bean);
                    }
                });
            }
        });
    }

    /**
     * 请求的数据入库
     */
    private void init(EvaluationAnnouncementBean bean) {
        // Starts the save chain. Type codes: 1 is a new record with cdws images first, 2 new
        // record photos, 3 no further images, 4 an existing record with cdws images first, 5
        // existing record photos. cdws images always go before photos, and saveResultHttp moves
        // from type 1 or 4 to the photo step. Example: a new record with two cdws images and no
        // photos runs a type 1 upload, then saveResultHttp with type 1, then saveResultHttp with
        // type 3, which posts.
        if (isdetail) {
            if (prevImagesCdws.size() >0) {
                update(bean, prevImagesCdws,4);
            } else if (prevImages.size()>0) {
                update(bean, prevImages,5);
            }else {
                saveResultHttp(null,null,bean, Constants.PGPM_UPDATEPMGG,3);

            }
        } else {
            if (prevImagesCdws.size() > 0) {
                upLoadPictureToOOS(prevImagesCdws,null, bean, Constants.PGPM_INSERTPMGG,1);
            } else if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages,null, bean, Constants.PGPM_INSERTPMGG,2);
            }else {
                saveResultHttp(null,null,bean, Constants.PGPM_INSERTPMGG,3);

            }
        }
    }

    /**
     * 修改
     */
    private void update(EvaluationAnnouncementBean bean, ArrayList<String> imgurl,int type) {
        // Splits a grid snapshot into server keys and new local files. A path containing
        // Constants.HTTPIMAGEURL is already on the server and only has that prefix removed;
        // anything else is uploaded. Example: one server image plus one new photo give one key and
        // one local path, so the photo is uploaded and its keys are saved alongside the existing
        // key. Callers pass only non-empty lists.
        final ArrayList<String> imgSourceurl = new ArrayList<>();
        final ArrayList<String> imglocalurl = new ArrayList<>();
        if (imgurl.size() > 0) {
            for (int i = 0; i < imgurl.size(); i++) {
                if (imgurl.get(i).contains(Constants.HTTPIMAGEURL)) {
                    imgSourceurl.add(imgurl.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    imglocalurl.add(imgurl.get(i));
                }
            }

            // With nothing new to upload, the existing keys go straight to the save step with the
            // update URL.
            if (imglocalurl.size() == 0) {
                saveResultHttp(imgSourceurl,null,bean, Constants.PGPM_UPDATEPMGG,type);
            } else {
                upLoadPictureToOOS(imglocalurl,imgSourceurl, bean, Constants.PGPM_UPDATEPMGG,type);
            }
        }
    }

    /**
     * Uploads one batch of local images. When every file has reported back with no cancel or
     * failure, it hands the collected keys plus imgsList to saveResultHttp with the same url and
     * type, so the chain continues. Completion is counted against files, the list returned by
     * FTPUtils.generalThumbnail, rather than against images.
     */
    protected void upLoadPictureToOOS(ArrayList<String> images,final ArrayList<String> imgsList, final EvaluationAnnouncementBean bean, final String url, int type) {
        // Cleared before upload. The progress dialog's positive button or a failed file sets it
        // again, and that makes the completion callback skip the save.
        isDeleteUpdata = false;
        //创建进度条
        if (mProgressDialog==null) {
            // Built once with a determinate bar running to 100. Its positive button is labelled as
            // the cancel action.
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            switch (which) {
                                case NEUTRAL:
                                    break;
                                case NEGATIVE:
                                    break;
                                case POSITIVE:
                                    // Cancel only marks the batch: uploads already started keep
                                    // reporting, and when the count completes the save step is
                                    // skipped.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        if (mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);

        }
        // Shown only while the activity is alive, and reset to 0 each time because the same dialog
        // is reused for every batch.
        if (mProgressDialog != null) {
            if (!mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        }

        // Images are watermarked with ah, then passed through generalThumbnail; the resulting list
        // is what gets uploaded and what the completion count is measured against.
        final ArrayList<String> files = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, images, ah));
        FTPUtils.uploadPoint(files, new HuaweiCallback() {

            @Override
            public void onprogress(final int currentSize) {

                mProgressDialog.setProgress(currentSize);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //将文件结尾添加到集合中 原图和压缩过的
                        if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                            fileList.add(result.getObjectKey());
                        }
                        if (thumbnailList.contains(result.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                            thumbnailList.add(result.getObjectKey());
                        }
                        // Every reported file counts once, success or failure, and the batch ends
                        // when the count reaches files.size(); with four files, the fourth report
                        // triggers the save.
                        number++;
                        if (number >= files.size()) {
                            //全部传完
                            if (mProgressDialog != null) {
                                if (!mActivity.isFinishing()) {
                                    mProgressDialog.dismiss();
                                }
                            }
                            // Skipped after cancel or after any failed file in this batch. Once
                            // the save step has started, the batch's local files list is posted on
                            // EventBus as a DeleFileBean.
                            if (!isDeleteUpdata) {
                                // saveResultHttp may start the next upload or the final post. It
                                // builds its joined key string before returning, so the
                                // fileList.clear below does not change what is saved.
                                saveResultHttp(fileList,imgsList,bean, url,type);
                                EventBus.getDefault().post(new DeleFileBean(files));
                            }

                            // The counter and key list are reset after a complete batch,
                            // ready for the next upload.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(ObsException obsException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed file still counts toward the batch, and the batch is not saved.
                        isDeleteUpdata = true;
                        number++;
                        if (number >= files.size()) {
                            number = 0;
                            fileList.clear();
                        }
                        // Code 50 with the serve_fail string is the error this class builds for
                        // its own failure cases. The progress dialog closes on the first failure,
                        // while the remaining files still count toward the batch.
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        handleError(error);
                        if (mProgressDialog != null) {
                            if (!mActivity.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                });
            }
        });

    }




    /**
     * Posts vtype to the shared type endpoint and opens the result in showExecuteDialog. A failed
     * request shows nothing.
     */
    private void getData(String vtype) {

        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean != null) {
                    showExecuteDialog(bean.data);
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);
    }

    /**
     * Lists the labels of the returned rows. Selecting one shows its label and stores the row's
     * value code, matched by position, in value. A null list opens no dialog.
     */
    void showExecuteDialog(final ArrayList<IncidentType> rows) {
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
                            tvInputPmfs.setText("" + items.get(position));
                            value = rows.get(position).value;
                        }
                    })
                    .build();

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }


    }

    /**
     * Loads an existing announcement by pkid and fills the form. Attachments come back as
     * server-relative paths and are stored with the Constants.HTTPIMAGEURL prefix, which is how
     * update later tells them apart from new local files. Loaded items start as not deletable and
     * are flagged as on-chain when their state is "Y".
     */
    private void ShowDetail(String pkid, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pkid", pkid);

        showDialog();
        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetEvaAnnouncementJsonBean>() {
            @Override
            public void onSuccess(GetEvaAnnouncementJsonBean bean) {
                disDialog();
                if (!bean.iserror) {
                    // The stored code goes into value and the readable label pmfsTxt into the text
                    // view, matching what showExecuteDialog would set.
                    value = bean.data.pmfs;
                    tvPmjgInput.setText(bean.data.pmjg);
                    tvLxrChoose.setText(bean.data.lxr);
                    tvLxdhChoose.setText(bean.data.lxdh);
                    tvCdrqInput.setText(bean.data.pmcdrq);
                    tvInputPmfs.setText(bean.data.pmfsTxt);
                    tvGgrqText.setText(bean.data.ggrq);
                    detailID = bean.data.id;
                    // Recreates both adapters before the lists are filled.
                    initRecycleview();
                    if (bean.data.fjList != null) {
                        for (int i = 0; i < bean.data.fjList.size(); i++) {
                            ChainPathBean bean1 = new ChainPathBean();
                            bean1.setPath(Constants.HTTPIMAGEURL + bean.data.fjList.get(i).path);
                            //详情不能删除
                            bean1.setCanDelete(false);
                            if ("Y".equals(bean.data.fjList.get(i).state)) {
                                bean1.setChainSate(true);
                            } else {
                                bean1.setChainSate(false);
                            }
                            paths.add(bean1);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();

                    if (bean.data.cdwsFjList!=null) {
                        for (int i = 0; i < bean.data.cdwsFjList.size(); i++) {
                            ChainPathBean bean1 = new ChainPathBean();
                            bean1.setPath(Constants.HTTPIMAGEURL + bean.data.cdwsFjList.get(i).path);
                            //详情不能删除
                            bean1.setCanDelete(false);
                            if ("Y".equals(bean.data.cdwsFjList.get(i).state)) {
                                bean1.setChainSate(true);
                            } else {
                                bean1.setChainSate(false);
                            }
                            cdwspaths.add(bean1);
                        }
                        aImageAdapterCdws.setNewData(cdwspaths);
                    }
                    aImageAdapterCdws.notifyDataSetChanged();
                    // A second redraw of both grids after 100 ms, through mhandler.
                    mhandler.sendEmptyMessageDelayed(2018,100);
                    mhandler.sendEmptyMessageDelayed(2019,100);
                } else {
                    disDialog();
                    com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, GetEvaAnnouncementJsonBean.class);
    }

    /**
     * Appends picked files as local paths with no server prefix, so the next save uploads them.
     * Only RESULT_OK is handled, so a cancelled picker leaves both grids as they were. The paths
     * grid is redrawn after 100 ms and the cdwspaths grid after 1000 ms.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //相册的处理
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> paths1 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                for (int i = 0; i < paths1.size(); i++) {
                    ChainPathBean chainPathBean = new ChainPathBean();
                    chainPathBean.setPath(paths1.get(i));
                    paths.add(chainPathBean);
                }
                aImageAdapter.setNewData(paths);
                mhandler.sendEmptyMessageDelayed(2018,100);


            } else if (requestCode == REQUEST_PIC_FOR_CDWS) {
                ArrayList<String> paths1 = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                for (int i = 0; i < paths1.size(); i++) {
                    ChainPathBean chainPathBean = new ChainPathBean();
                    chainPathBean.setPath(paths1.get(i));
                    cdwspaths.add(chainPathBean);
                }
                aImageAdapterCdws.setNewData(cdwspaths);
                mhandler.sendEmptyMessageDelayed(2019,1000);

            }

        }

    }
    /**
     * Request codes that route picker results to cdwspaths (1007) or paths (1006).
     */
    public static final int REQUEST_PIC_FOR_CDWS = 1007;
    public static final int REQUEST_PIC = 1006;

    /**
     * Time of the last save attempt in milliseconds. It starts at 0, so the first tap always
     * passes the six-second check.
     */
    long lastClickTimeCommit;

    /**
     * Receives the keys of one finished step and either advances the chain or posts the bean.
     * imgsList, the keys already on the server, is appended to imgsfiles; only the upload callback
     * passes a non-null imgsList, and always with a list. Keys are joined with commas, so a, b and
     * c give "a,b,c", and a null list gives an empty string.
     */
    protected void saveResultHttp(ArrayList<String> imgsfiles,final ArrayList<String> imgsList, final EvaluationAnnouncementBean bean,final String url,int type) {
        if (!mActivity.isFinishing()) {
            showDialog();
        }
        if (imgsList!=null) {
            imgsfiles.addAll(imgsList);

        }
          final   StringBuilder imagesPath = new StringBuilder();
        if (imgsfiles!=null) {
            int length = imgsfiles.size();
            for (int i = 0; i < length; i++) {
                imagesPath.append(imgsfiles.get(i));
                if (i != length - 1) {
                    imagesPath.append(",");
                }
            }
        }


        final   Gson gson = new Gson();
        // Type 1 stores cdws, then continues with photos or with a type 3 post to the insert URL;
        // this branch itself posts nothing.
        if (type == 1) {
            bean.cdws = imagesPath.toString();
            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages,null, bean, Constants.PGPM_INSERTPMGG,2);
            }else {
                saveResultHttp(null,null,bean, Constants.PGPM_INSERTPMGG,3);

            }
        }else  {
            // Type 2 stores the photo keys in pmggzp and falls through to the post.
            if (type == 2) {
                bean.pmggzp = imagesPath.toString();

            }else  if (type ==4) {
                // Type 4 mirrors type 1 for an existing record, sending photos through update so
                // their server keys are kept.
                bean.cdws = imagesPath.toString();
                if (prevImages.size()>0) {
                    update(bean, prevImages,5);
                }else {
                    saveResultHttp(null,null,bean, Constants.PGPM_UPDATEPMGG,3);

                }
                // 提交由上面的后续调用完成
                return;
            }else {
                if (type ==5) {
                    bean.pmggzp = imagesPath.toString();
                }
            }
            // Reached for types 2, 3 and 5. Type 3 leaves both image fields as earlier steps set
            // them, or empty when no step ran.
            String json = gson.toJson(bean);
            HttpWorkUtils.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mActivity.isFinishing()) {
                                disDialog();
                            }
                            // Shows the server's message, then returns RESULT_OK to the caller and
                            // closes the screen.
                            Util.postMessae(mcontext, bean.message);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
                }

                @Override
                public void onFail(Error error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mActivity.isFinishing()) {
                                disDialog();
                            }
                            // The progress dialog is closed here too, in case it is still open
                            // from the upload step.
                            if (mProgressDialog != null && !mActivity.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                            com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                            handleError(error);
                        }
                    });

                }
            }, GetBaseBean.class);
        }


    }


    /**
     * Deletes the record identified by detailID. On success it returns RESULT_OK and closes, just
     * as a save does; on failure it shows the generic error and stays open.
     */
    private void deleteDetail(String detailid) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", detailid);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPMGG, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext, bean.message);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            disDialog();
                        }
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });

            }
        }, GetBaseBean.class);

    }
//是否展示隐藏功能
    private void isShowOrnot(boolean isShowOrnot) {
        // Turns the editable controls on or off together. Detail mode starts with false, and the
        // update button switches to true.
        rcvImg.setClickable(isShowOrnot);
        rcvImg.setEnabled(isShowOrnot);
        tvCdrqInput.setClickable(isShowOrnot);
        ivEnforcedUserChoose.setClickable(isShowOrnot);
        ivEnforcedUserChoose.setEnabled(isShowOrnot);
        imgCdws.setClickable(isShowOrnot);
        rcvCdws.setEnabled(isShowOrnot);
        rcvCdws.setEnabled(isShowOrnot);
        ptotoMessage .setEnabled(isShowOrnot);
        ptotoMessageTwo.setEnabled(isShowOrnot);
        ptotoMessageTwo.setClickable(isShowOrnot);
        dateStartChoose.setEnabled(isShowOrnot);
        tvInputPmfs .setEnabled(isShowOrnot);
        tvInputPmfs .setClickable(isShowOrnot);
        datePmfsChoose.setClickable(isShowOrnot);
        datePmfsChoose.setEnabled(isShowOrnot);
        tvPmjgInput.setEnabled(isShowOrnot);
        tvPmjgInput.setClickable(isShowOrnot);
        dateStartChoose.setClickable(isShowOrnot);
        tvLxdhChoose.setClickable(isShowOrnot);
        tvLxdhChoose.setEnabled(isShowOrnot);
        tvLxr.setClickable(isShowOrnot);

        tvLxrChoose.setEnabled(isShowOrnot);
        tvGgrqText.setClickable(isShowOrnot);
        dateGgrqChoose.setEnabled(isShowOrnot);
        dateGgrqChoose.setClickable(isShowOrnot);
        imgCdwsTwo.setClickable(isShowOrnot);
        imgCdwsTwo.setEnabled(isShowOrnot);
    }
//    获取经纬度信息
    private void getCenter(final EvaluationAnnouncementBean jsonbean) {
        // Fallback location for when the device fix is unusable. It asks the server for the centre
        // of the user's unit_code; if that request fails, the position held by
        // MainReportService.positionHold is copied instead. Either way init then runs with the
        // bean.
        HashMap<String, String> map = new HashMap<>();
         map.put("id",ContextApplicationLike.getUserInfo(mActivity).unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, map, new BeanCallBack<GetCenterDataBean>() {

            @Override
            public void onSuccess(GetCenterDataBean bean) {
                jsonbean.position = bean.data.address;
                jsonbean.lng = String.valueOf(bean.data.lng);
                jsonbean.lat = String.valueOf(bean.data.lat);


                init(jsonbean);
            }




            @Override
            public void onFail(Error error) {
                // Address, longitude and latitude are all copied inside a single synchronized
                // block on positionHold, and init is called from within it.
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = MainReportService.positionHold.addressstr;
                    jsonbean.lng =  String.valueOf(MainReportService.positionHold.longitude);
                    jsonbean.lat =  String.valueOf(MainReportService.positionHold.latitude);

                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);
    }

    /**
     * Fetches the parent record's known dates by pgpmId. The result goes to the presenter's
     * betweenAndBeforeDate with 3 and is also kept in datebean for the save-time check. A failed
     * request is ignored, so datebean stays null and that check is skipped.
     */
    private void getpgpmdate(String id) {
        HashMap<String, String> jsonObject = new HashMap<>();
        jsonObject.put("pgpmId", id);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, jsonObject, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean bean) {
                LogUtils.i("basebean",""+bean);
                mvpPresenter.betweenAndBeforeDate(3,bean.data);
                datebean = bean.data;

            }

            @Override
            public void onFail(Error error) {

            }
        }, GetPgpmDataBean.class);

    }
}
