/*
 * Runs one processing step of a task flow. It fills read-only task fields from the parcelable in
 * the launching intent, then lets the user pick a result, write a description, set a location and
 * time, and collect up to nine media attachments. Camera, video, recorder and local-picker screens
 * return their files through onActivityResult into prevImages. On save, attachments are
 * watermarked, given thumbnails and uploaded, and the returned object keys are posted with the
 * form as JSON; with no attachments the form is posted at once. A successful post broadcasts an
 * EventTaskDBL and closes the screen.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.FlowDealWithBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.mvp.position.LocationActivity;
import com.sylavex.topline.utils.AnimatorUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 流程处理
 */

public class FlowDealWithActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_administrator)
    TextView tvAdministrator;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_administrator_title)
    TextView tvAdministratorTitle;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_att_explain)
    LinearLayout llAttExplain;
    /**
     * Starts as the launching intent and is then reused for each child screen started from
     * media(), so after any launch it no longer refers to the original extras.
     */
    private Intent intent;
    /**
     * Case number copied from the task data; shown in tvAh and passed as the watermark text when
     * attachments are uploaded.
     */
    String ah;
    private MaterialDialog mProgressDialog;
    private StringBuilder timerBuilder;//时间
    String address;//地址
    /**
     * Latitude and longitude are kept as strings and can be set either by the automatic fix in
     * getAddressLoaction or by the picker result under request code 1, whichever arrives last;
     * http sends them as they are, null if neither arrived.
     */
    String latitude;//纬度
    String longitude;//经度
    private String TAG = "FlowDealWithActivity";
    /**
     * Local paths of attachments picked on this screen, in the order they were added; the same
     * list object backs aImageAdapter, so changes appear after setNewData.
     */
    private ArrayList<String> prevImages = new ArrayList<String>();//图片
    private MediaAdapter aImageAdapter;
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Storage paths of the task's existing attachments from the launching data, shown read-only
     * through mediaNetAdapter.
     */
    private ArrayList<String> netPicList = new ArrayList<>();
    /**
     * Object keys collected from the current upload batch; these, not the local paths, are what
     * http submits after an upload.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button or by any failed file; checked when the last callback of a
     * batch arrives to decide whether to submit.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys seen in upload callbacks; upLoadPictureToOOS does not reset it, so keys from
     * earlier batches stay in it.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    boolean isFold = true;//是否折叠默认折叠
    /**
     * Holds "1" by default and keeps its last value if neither radio button is checked when http
     * runs.
     */
    private String state = "1";//  选择的处理结果
    private String id;
    Context mContext;
    /**
     * True only when the task carries an attachment explanation; onViewClicked() uses it to decide
     * whether unfolding shows llAttachmentExplain.
     */
    private boolean isVisibility= false;
    /**
     * True once at least one task attachment was added in initText; gates llAttachment when the
     * details are unfolded.
     */
    private boolean isAttachmentVisibility= false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_handler_layout);
        // Views must be bound before initView and initText use them, and initView must run before
        // initText because initText fills mediaNetAdapter, which initView creates.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        mContext = this;
        intent = getIntent();
        if (intent.hasExtra("TaskChangeData")) {
            TaskChangeBaen.DataBean.TaskChangeData taskChangeData = intent.getParcelableExtra("TaskChangeData");
            if (null != taskChangeData) {
                initText(taskChangeData);
            }
        }
    }


    /**
     * 初始化 数据
     *
     * @param taskChangeData
     */
    private void initText(TaskChangeBaen.DataBean.TaskChangeData taskChangeData) {
        // Each text field is written only when non-empty, so an empty value leaves the layout's
        // default text in place; ah and id are kept for the watermark and the submission.
        ah = taskChangeData.getAh();
        id = taskChangeData.getId();
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(taskChangeData.getAh());
        }
        if (!TextUtils.isEmpty(taskChangeData.getZxcs())) {
            tvMeasure.setText(taskChangeData.getZxcs());
        }
        if (!TextUtils.isEmpty(taskChangeData.getRwms())) {
            tvDescroption.setText(taskChangeData.getRwms());
        }
        if (!TextUtils.isEmpty(taskChangeData.getCbrxm())) {
            tvPerson.setText(taskChangeData.getCbrxm());
        }
        if (!TextUtils.isEmpty(taskChangeData.getWcqxToChar())) {
            tvEntrustedTerm.setText(taskChangeData.getWcqxToChar());
        }
        // Processing time defaults to the current moment as formatted by DateUtil; selectTime can
        // replace it, and http reads whatever tvTime shows.
        tvTime.setText(DateUtil.getYMDHMToStriping());
        // With an explanation present the row is only flagged here and stays as laid out until
        // unfolded; without one it is hidden now.
        if (!TextUtils.isEmpty(taskChangeData.getFjsm())) {
            etAttachmnetExplain.setText(taskChangeData.getFjsm());
            isVisibility = true;
        }else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // Each attachment contributes its cclj path and the adapter is refreshed inside the loop,
        // so after the last pass it shows all paths; a non-null but empty list leaves the flag
        // false yet keeps the title and grid visible.
        if (taskChangeData.getFj()!=null) {
            for (int i = 0; i < taskChangeData.getFj().size(); i++) {
                netPicList.add(taskChangeData.getFj().get(i).getCclj());
                mediaNetAdapter.setNewData(netPicList);//附件
                isAttachmentVisibility = true;
            }
        } else {
            tvNewattachmentTitle.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the location lookup, aligns the section titles and wires the two attachment grids:
     * the task's own files and the files added here.
     */
    private void initView() {
        getAddressLoaction();
        tvAdministrator.setText(ContextApplicationLike.getUserInfo(mContext).user_Name);
        //段落标题 长度一样 字体对齐处理
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvAttachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAddressTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvTimeTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvAdministratorTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);

        LawUtils.editTextViewSmooth(etOcrTaskDescrip, R.id.et_ocr_task_descrip);
        LawUtils.editTextViewSmooth(etExplain, R.id.et_explain);

        //任务附件
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Both grids use five columns, so nine attachments take two rows, five and then four.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, RecyclerView.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        //流程点 附件
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // prevImages itself is handed to the adapter, which lets later additions in
        // onActivityResult show up through setNewData without copying.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, RecyclerView.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        // The delete icon removes by adapter position, which matches the index in prevImages
        // because the adapter displays that same list in order.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        //删除预览
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * tv_save is bound here as well as in media, but it falls to the default branch; saving is
     * handled only by media.
     */
    @OnClick({R.id.chang_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_address:
                // Request code 1 is matched in onActivityResult to read lat, lng and position from
                // the picked location.
                startActivityForResult(new Intent(FlowDealWithActivity.this, LocationActivity.class), 1);
                break;
            default:
                break;

        }
    }

    /**
     * Time of the last accepted save tap; it starts at 0, so the first tap always passes the
     * three-second check.
     */
    long lastClickTime;

    /**
     * Single handler for the four add buttons and save, because all of them first check the
     * attachment count.
     */
    @OnClick({R.id.add_photo, R.id.add_local, R.id.add_video, R.id.add_audio, R.id.tv_save})
    public void media(View view) {
        //最多上传9个
        if (view.getId() == R.id.tv_save) {
            // Adding is blocked once nine attachments exist, while saving is blocked only above
            // nine; the local picker can return several files at once, so with 7 present and 3
            // picked the count reaches 10 and save refuses.
            if (prevImages.size() > 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        } else {
            if (prevImages.size() >= 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        }
        switch (view.getId()) {
            case R.id.add_photo:
                // Photo capture returns its single path under request code 1006.
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                // Video capture returns under request code 1001; the configuration is passed to
                // the capture screen as an extra under its own key.
                CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is given a fixed output path inside PathHolder.CATCH and returns
                // under request code 1003.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is told how many more files it may return: for example, with 3
                // already added it gets MAXPICSELECT minus 3.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_save:
                // Taps within three seconds of the last accepted save are ignored, so one save
                // cannot start two uploads or two submissions.
                if (System.currentTimeMillis() - lastClickTime > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    // With attachments, the upload runs first and its completion callback calls
                    // http with the returned keys; with none, the form is submitted with the empty
                    // list.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, ah);
                    } else {
                        http(prevImages);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 accepts any result code as long as data is present, while every media
        // code needs RESULT_OK; the grid is refreshed at the end for every result, including
        // cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
        //获取地址经纬度回调
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            //图片文件
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            //录音文件
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            //拍摄的视频文件处理
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            // A video result adds the paths in the IMG_LIST array and then the separate VIDEO_LIST
            // path when one is returned, so both appear in the same grid.
            String str = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                //把视频加入到图片list中一起显示出来
                prevImages.add(str);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            //本地添加
            ArrayList<String> mFileList = data.getStringArrayListExtra("IMG_LIST");
            // Local picks are appended in the order the picker returned them.
            prevImages.addAll(mFileList);
        }
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * 获取定位
     */
    protected void getAddressLoaction() {
        // On success the coordinates become strings by concatenation and the address is written
        // into the editable field, where the user may still change it; a failure leaves the
        // previous values untouched.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                FlowDealWithActivity.this.address = address;
                FlowDealWithActivity.this.latitude = latitude + "";
                FlowDealWithActivity.this.longitude = longitude + "";
                interViewAddress.setText(FlowDealWithActivity.this.address);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }


    /**
     * Toggles the detail rows: expanding always shows the term and person rows and shows the
     * attachment rows only when initText found content for them, while collapsing hides all four.
     */
    @OnClick(R.id.iv_fold)
    public void onViewClicked() {
        if (isFold) {
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;
           llEntrustedTer.setVisibility(View.VISIBLE);
           llPerson.setVisibility(View.VISIBLE);
            if (isAttachmentVisibility) {
                llAttachment.setVisibility(View.VISIBLE);
            }
            if (isVisibility) {
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }

        } else {
            AnimatorUtils.RotateUp(ivFold);
            isFold = true;
            llAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAttachmentExplain.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.date_start_choose)
    public void setTime() {
        // Bound to the calendar icon; the picked time ends up in tvTime.
        selectTime();
    }

    /**
     * 选择时间
     */
    protected void selectTime() {
        // The keyboard is hidden first so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        /*
        时间选择器
         */
        Calendar selectedDate = Calendar.getInstance();

        // Upper limit of the picker range; the lower limit is the current moment.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);

        // The picker opens at now and cannot go earlier, shows all six fields from year to second,
        // and writes the choice in yyyy-MM-dd HH:mm:ss form, the same text http sends as the
        // processing time.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        })

                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build()
                .show();
    }

    /**
     * Counts both success and failure callbacks of the current batch and is compared with the
     * number of files in that batch.
     */
    private int number;//记录上传成功的个数

    /**
     * 上传图片到华为OOS
     *
     * @param pathList0
     * @param LaWNumber
     */
    protected void upLoadPictureToOOS(ArrayList<String> pathList0, String LaWNumber) {
        // Cleared at the start of every upload, so a cancel from an earlier run does not block
        // this submission. The counter and keys start from zero for every batch.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused; later batches only reset its bar to 0 and show it
        // again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancelling only sets the flag: uploads already
                                            // started keep running, and the flag stops the final
                                            // submission when the last callback arrives.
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
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        //增加水印
        ArrayList<String> pathList = BitmapUtils.addWaterMark(mContext, pathList0, LaWNumber);
        // list holds every file to upload, originals and thumbnails, and its size is the
        // completion target: if it holds four entries, the fourth callback ends the batch.
        ArrayList list = FTPUtils.generalThumbnail(pathList);
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(int progressValue) {
                // Progress is reported on a scale of 0 to 100, which matches the bar's maximum set
                // when the dialog was built.
                mProgressDialog.setProgress(progressValue);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys containing thumbnail_ never enter fileList here, and an original
                        // key is added only once even if its callback repeats.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {// 缩略图不处理
                            if (!fileList.contains(putObjectRequest.getObjectKey()))
                                fileList.add(putObjectRequest.getObjectKey());
                        }
                        // When the incoming key is already in thumbnailList, the most recently
                        // recorded thumbnail key is appended to fileList, so a thumbnail can reach
                        // the submission through this path.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {//文件已存在// fileList中加入对应的缩略图的key
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // Thumbnail keys are recorded without duplicates so that a later callback
                        // with the same key triggers the branch above.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_")) {// 记录缩略图的key
                            if (!thumbnailList.contains(putObjectRequest.getObjectKey()))
                                thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        // Counts success and failure callbacks. When the count reaches the size of
                        // `list`, originals and thumbnails together, the batch is complete.
                        number++;
                        // On the last callback the dialog closes; the form is submitted and a
                        // DeleFileBean carrying the uploaded files is posted only when nothing
                        // cancelled or failed, and both counter and keys are reset either way.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                http(fileList);
                                EventBus.getDefault().post(new DeleFileBean(list));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException exception) {
                // The failure is reported with code 50 and the server-failure text instead of the
                // exception's own message.
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        // A failed file counts toward the batch and keeps it from being submitted.
                        isDeleteUpdata = true;
                        number++;
                        // The last callback closes the dialog and resets the batch, but because
                        // isDeleteUpdata was set, nothing is submitted.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交处理结果
     */
    private void http(ArrayList<String> fileList) {
        // The loading dialog opened here is closed by disDialog in both request callbacks.
        showDialog();
        FlowDealWithBean flowDealWithBean = new FlowDealWithBean();
        flowDealWithBean.setId(id);
        PLog.i("manny",TAG + "  " + id);
        //流程处理结果
        FlowDealWithBean.ExRwlzBlBean exRwlzBlBean = new FlowDealWithBean.ExRwlzBlBean();
        // Address and coordinates may still be null if neither the location fix nor the picker
        // produced values before saving.
        exRwlzBlBean.setWzsm(address);
        exRwlzBlBean.setLat(latitude);
        exRwlzBlBean.setLng(longitude);

        // An unchecked group returns an id that matches neither case, so state keeps its previous
        // value, "1" unless an earlier save changed it.
        switch (rgResult.getCheckedRadioButtonId()) {//选择处理结果

            case R.id.rb_agree:
                state = "1";
                break;
            case R.id.rb_disagree:
                state = "2";
                break;
            default:
                break;
        }
        exRwlzBlBean.setBljg(state);
        // Processing text and time come from the form as shown, trimmed; an empty description is
        // sent as an empty string.
        exRwlzBlBean.setBlqk(etOcrTaskDescrip.getText().toString().trim());
        exRwlzBlBean.setBlsjToChar(tvTime.getText().toString().trim());
        List<FlowDealWithBean.ExRwlzBlBean.FjBean> mList = new ArrayList<>();
        //流程点
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                FlowDealWithBean.ExRwlzBlBean.FjBean fjBean = new FlowDealWithBean.ExRwlzBlBean.FjBean();
                fjBean.setFjlx(LawUtils.atachmentType(fileList.get(i)));
                fjBean.setCclj(fileList.get(i));
                mList.add(fjBean);
            }
        }
        exRwlzBlBean.setFj(mList);
        flowDealWithBean.setExRwlzBl(exRwlzBlBean);
        FlowDealWithBean.LcBean lcBean = new FlowDealWithBean.LcBean();
        // The explanation in the lc part comes from etExplain, the editable field, not from the
        // task's read-only explanation.
        lcBean.setFjsm(String.valueOf(etExplain.getText().toString().trim()));
        flowDealWithBean.setLc(lcBean);
        // The whole object is serialized with Gson and posted as JSON to TASKSUBMIT.
        String jsonObject = new Gson().toJson(flowDealWithBean);
        PLog.i("manny",TAG + "  " + jsonObject);
        HttpWorkUtils.getInstance().postJson(Constants.TASKSUBMIT, jsonObject, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                // Success needs both iserror false and a non-empty message; only then does it show
                // the message, post EventTaskDBL(true) and finish. Any other reply just closes the
                // dialog and leaves the form open.
                if (!bean.iserror && !TextUtils.isEmpty(bean.message)) {
                    CustomToast.showToast(bean.message);
                    EventBus.getDefault().post(new EventTaskDBL(true));
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }
}
