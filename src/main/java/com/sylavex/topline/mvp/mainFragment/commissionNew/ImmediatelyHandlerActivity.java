/*
 * Screen for handling one commission entry. It shows the entry passed in the starting intent and
 * collects a location, a handling date, an agree or disagree result, a description and up to nine
 * new attachments, then posts them as JSON to the server. onCreate binds the views, and initView
 * sets up both attachment grids and starts a location request. initText then copies the parcelable
 * bean's fields into the views. media() opens the capture and picker screens, and onActivityResult
 * appends the returned paths to prevImages. Saving either submits at once through http() or first
 * runs upLoadPictureToOOS, whose callbacks share number, fileList and isDeleteUpdata and call
 * http() once the batch is done.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.app.Activity;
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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EntrustBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife in onCreate; any field annotated with BindView is null until that
 * call.
 */
public class ImmediatelyHandlerActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_administrator_title)
    TextView tvAdministratorTitle;
    @BindView(R.id.tv_administrator)
    TextView tvAdministrator;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;

    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;

    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.iv_fold)
    ImageView ivFold;

    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;

    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;


    /**
     * Filled by getAddressLoaction() or by the LocationActivity result. http() sends the
     * coordinates as-is and the address as shown in the address box.
     */
    String longitude;
    String latitude;
    String address;
    /**
     * Case number from the bean; it is shown in tvAh and passed to upLoadPictureToOOS as the
     * watermark text.
     */
    String ah;
    /**
     * Entry id from the bean, sent back as the id of the submitted EntrustBean.
     */
    private String id;

    /**
     * True while the detail rows are collapsed; onViewClicked() flips it on each tap of the fold
     * icon.
     */
    boolean isFold = true;
    /**
     * Holds the starting intent after onCreate, and is then reused for every screen media()
     * launches.
     */
    private Intent intent;
    /**
     * Stays empty unless the bean carries a creation time; selectTime uses it as the earliest date
     * the picker allows.
     */
    String createtime = "";

    /**
     * Local paths of newly added attachments, shared with aImageAdapter; media() keeps adding at
     * or below nine entries.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private MediaAdapter aImageAdapter;
    /**
     * Shows the entry's existing server files in rvAttachment, fed from netPicList.
     */
    private MediaNetAdapter mediaNetAdapter;
    private List<String> netPicList = new ArrayList<>();

    Context mContext;
    /**
     * Object keys of finished uploads for the current batch, handed to http() and cleared when the
     * batch ends.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Built on the first upload and reused for later batches; its progress is reset to 0 each time
     * it is shown.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Set to true by the dialog's cancel button or by any upload failure; while true, a finished
     * batch is not submitted.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Count of upload success and failure callbacks in the current batch. It is compared with
     * the thumbnail list size and reset to 0 before and after the batch.
     */
    private int number;
    /**
     * Object keys containing "thumbnail_" reported by upload callbacks, each stored once.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Both flags are set in initText when the entry has explanation text or server files.
     * Expanding the details only shows those rows when their flag is true.
     */
    private boolean isExplain;
    private boolean isVisiasble;

    /**
     * Result code sent as blStatus: "1" for agree, "2" for disagree. It keeps its previous value
     * when no radio button is checked.
     */
    private String state = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_handler_layout);
        // Binding must come before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        initView();
        mContext = this;
        topview.setFinishActivity(this);
        // The bean is read only when the extra exists and parses to non-null; otherwise the views
        // keep their layout defaults.
        if ((intent = getIntent()).hasExtra("CommissBean")) {
            CommissNewBean.DataBean.CommissBean commissBean = intent.getParcelableExtra("CommissBean");
            if (commissBean != null) {
                initText(commissBean);
            }
        }
    }

    /**
     * Each text field is copied only when non-empty, so empty bean values leave the layout's
     * default text in place.
     */
    private void initText(CommissNewBean.DataBean.CommissBean commissBean) {
        ah = commissBean.getAh();
        id = commissBean.getId();
        if (!android.text.TextUtils.isEmpty(ah)) {
            tvAh.setText(commissBean.getAh());
        }
        if (!android.text.TextUtils.isEmpty(commissBean.getEntrustedName())) {
            tvMeasure.setText(commissBean.getEntrustedName());
        }
        if (!android.text.TextUtils.isEmpty(commissBean.getEntrustedContent())) {

            tvDescroption.setText(commissBean.getEntrustedContent());
        }
        if (!android.text.TextUtils.isEmpty(commissBean.getStfyCbrName())) {

            tvPerson.setText(commissBean.getStfyCbrName());
        }
        if (!android.text.TextUtils.isEmpty(commissBean.getEntrustedTerm())) {

            tvEntrustedTerm.setText(commissBean.getEntrustedTerm());
        }
        // With no explanation text the row is hidden, and isExplain stays false so expanding the
        // details keeps it hidden.
        if (!TextUtils.isEmpty(commissBean.getStFileContent())) {
            etAttachmnetExplain.setText(commissBean.getStFileContent());
            isExplain = true;
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // getListFormStr turns the stored file string into a list. An empty list hides both the
        // add row and the server grid.
        netPicList = LawUtils.getListFormStr(commissBean.getStFile());
        if (netPicList.size() == 0) {
            llAddAchmentt.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        } else {
            isVisiasble = true;
            mediaNetAdapter.setNewData(netPicList);
        }
        if (!android.text.TextUtils.isEmpty(commissBean.getCreatetime())) {
            createtime = commissBean.getCreatetime();
        }
                // The handling date always starts as DateUtil.getSimpleDateToStriping(), whether
                // or not the bean has a creation time; selectTime can replace it.
                tvTime.setText(DateUtil.getSimpleDateToStriping());

    }

    private void initView() {
        // The location lookup is asynchronous; its listener later fills the coordinates and the
        // address box.
        getAddressLoaction();
        tvAdministrator.setText(ContextApplicationLike.getUserInfo(mContext).user_Name);


        // All labels go through justifyTextString with the same value 5, so they are laid out
        // alike.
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

        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Both attachment grids use five vertical columns.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        // Tapping an item's delete icon removes that path by position and rebinds the list, so
        // later saves and uploads leave it out.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;
                }
            }
        });

    }

    /**
     * tv_save is also bound to media(), which handles saving. This method only acts on the address
     * link, and request code 1 is matched in onActivityResult.
     */
    @OnClick({R.id.chang_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_address:
                startActivityForResult(new Intent(ImmediatelyHandlerActivity.this, LocationActivity.class), 1);
                break;
        }

    }

    @OnClick({R.id.tv_save, R.id.add_local, R.id.add_video, R.id.add_photo, R.id.add_audio})
    public void media(View view) {
        if (view.getId() == R.id.tv_save) {
            // Saving is refused only above nine attachments, while adding is refused at nine.
            // Example: with 9 attachments, saving goes ahead but another capture is blocked.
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
            case R.id.add_video:
                // Integer.MAX_VALUE for duration and file size sets no practical limit on the
                // recording from this side.
                int maxVideoDurationInMillis = Integer.MAX_VALUE;
                int maxFileSizeInBytes = Integer.MAX_VALUE;
                boolean isLimitVideoQuality = true;
                boolean toFrontFacingCamera = false;
                CaptureConfiguration configuration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        maxVideoDurationInMillis,
                        maxFileSizeInBytes,
                        isLimitVideoQuality,
                        toFrontFacingCamera);
                intent = new Intent(ImmediatelyHandlerActivity.this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                // Request codes 1001 video, 1006 photo, 1003 audio and 1002 local pick are matched
                // in onActivityResult to read the returned paths.
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_photo:
                intent = new Intent(ImmediatelyHandlerActivity.this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // Every recording is given the same target path under PathHolder.CATCH.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(ImmediatelyHandlerActivity.this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_local:
                intent = new Intent(ImmediatelyHandlerActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is told how many slots remain, computed as Constants.MAXPICSELECT
                // minus the attachments already added.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_save:
                // Taps within 3000 ms of the last accepted one are ignored. lastClickTime starts
                // at 0, so the first tap always passes.
                if ((System.currentTimeMillis() - lastClickTime) > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    // With attachments, the upload chain submits through http() when it finishes;
                    // with none, an empty list is submitted directly.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, ah);
                    } else {
                        http(prevImages);
                    }
                }
                break;
        }

    }

    long lastClickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location result is read whenever data is present, without checking resultCode; the
        // chosen address goes into the box http() sends.
        if (requestCode == 1) {
            if (data != null) {

                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");

                interViewAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // Photo and audio screens return a single path under IMG_LIST.
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            // Video capture returns an IMG_LIST array, and a VIDEO_LIST path is appended after it
            // only when present.
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));

            String list = data.getStringExtra("VIDEO_LIST");

            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(list);
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");

            prevImages.addAll(list);
        }
        // The grid is rebound after every result, including cancelled ones that added nothing.
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * The coordinates are overwritten on success, and the text is shown in the address box, which
     * http() sends.
     */
    protected void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String address) {
                latitude = String.valueOf(lat);
                longitude = String.valueOf(lon);
                interViewAddress.setText(address);
            }

            // A failed lookup leaves the coordinates and the address box as they were.
            @Override
            public void onFail(int code, String errorMsg) {
            }
        });
    }

    /**
     * Expanding shows the term and person rows, plus the explanation and server-file rows when
     * initText flagged content. Collapsing hides all four rows.
     */
    @OnClick(R.id.iv_fold)
    public void onViewClicked() {
        if (isFold) {
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;
            if (isExplain) {
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }
            if (isVisiasble) {
                llAttachment.setVisibility(View.VISIBLE);
            }
            llEntrustedTer.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);
        } else {
            AnimatorUtils.RotateUp(ivFold);
            isFold = true;
            llAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAttachmentExplain.setVisibility(View.GONE);

        }
    }


    /**
     * Hides the keyboard first so the picker is not covered.
     */
    protected void selectTime() {
        try {
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }

            // With a creation time, the picker opens on that date and refuses earlier ones. If it
            // does not parse as yyyy-MM-dd, the ParseException is caught and no picker appears.
            if (!TextUtils.isEmpty(createtime)) {
                Calendar endCal = Calendar.getInstance();
                // Calendar months are zero-based and lenient, so month 12, day 31 of 2200 rolls
                // over to 31 January 2201 as the upper bound.
                endCal.set(2200, 12, 31);

                Calendar sd = Calendar.getInstance();
                sd.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(createtime));

                TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setDate(sd)
                        .setRangDate(sd, endCal)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvCustomTime.show();


            } else {
                // Without a creation time, the picker starts at today and sets no range.
                Calendar calendar = Calendar.getInstance();
                TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setDate(calendar)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvCustomTime.show();


            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * This uploads the picked files and then submits the form. The steps are: watermark with the
     * case number, generate thumbnails, upload them all, and call http() once every upload has
     * reported, if all succeeded.
     */
    protected void upLoadPictureToOOS(ArrayList<String> list, String caseNo) {
        // Resets the batch state so counts and keys from an earlier save don't carry into this
        // one.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built and shown on the UI thread, since this method may not be called from
        // it.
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
                                            // Cancelling only raises the flag. The uploads already
                                            // started still report, but the finished batch will
                                            // not call http().
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            })
                            .build();

                    // Touches outside the dialog don't close it, so only the button can cancel.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }

                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // Files are watermarked with caseNo, and thumbnails are generated from the watermarked
        // paths. The size of the returned list is the number of results the callbacks wait for.
        ArrayList<String> waterPaths = BitmapUtils.addWaterMark(mContext, list, caseNo);
        ArrayList<String> thumbnails = FTPUtils.generalThumbnail(waterPaths);

        FTPUtils.uploadPoint(thumbnails, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                // Passes each progress value straight to the dialog, whose maximum is 100.
                mProgressDialog.setProgress(progress);

            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Keys without "thumbnail_" are added once to fileList. A key already in
                        // thumbnailList adds the last thumbnail key to fileList. A new thumbnail
                        // key is recorded in thumbnailList only after that check.
                        if (!result.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                        }
                        if (thumbnailList.contains(result.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (result.getObjectKey().contains("thumbnail_")) {

                            if (!thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                        }
                        number++;
                        // The batch is complete when the result count reaches the number of files
                        // passed to uploadPoint. The form is submitted only then, and only if the
                        // user did not cancel and no upload failed.
                        if (number >= thumbnails.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                http(fileList);
                                // After submitting, the upload list is posted on EventBus as a
                                // DeleFileBean for whichever subscriber handles it.
                                DeleFileBean mDelBean = new DeleFileBean(thumbnails);
                                EventBus.getDefault().post(mDelBean);
                            }
                            // Clearing after each finished batch keeps the next save from
                            // resubmitting these keys.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                // The failure is reported through handleError with code 50. It counts toward the
                // batch and keeps the form from being submitted.
                Error error = new Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        isDeleteUpdata = true;
                        number++;
                        // After the last result, a batch that had a failure only closes the dialog
                        // and resets; nothing is submitted.
                        if (number >= thumbnails.size()) {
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

    private void http(ArrayList<String> list) {
        // The loading dialog is closed in both callbacks below.
        showDialog();
        EntrustBean mEntrustBean = new EntrustBean();
        mEntrustBean.setId(id);
        // The address is taken from the box rather than the address field, so manual edits are
        // sent.
        mEntrustBean.setWzms(interViewAddress.getText().toString().trim());
        mEntrustBean.setVlat(latitude);
        mEntrustBean.setVlng(longitude);

        // A checked radio button sets state; if none is checked, the previous value, initially
        // "1", is sent.
        switch (rgResult.getCheckedRadioButtonId()) {
            case R.id.rb_agree:
                state = "1";
                break;
            case R.id.rb_disagree:
                state = "2";
                break;
            default:
                break;
        }
        mEntrustBean.setBlStatus(state);
        mEntrustBean.setBlqk(etOcrTaskDescrip.getText().toString().trim());
        // The uploaded object keys are turned into the single string field; an empty list is sent
        // when there were no attachments.
        mEntrustBean.setBlFile(LawUtils.getStrFormList(list));
        // Sends whatever the date view shows, either the initial default or the date picked in
        // selectTime.
        mEntrustBean.setBlDate(tvTime.getText().toString().trim());

        Gson gson = new Gson();
        String json = gson.toJson(mEntrustBean);
        PLog.i("devlog", json);
        // Posts the JSON to Constants.HANDLEENTRUST and parses the reply as GetBaseBean.
        HttpWorkUtils.getInstance().postJson(Constants.HANDLEENTRUST, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                disDialog();
                // The screen closes only on a non-error reply. The refresh event and the server
                // message are posted either way.
                if (!getBaseBean.iserror) {
                    finish();
                }
                EventBus.getDefault().post(new EventRefreshRightDBL(true));
                CustomToast.showToast(getBaseBean.message);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                // Failures go to handleError, and the screen stays open so the user can retry.
                handleError(error);
            }
        }, GetBaseBean.class);


    }

    /**
     * The calendar icon opens the handling date picker.
     */
    @OnClick(R.id.date_start_choose)
    public void setTime() {
        selectTime();
    }
}
