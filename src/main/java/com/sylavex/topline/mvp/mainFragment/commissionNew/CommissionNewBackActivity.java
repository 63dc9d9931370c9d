/*
 * Shows a commission record passed in as a parcelable, collects a return reason and optional
 * media, and submits the return as JSON. onCreate runs initView before initText, because initText
 * fills the mediaNetAdapter that initView creates. The capture, recorder and local-file buttons
 * launch activities whose results onActivityResult appends to prevImages. Saving either submits
 * directly or first watermarks, thumbnails and uploads prevImages. The upload callbacks share
 * fileList, thumbnailList, number and isDeleteUpdata to decide when the last file has answered and
 * whether the batch may be submitted.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.BackSumbitBean;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.AnimatorUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托评估管理——退回页面
 */
public class CommissionNewBackActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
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
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.et_back_explain)
    EditText etBackExplain;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    /**
     * Holds the entrusted term row, which is hidden or shown together with the person row when the
     * fold header is toggled.
     */
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;//委托评估期限
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;//附件说明
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Starts as the launching intent and is then overwritten by each picker launch in media, so it
     * only reflects the commission bean inside onCreate.
     */
    private Intent intent;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;//附件布局
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;
    private Context mContext;
    private MaterialDialog mProgressDialog;
    //本地图片路径
    private ArrayList<String> prevImages = new ArrayList<>();
    //上传成功的文件路径
    private ArrayList<String> fileList;
    // 对应图片
    private MediaAdapter aImageAdapter;
    //网络图片
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Released in onDestroy; views bound through it must not be touched after that.
     */
    private Unbinder unbinder;
    /**
     * Sent as wtId in the return request; it stays null if the intent carried no CommissBean.
     */
    private String id;
    /**
     * Case number, also passed to the watermarking step so it is stamped onto uploaded images.
     */
    String ah;
    /**
     * Set by the dialog's cancel button or by any failed upload; while true, a completed batch is
     * not submitted. It is reset only at the start of the next upload.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Never cleared, so thumbnail keys accumulate across every upload batch made while this
     * activity lives.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Replaced in initText by the list parsed from the bean's stored file string; it starts empty
     * so the adapter has a list at construction.
     */
    private List<String> netPicList = new ArrayList<>();
    /**
     * Counts finished upload callbacks, successes and failures alike, and is compared with the
     * upload list size to detect the end of a batch.
     */
    private int number;
    /**
     * Starts true, so the first tap on the fold header expands the optional rows.
     */
    boolean isFold = true;
    private boolean isExplain;//说明
    /**
     * True only when the record already has attachments, so expanding shows the attachment row
     * only when there is something to show.
     */
    private boolean isVisiasble;

    private String TAG = "CommissionNewBackActivity";
    /**
     * Captured when save is tapped, then read later by http, which may run only after an
     * asynchronous upload finishes.
     */
    private String backExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileList = new ArrayList<>();
        setContentView(R.layout.activity_task_back);
        // Binding must happen before initView and initText, which both dereference bound views.
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        mContext = this;
        intent = getIntent();
        // Without the CommissBean extra, the screen keeps its layout defaults and id and ah stay
        // null.
        if (intent.hasExtra("CommissBean")) {
            CommissNewBean.DataBean.CommissBean assesBean = intent.getParcelableExtra("CommissBean");
            if (assesBean != null) {
                initText(assesBean);
            }
        }
    }

    /**
     * Copies the bean into the read-only fields. Empty values are skipped, so those views keep
     * whatever text the layout gives them.
     */
    private void initText(CommissNewBean.DataBean.CommissBean assesBean) {
        ah = assesBean.getAh();
        id = assesBean.getId();
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(assesBean.getAh());
        }
        if (!TextUtils.isEmpty(assesBean.getEntrustedName())) {
            tvMeasure.setText(assesBean.getEntrustedName());
        }
        if (!TextUtils.isEmpty(assesBean.getEntrustedContent())) {
            tvDescroption.setText(assesBean.getEntrustedContent());
        }
        if (!TextUtils.isEmpty(assesBean.getStfyCbrName())) {
            tvPerson.setText(assesBean.getStfyCbrName());
        }
        if (!TextUtils.isEmpty(assesBean.getEntrustedTerm())) {
            tvEntrustedTerm.setText(assesBean.getEntrustedTerm());
        }
        // isExplain remembers that an explanation exists, so a later unfold re-shows the row only
        // when it has content.
        if (!TextUtils.isEmpty(assesBean.getStFileContent())) {
            etAttachmnetExplain.setText(assesBean.getStFileContent());
            isExplain = true;
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // An empty parsed list hides both the attachment header and the grid. Otherwise the
        // adapter gets the new list, because it was built around the initial empty one.
        netPicList = LawUtils.getListFormStr(assesBean.getStFile());
        if (netPicList.size() == 0) {
            llAddAchmentt.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        } else {
            isVisiasble = true;
            mediaNetAdapter.setNewData(netPicList);
        }
    }

    /**
     * Sets up both five-column grids: one for attachments already stored on the record, and one
     * for files picked on this screen.
     */
    private void initView() {
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);
        LawUtils.editTextViewSmooth(etExplain, R.id.et_explain);
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvAttachment.setLayoutManager(staggeredGridLayoutManager1);
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        // The adapter is built around the prevImages list itself, so changes made by
        // onActivityResult and by the delete button appear once setNewData is called.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(staggeredGridLayoutManager2);
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes only the local path. Nothing has been uploaded before save, so
                        // no remote copy needs deleting.
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Toggles the optional detail rows and rotates the fold arrow. Unfolding always shows the term
     * and person rows, but shows the explanation and attachment rows only if initText found
     * content. Folding hides all four.
     */
    @OnClick(R.id.add_attachment)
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
     * 处理拍照、录音、录像及本地文件的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches the launcher in media: 1006 photo and 1003 audio return one
        // path each, 1001 video returns an image list plus an optional video path, and 1002 local
        // files returns a list.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            String video = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(video);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> tempList = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(tempList);
        }
        // Runs for every result, including cancelled ones, which simply re-render the unchanged
        // list.
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * Zero at first, so the first save tap always passes the three-second check.
     */
    long lastClickTime;

    /**
     * 添加附图，保存
     */
    @OnClick({R.id.add_video, R.id.add_audio, R.id.add_photo, R.id.add_local, R.id.tv_save})
    public void media(View view) {
        // Saving is allowed with up to nine files, but adding is refused once nine are present.
        // For example, with nine files, add_photo shows the limit toast while tv_save proceeds.
        if (view.getId() == R.id.tv_save) {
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
            case R.id.add_video: {
                // 录视频 用的是第三方
                CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            }
            case R.id.add_audio:
                // 录音
                intent = new Intent();
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_photo:
                // 拍照
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.tv_save:
                // Taps within 3000 ms of the last accepted tap are ignored. The time is stored
                // before the reason is checked, so a tap with an empty reason also starts a new
                // three-second window.
                if (System.currentTimeMillis() - lastClickTime > 3000L) {
                    lastClickTime = System.currentTimeMillis();
                    backExplain = etBackExplain.getText().toString();
                    if (TextUtils.isEmpty(backExplain)) {
                        CustomToast.showToastLong("请输入退回理由");
                        return;
                    }
                    // With attachments, submission happens later from the upload callback. Without
                    // any, http gets the empty list and sends an empty attachment string.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, ah);
                    } else {
                        http(prevImages);
                    }
                }
                break;
            case R.id.add_local:
                // 本地文件
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // Limits the picker to the remaining slots; for example, if MAXPICSELECT were 9
                // and three files were chosen, six could still be picked.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }

    /**
     * 上传oss
     *
     * @param imagePaths
     * @param anh
     */
    protected void upLoadPictureToOOS(final ArrayList<String> imagePaths, final String anh) {
        // Resets the shared batch state before any callback of the new batch can read it.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused across saves. Each new batch shows it again and
        // resets its progress to zero.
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
                                            // Cancelling only sets the flag. Uploads keep running,
                                            // and the completion check then skips submission.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    // 进度条 初始化
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // The watermarked copies are thumbnailed, and the resulting list is what gets uploaded.
        // Its size is the number of callbacks the batch waits for.
        ArrayList<String> waterBitmap = BitmapUtils.addWaterMark(mContext, imagePaths, anh);
        final ArrayList<String> uploadList = FTPUtils.generalThumbnail(waterBitmap);
        FTPUtils.uploadPoint(uploadList, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                // The value is handed straight to the dialog, whose maximum was set to 100.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //记录上传成功文件路径
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        // A key already recorded in thumbnailList, possibly from an earlier batch,
                        // adds the most recently recorded thumbnail key to fileList.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey()))
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        // Successful and failed parts both advance this counter; a failure keeps
                        // the batch from being submitted.
                        number++;
                        // 所有上传任务完成之后
                        if (number >= uploadList.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (isDeleteUpdata == false) {
                                http(fileList);
                                // The uploaded local list is posted only together with a
                                // submission, not after a failed or cancelled batch.
                                EventBus.getDefault().post(new DeleFileBean(uploadList));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(ObsException e) {
                // The error is built on the callback's thread, and only handling and counting move
                // to the UI thread.
                Error error = new Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        // Marking the batch blocks submission even if the remaining files succeed,
                        // while still counting this file so the dialog closes when the last
                        // callback arrives.
                        isDeleteUpdata = true;
                        number++;
                        if (number >= uploadList.size()) {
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
     * Builds the return request from the shared fields: wtId from id, the attachment text from
     * etExplain, and the reason captured at save time.
     */
    private void http(ArrayList<String> tempList) {
        showDialog();
        BackSumbitBean backSumbitBean = new BackSumbitBean();
        backSumbitBean.setWtId(id);
        backSumbitBean.setAttachmentConent(etExplain.getText().toString());
        backSumbitBean.setHandDetail(backExplain);

        // Joins the keys with commas and no trailing separator; for example, [a.jpg, b.mp4]
        // becomes "a.jpg,b.mp4", and an empty or null list gives "".
        StringBuilder attachmentUlr = new StringBuilder();
        if (tempList != null) {
            int size = tempList.size();
            for (int i = 0; i < size; i++) {
                attachmentUlr.append(tempList.get(i));
                if (i != size - 1) {
                    attachmentUlr.append(",");
                }
            }
        }
        backSumbitBean.setHandAttachment(attachmentUlr.toString());
        Gson gson = new Gson();
        String s = gson.toJson(backSumbitBean);
        PLog.i("manny", TAG + "  " + s);
        // The loading dialog opened by showDialog is closed in both callbacks, so it never stays
        // open after the server answers.
        HttpWorkUtils.getInstance().postJson(Constants.RETURNENTRUST, s, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                disDialog();
                // The screen closes, and the refresh event is posted, only when the server returns
                // a non-empty message. Otherwise the dialog closes and the user stays on the page.
                if (!TextUtils.isEmpty(result.message)) {
                    EventBus.getDefault().post(new EventRefreshRightDBL(true));
                    CustomToast.showToast(result.message);
                    finish();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }
}
