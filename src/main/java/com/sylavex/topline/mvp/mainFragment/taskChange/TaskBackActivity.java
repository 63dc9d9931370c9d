/*
 * Lets the user return a task with a written reason and optional photo, video, audio or local-file
 * attachments. onCreate reads a parcelable TaskChangeData extra and shows its read-only details,
 * including attachments already stored on the task. The add buttons open capture or picker
 * screens, and onActivityResult appends the returned paths to prevImages, which also backs the
 * attachment grid. On save, any local files are watermarked and uploaded through
 * FTPUtils.uploadPoint. The upload callbacks share number, fileList and isDeleteUpdata on the UI
 * thread, and only a finished, uncancelled batch calls http. http posts the JSON form; on success
 * it broadcasts refresh events and closes the screen.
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
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.BackSumbitBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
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
 * Screen state has two sides: the task details pushed in once by initText, and the attachment list
 * the user edits before saving.
 */
public class TaskBackActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    private Unbinder unbinder;
    private Intent intent;
    private MaterialDialog mProgressDialog;
    private MediaAdapter aImageAdapter;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.et_back_explain)
    EditText etBackExplain;
    @BindView(R.id.ll_back_explain)
    LinearLayout llBackExplain;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    /**
     * Case number from the task; it is shown in tvAh and passed to watermarking as caseNumber.
     */
    String ah;
    private Context mContext;
    /**
     * Local paths chosen on this screen. The same list instance is given to aImageAdapter, so
     * every change is pushed back with setNewData.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Storage paths (cclj) of attachments already on the task, shown in rvAttachment.
     */
    private ArrayList<String> netPicList = new ArrayList<>();
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Object keys gathered during one upload batch; they become the fj entries of the submission.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button or by any failed file. If it is true when the batch ends,
     * nothing is submitted.
     */
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Number of upload callbacks received so far, success and failure alike, in the current batch.
     */
    private int number;
    /**
     * Task id sent as the id of BackSumbitBean.
     */
    private String id;
    /**
     * Return reason captured when save is tapped, and read again by http as czsm.
     */
    private String backExplain;
    /**
     * Time in milliseconds of the last save tap that passed the 3-second guard.
     */
    long lastClickTime;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    /**
     * True while the detail rows are collapsed; onViewClicked flips it on each tap.
     */
    boolean isFold=true;
    private String TAG="TaskBackActivity";
    /**
     * True only when the task carries attachment explanation text, so expanding may show
     * llAttachmentExplain.
     */
    private boolean isVisibility=false;
    /**
     * True only when the task's fj list had at least one entry, so expanding may show
     * rvAttachment.
     */
    private boolean isAttachmentVisibility=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_back);
        unbinder=ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before initText, because initText calls setNewData on mediaNetAdapter,
        // which initView creates.
        initView();
        mContext=this;
        intent=getIntent();
        // Without the extra, or with a null value, the layout keeps its default texts and
        // visibilities.
        if(intent.hasExtra("TaskChangeData")){
            TaskChangeBaen.DataBean.TaskChangeData taskChangeData = (TaskChangeBaen.DataBean.TaskChangeData) intent.getParcelableExtra("TaskChangeData");
            if(taskChangeData!=null){
                initText(taskChangeData);
            }
        }
    }

    private void initText(TaskChangeBaen.DataBean.TaskChangeData taskChangeData) {
        ah = taskChangeData.getAh();
        id = taskChangeData.getId();
        // Each empty field leaves the layout's default text in place and does not clear it.
        if(!TextUtils.isEmpty(ah)){
            tvAh.setText(taskChangeData.getAh());
        }
        if(!TextUtils.isEmpty(taskChangeData.getZxcs())){
            tvMeasure.setText(taskChangeData.getZxcs());
        }
        if(!TextUtils.isEmpty(taskChangeData.getRwms())){
            tvDescroption.setText(taskChangeData.getRwms());
        }
        if(!TextUtils.isEmpty(taskChangeData.getCbrxm())){
            tvPerson.setText(taskChangeData.getCbrxm());
        }
        if(!TextUtils.isEmpty(taskChangeData.getWcqxToChar())){
            tvEntrustedTerm.setText(taskChangeData.getWcqxToChar());

        }
        // With no explanation the row is hidden and isVisibility stays false, so expanding later
        // does not reveal it.
        if (!TextUtils.isEmpty(taskChangeData.getFjsm())){
            etAttachmnetExplain.setText(taskChangeData.getFjsm());
            isVisibility=true;
        }else{
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // A null fj hides the title and the list. A non-null but empty list skips the loop and
        // leaves isAttachmentVisibility false.
        if(taskChangeData.getFj()!=null){
            for (int i = 0; i < taskChangeData.getFj().size(); i++) {
                netPicList.add(taskChangeData.getFj().get(i).getCclj());
                isAttachmentVisibility=true;
            }
            mediaNetAdapter.setNewData(netPicList);
        }else{
            tvNewattachmentTitle.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }
    }

    private void initView() {
        TextMessageUtils.justifyTextString(tvMeasureTitle,5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle,5);
        TextMessageUtils.justifyTextString(tvPersonTitle,5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle,5);
        TextMessageUtils.justifyTextString(tvAhTitle,5);
        LawUtils.editTextViewSmooth(etExplain,R.id.et_explain);
        mediaNetAdapter=new MediaNetAdapter(this,R.layout.item_media_net_layout, netPicList);
        // Both grids show five items per row.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        // A delete tap removes the item at the adapter position from prevImages, the backing list,
        // and then rebinds the adapter.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    @OnClick(R.id.ll_attachment)
    public void onViewClicked() {
        // Expanding shows the person and term rows. It shows the attachment list and the
        // explanation only when initText found content for them. Collapsing hides those rows
        // again, while llAttachment itself stays visible.
        if(isFold){
            AnimatorUtils.RotateDown(ivFold);
            isFold=false;
            llAttachment.setVisibility(View.VISIBLE);
            llEntrustedTer.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);
            if(isAttachmentVisibility){
                rvAttachment.setVisibility(View.VISIBLE);
            }
            if(isVisibility){
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }
        }else {
            AnimatorUtils.RotateUp(ivFold);
            isFold=true;
            rvAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAttachmentExplain.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one launch in media: 1006 photo, 1003 audio, 1001 video
        // capture, 1002 local picker. A cancelled result adds nothing, but the adapter is still
        // refreshed at the end.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            String path = data.getStringExtra("IMG_LIST");
            prevImages.add(path);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            String soundPath = data.getStringExtra("IMG_LIST");
            prevImages.add(soundPath);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
                ArrayList<String> pics = data.getStringArrayListExtra("IMG_LIST");
                prevImages.addAll(pics);
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if(data.getStringExtra("VIDEO_LIST")!=null){
                prevImages.add(videoPath);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> pics = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(pics);
        }
        aImageAdapter.setNewData(prevImages);
    }
    @OnClick({R.id.add_audio, R.id.add_photo, R.id.add_video, R.id.add_local, R.id.tv_save})
    public void media(View view) {
        // Adding is refused once 9 items are held, while saving is refused only above 9. For
        // example, with 9 items add_photo shows the limit toast but tv_save goes on to submit.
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

        switch ((view.getId())) {
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss",false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                CaptureConfiguration photoConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", photoConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss",false);
                startActivityForResult(intent, 1001);
                break;

            case R.id.add_audio:
                intent = new Intent();
                // The recorder is told to write to a fixed file name under PathHolder.CATCH.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss",false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;

            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is capped at the remaining capacity, Constants.MAXPICSELECT minus the
                // items already held.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_save:
                // ignore repeated taps within 3 seconds
                if(System.currentTimeMillis()-lastClickTime>3000){
                    lastClickTime=System.currentTimeMillis();
                    // The timestamp is stored before the reason is checked, so a tap with an empty
                    // reason also starts the 3-second window.
                    backExplain = etBackExplain.getText().toString();
                    if(TextUtils.isEmpty(backExplain)){
                        CustomToast.showToastLong("请输入退回理由");
                        return;
                    }
                    // With attachments, http runs only later, from the upload callbacks, once the
                    // keys are collected. Without attachments the form is submitted at once with
                    // an empty list.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, ah);
                    }else{
                        http(prevImages);
                    }
                }
                break;
        }
    }

    /**
     * Resets the batch state, shows the progress dialog, then processes and uploads the files.
     * Completion is detected by counting callbacks in the callbacks below.
     */
    protected void upLoadPictureToOOS(ArrayList<String> paths, String caseNumber) {
        // A cancel left over from an earlier upload must not block this one, and the counter
        // and keys start from zero.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built on first use and reused afterwards. Each upload shows it again and
        // resets it to 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {

                    mProgressDialog = new MaterialDialog.Builder(mContext).title("上传进度")

                            .progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    switch (which) {
                                        case POSITIVE:
                                            // Cancel only raises the flag. Callbacks still arrive
                                            // and are counted, and the flag stops the final
                                            // submission.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // Paths are watermarked with the case number, then passed through generalThumbnail. The
        // size of the returned list, not paths.size(), sets how many callbacks end the batch.
        ArrayList<String> list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, paths, caseNumber));
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(int value) {
                // The reported value is applied to the dialog directly, outside runOnUiThread.
                mProgressDialog.setProgress(value);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // collect uploaded keys; submit once every file has finished
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }

                        // When a key already recorded as a thumbnail reports again, the most
                        // recently recorded thumbnail key is appended to fileList.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        // The first report of a thumbnail key only records it in thumbnailList. It
                        // reaches fileList only through the branch above.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        number = number + 1;
                        // Every success and failure callback counts, thumbnails included, against
                        // the size of the list that was handed to uploadPoint. For example, with 4
                        // entries in list the submission fires on the fourth report.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                // Submits the collected keys and posts a DeleFileBean that carries
                                // the processed local list.
                                http(fileList);
                                EventBus.getDefault().post(new DeleFileBean(list));
                            }
                            // Resetting here means a later stray callback starts a new count
                            // instead of firing again.
                            number = 0;
                            fileList.clear();


                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                // The error is built on the callback thread and shown on the UI thread.
                Error error = new Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any single failure marks the whole batch as not to be submitted, even if
                        // other files succeed.
                        handleError(error);
                        // A failed file counts toward the batch and keeps it from being submitted.
                        isDeleteUpdata = true;
                        number = number + 1;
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
     * Builds the return form. Its id is the task id, and lc holds fjsm from etExplain and czsm
     * from the reason. There is one fj entry per key, typed by LawUtils.atachmentType. An empty
     * list yields an empty fj array rather than null. The form is serialized with Gson and posted
     * as JSON.
     */
    private void http(ArrayList<String> fileList) {
        showDialog();
        BackSumbitBean backSumbitBean=new BackSumbitBean();
        backSumbitBean.setId(id);
        BackSumbitBean.LcBean lcBean=new BackSumbitBean.LcBean();
        lcBean.setFjsm(etExplain.getText().toString());
        lcBean.setCzsm(backExplain);

        List<BackSumbitBean.LcBean.FjBean> fjBeanList=new ArrayList<>();
        if(fileList.size()>0){
            for (int i = 0; i < fileList.size(); i++) {
                BackSumbitBean.LcBean.FjBean fjBean=new BackSumbitBean.LcBean.FjBean();
                fjBean.setFjlx(LawUtils.atachmentType(fileList.get(i)));
                fjBean.setCclj(fileList.get(i));
                fjBeanList.add(fjBean);
            }
        }
        lcBean.setFj(fjBeanList);
        backSumbitBean.setLc(lcBean);


        String  json = new Gson().toJson(backSumbitBean);
        PLog.i("devlog",TAG+"  "+json);
        // The loading dialog opened by showDialog is closed on both outcomes.
        HttpWorkUtils.getInstance().postJson(Constants.TASKBACKSUBMIT,json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                disDialog();
                // Only a non-empty message counts as done: the two task lists are told to refresh
                // and the screen closes. An empty message leaves the screen open with the dialog
                // closed.
                if(!TextUtils.isEmpty(result.message)){
                    EventBus.getDefault().post(new EventTaskDBL(true));
                    EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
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
