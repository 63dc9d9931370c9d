/*
 * Collects the handling result of a task (a success or failure choice, a text description, and
 * attached photos, audio and video) and posts it to the server. The launching intent supplies the
 * task id, the undertaker phone, ah and ajbs. Each capture screen returns paths that
 * onActivityResult appends to prevImages and dragImages, and the grid is refreshed through a
 * delayed handler message. On commit with attachments, the watermarked files and their thumbnails
 * are uploaded first, their callbacks collect object keys into fileList, and submission starts
 * once every generated file has reported. Without attachments, submission starts at once.
 * Submission joins the keys, adds location data, and on success finishes the activity with
 * RESULT_OK.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

public class DealWithResultActivity extends BaseActivity {

    /**
     * Built on dragImages, and it is told to redraw only through the notifyDataSetChanged calls in
     * initView and MyHandler.
     */
    AImageAdapter aImageAdapter;
    // 视频录制
    public final static int REQUEST_VIDEO = 1001;
    //录音
    public final static int REQUEST_AUDIO = 1003;
    // 本地选取
    public final static int REQUEST_LOCAL = 1002;
    // 拍照
    public final static int REQUEST_PIC = 1006;
    /**
     * Task id taken from the fkid extra and sent as fkId; it stays null if the extra is missing.
     */
    private String fkid;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.result_description)
    TextView resultDescription;
    @BindView(R.id.success_result)
    TextView successResult;
    @BindView(R.id.failed_result)
    TextView failedResult;

    /**
     * Read from the undertakerPhone extra and sent as transactorPhone.
     */
    private String undertakerPhone;
    private ItemTouchHelper itemTouchHelper;
    private Context mContext;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.meeting_content)
    EditText meetingContent;

    /**
     * Every attachment path in the order it was added, audio and video included; this is the list
     * uploaded on commit, and its size also limits how many photos the picker may add.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Receives the same paths as prevImages and backs the grid adapter; both lists are also handed
     * to MyCallBack together with the adapter.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    /**
     * Object keys of uploaded files, filled by the upload callbacks and joined into the fujian
     * field; cleared at the start and at the end of each batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * ah is passed to BitmapUtils.addWaterMark; both values are copied into caseBean in onCreate.
     */
    private String ah, ajbs;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Set by the progress dialog's cancel button or by any upload failure; while it is true, the
     * end of a batch does not submit.
     */
    private boolean isDeleteUpdata = false;
    private MaterialDialog mProgressDialog;
    /**
     * Keys containing thumbnail_ seen in upload callbacks; unlike fileList, it is not cleared
     * between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Counts upload success and failure callbacks for the current batch and is reset to 0 when
     * the batch starts and completes.
     */
    private int number;
    private CaseDetailBean caseBean;
    private LinearLayout mLinearLayout;
    /**
     * Used by the audio case; the video case declares its own local intent, which shadows this
     * field.
     */
    private Intent intent;
    /**
     * Time in ms of the last accepted commit click; it starts at 0, so the first commit always
     * passes the guard.
     */
    long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_with_result_layout);
        // Must follow setContentView so the annotated views exist; before this call topview and
        // the other bound fields are null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        Intent intentArgs = getIntent();
        fkid = intentArgs.getStringExtra("fkid");
        undertakerPhone = intentArgs.getStringExtra("undertakerPhone");
        ah = intentArgs.getStringExtra("ah");
        ajbs = intentArgs.getStringExtra("ajbs");
        caseBean = new CaseDetailBean();
        caseBean.ah = ah;
        caseBean.ajbs = ajbs;

        // Runs after the extras are read; the lists are still empty here, so the prevImages log
        // branch in initView does not fire on creation.
        initView();

    }

    private void initView() {
        aImageAdapter = new AImageAdapter(dragImages, this);
        // Three-column vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);

        if (prevImages.size()!=0){
            LogUtils.i("prevImages",prevImages.size()+prevImages.get(0));
        }

        // MyCallBack gets the adapter and both lists, and the ItemTouchHelper built on it is
        // attached to the grid; a long press on an item starts a drag through that helper.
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
        // Drives the tv strip: it is visible only while a drag is active, and its colour and text
        // switch with the delete state that the callback reports.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }
        });

        // Allows up to 10 recycled holders of view type 0 to be kept for reuse in this grid.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh message so it cannot run after the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }
    //0为任务处理失败，1为任务处理成功
    private String dealWithResult = "1";

    /**
     * Static, with only a weak reference to the activity, so a queued message does not keep a
     * finished activity alive; a message that arrives after the activity has been collected is
     * ignored.
     */
    private static class MyHandler extends Handler {
        //弱引用，在垃圾回收时灭有引用时会被系统回收
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DealWithResultActivity mainActivity = (DealWithResultActivity) reference.get();
            if (mainActivity != null) {
                // 2018 is the only code handled, and it comes from onActivityResult.
                if (msg.what == 2018) {
                    mainActivity.aImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Created during field initialisation; the no-argument Handler constructor binds it to the
     * main looper because the activity is constructed on the main thread.
     */
    private MyHandler myHandler = new MyHandler(this);
    MyCallBack myCallBack;

    @OnClick({R.id.success_result, R.id.failed_result, R.id.cancel_deal_with_result, R.id.commit_deal_with_result, R.id.iv_scene_evidence_photo, R.id.scene_evidence_video, R.id.scene_evidence_local,R.id.scene_evidence_record_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.success_result://任务完成
                // The two buttons act as a toggle: the chosen one gets onsite_command3, the other
                // gets onsite_command2, and dealWithResult becomes the type value sent with the
                // result.
                successResult.setBackgroundResource(R.drawable.onsite_command3);
                failedResult.setBackgroundResource(R.drawable.onsite_command2);
                dealWithResult = "1";
                break;
            case R.id.failed_result://任务未完成
                successResult.setBackgroundResource(R.drawable.onsite_command2);
                failedResult.setBackgroundResource(R.drawable.onsite_command3);
                dealWithResult = "0";
                break;
            case R.id.cancel_deal_with_result://取消返回
                finish();
                break;
            case R.id.commit_deal_with_result://提交任务处理结果
                // Commits closer than 3000 ms to the last accepted one are ignored, and a rejected
                // click does not move lastClickTime. For example, after a click accepted at 10000,
                // a click at 12500 is dropped and one at 13100 goes through.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 3000L) {
                    break;
                }
                lastClickTime = currentTimeMillis;

               // With attachments, saveResultHttp is not called here; it runs from the upload
               // callback once the batch completes.
               if (prevImages.size() > 0) {//有照片则先上传照片
                    upLoadPictureToOOS(prevImages);
                } else {//没有照片，不需要上传，直接提交任务处理结果
                    saveResultHttp(fileList);
                }
                break;
            case R.id.iv_scene_evidence_photo://拍照
                // The photo allowance is 9 minus every attachment already held, audio and video
                // included; for example, 2 photos and 1 video leave room for 6.
                MultiImageSelector.create()
                        .showCamera(true) // show camera or not. true by default
                        .count(9 - prevImages.size()) // max select image size, 9 by default. used width #.multi()
                        .multi() // multi mode, default mode;
                        .start(this, REQUEST_PIC);
                break;
            case R.id.scene_evidence_record_audio://录音
                intent = new Intent();
                // The recorder gets a cache path ending in test.m4a and is_upload_osss false; the
                // path it produces comes back as the IMG_LIST string extra.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO);
                break;
            case R.id.scene_evidence_video://录像
                // 720p at high quality, with Integer.MAX_VALUE for both numeric arguments; the
                // capture screen returns image paths in IMG_LIST and one video path in VIDEO_LIST.
                CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss",false);
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
            case R.id.scene_evidence_local://本地
                // The local picker is opened with is_interview true and answers with an IMG_LIST
                // array.
                Intent spcdCasePref = new Intent(this, LocaleMediaFileTypeActivity.class);
                spcdCasePref.putExtra("is_interview", true);
                startActivityForResult(spcdCasePref, REQUEST_LOCAL);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "-" is removed everywhere in each picked path, including directory names, e.g.
        // "IMG-1-2.jpg" becomes "IMG12.jpg". The list takes the new path only when renameTo
        // succeeds; otherwise the original path is kept.
        if (requestCode == REQUEST_PIC && resultCode == Activity.RESULT_OK) {//拍照
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");

            for (int i = 0; i <= select_result.size() - 1; i++) {
                File f = new File(select_result.get(i));
                String renamePath = select_result.get(i).replace("-", "");
                boolean renameTo = f.renameTo(new File(renamePath));
                Log.i("manny", renameTo + "");
                if (renameTo) {
                    select_result.set(i, renamePath);
                }
            }
            // The same paths are appended to both lists in the same order.
            prevImages.addAll(select_result);
            dragImages.addAll(select_result);
        }
        if (requestCode == REQUEST_AUDIO && resultCode == Activity.RESULT_OK) {//录音
            String simple_name = data.getStringExtra("IMG_LIST");
            // An empty or missing path from the recorder is skipped.
            if (!TextUtils.isEmpty(simple_name)) {
                prevImages.add(simple_name);
                dragImages.add(simple_name);
            }
        }
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {//视频
            // Image paths are appended before the single video path, in both lists.
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            dragImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            String path = data.getStringExtra("VIDEO_LIST");
            prevImages.add(path);
            dragImages.add(path);
        }
        if (requestCode == REQUEST_LOCAL && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");//本地
            prevImages.addAll(imgList);
            dragImages.addAll(imgList);
        }
        // Queued for every result, cancelled ones included; after the 500 ms delay, myHandler
        // refreshes the grid adapter.
        myHandler.sendEmptyMessageDelayed(2018, 500);
    }


    /**
     * Uploads the watermarked files and their thumbnails. Completion is detected by counting
     * success and failure callbacks against the number of generated files.
     */
    private void upLoadPictureToOOS(ArrayList<String> picList) {
        // A cancel from an earlier batch must not suppress this one, and the counter and keys
        // start from zero.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused across batches; its max is 100, and its button only
        // flags the batch as cancelled.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // The flag stops submission when the last callback arrives;
                                    // uploads already started keep reporting and are still
                                    // counted.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();

            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Shown only while the activity is not finishing; progress restarts at 0 for each batch.
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        // 添加水印后生成缩略图
        final ArrayList list11 = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), picList, ah));
        // The batch is treated as complete once onSuccess and onFailure together have fired
        // list11.size() times.
        FTPUtils.uploadPoint(list11, new HuaweiCallback() {

            @Override
            public void onprogress(int progress) {
                // Passes the reported value straight to the dialog, whose max is 100.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult result) {
                // Both result callbacks do their bookkeeping on the UI thread, so number and the
                // lists are changed from one thread only.
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Each non-thumbnail key is added to fileList at most once.
                                if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                                    fileList.add(result.getObjectKey());
                                }
                                // If this key was already recorded as a thumbnail, the last
                                // recorded thumbnail key is appended to fileList.
                                if (thumbnailList.contains(result.getObjectKey())){
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }

                                // A new thumbnail key is remembered in thumbnailList but is not
                                // added to fileList by this step.
                                if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                                    thumbnailList.add(result.getObjectKey());
                                }

                                number = number + 1;
                                // Example: if list11 has 4 entries, the fourth callback dismisses
                                // the dialog and, if nothing was cancelled or failed, submits
                                // fileList and posts a DeleFileBean carrying list11.
                                if (number >= list11.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    if (!isDeleteUpdata) {
                                        saveResultHttp(fileList);
                                        EventBus.getDefault().post(new DeleFileBean(list11));
                                    }

                                    // Runs after saveResultHttp has already joined the keys into
                                    // its string, so clearing fileList here does not change the
                                    // request.
                                    number = 0;
                                    fileList.clear();

                                }
                            }
                        }
                );

            }

            @Override
            public void onFailure(ObsException exception) {
                // A failed part shows a generic server error with code 50, counts toward the batch
                // and keeps it from being submitted.
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        isDeleteUpdata = true;
                        number = number + 1;
                        // When a failure is the last callback, the batch ends with nothing
                        // submitted and no DeleFileBean posted.
                        if (number >= list11.size()) {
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
     * 提交任务处理结果
     */
    private void saveResultHttp(ArrayList<String> fileList) {
        // Shown before the location lookup; both callbacks of postResultHttp hide it with
        // disDialog.
        showDialog();

        HashMap<String, String> input = new HashMap<>();

        // Keys are joined with commas and no trailing separator: [a.jpg, b.mp4] gives a.jpg,b.mp4,
        // and a null or empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                String s = fileList.get(i);
                stringBuilder.append(s);
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
        }


        input.put("transactorPhone", undertakerPhone);
        input.put("fkId", fkid);//任务id
        input.put("fujian", stringBuilder.toString());//附件
        input.put("content", meetingContent.getText().toString().trim());//处理内容
        // type is 1 or 0 from the toggle, and it stays 1 unless failed_result was tapped.
        input.put("type", dealWithResult); //任务结论
        // The transactor id and name come from the shared ContextApplicationLike.userInfoBean.
        input.put("transactor", ContextApplicationLike.userInfoBean.user_id);
        input.put("transactorName", ContextApplicationLike.userInfoBean.user_Name);
        //生成经纬度
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                // A location fix fills position, lat and lng; the fallback below uses vposition,
                // vlat and vlng instead, so the request carries different keys in the two cases.
                input.put("position", address);
                input.put("lat", latitude + "");
                input.put("lng", longitude + "");
                postResultHttp(fileList, input);
            }

            @Override
            public void onFail(int errorInfo, String errorMessage) {
                // Reads the three PositionHold values inside one synchronized block on
                // MainReportService.positionHold.
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);//vposition
                    input.put("vlat", "" + PositionHold.latitude);//latitude
                    input.put("vlng", "" + PositionHold.longitude);//longitude
                }
                postResultHttp(fileList, input);
            }
        });
    }

    private void postResultHttp(ArrayList<String> fileList, HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.ENTRUSTED_TRANSACT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        Util.postMessae(getApplicationContext(), "添加成功");
                        // RESULT_OK tells the caller the result was saved, and the activity then
                        // closes.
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
                        disDialog();
                        // The server's error is replaced by a generic error with code 50, as on
                        // the upload failure path; the activity stays open, so commit can be
                        // pressed again once the 3-second guard has passed.
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, getString(R.string.serve_fail));
                       handleError(error);
                    }
                });

            }
        }, GetBaseBean.class);
    }
}
