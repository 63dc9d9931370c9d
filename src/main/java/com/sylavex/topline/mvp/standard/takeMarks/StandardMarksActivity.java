/*
 * Screen for collecting evidence media for one case step. It reads the case and step id from its
 * intent. Each time it resumes, it fetches the existing record on a background thread, fills the
 * list adapter and stores the returned record key in pk. Picking a gallery image creates a
 * thumbnail and uploads the files under a progress dialog. Once every upload callback has reported
 * and nothing was cancelled or failed, it posts the collected object keys to the server and
 * reloads the list. The camera and video buttons instead pass the case, pk and step id to capture
 * screens.
 */
package com.sylavex.topline.mvp.standard.takeMarks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.adapters.UploadRecordAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 采集证据
 */
public class StandardMarksActivity extends BaseActivity implements UploadStatusDelegate{
    /**
     * Found in onCreate and handed to the adapter, which shows the record body entries.
     */
    ListView list;
    @OnClick(R.id.ll_selete_photo)//从库里选
    void selectPhoto() {
        // Opens the system picker over external images; the result comes back in onActivityResult
        // with request code 4, the only request code that method handles.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intentFromGallery, 4);
    }

    @OnClick(R.id.ll_photo)
    void takePhoto() {
        // Network state is read once, at the click, and passed to the camera screen as an extra.
        boolean isNetwork = NetWorkUtils.checkEnable(this);
        Intent intent = new Intent(this, FastCameraActivity.class);
        intent.putExtra("case", bean);
        intent.putExtra("pk", pk);
        intent.putExtra("specitemmid", specitemmid);
        intent.putExtra(Constants.IS_TAKE_MARK, true);
        intent.putExtra(Constants.IS_CATCH_FILE, true);
        intent.putExtra(Constants.IS_NETWORK, isNetwork);
        // The case bean's class loader is set on the extras so the Parcelable case can be rebuilt
        // when the extras are read.
        intent.setExtrasClassLoader(bean.getClass().getClassLoader());

        startActivity(intent);
    }

    @OnClick(R.id.ll_video1)
    void ll_video() {

        // 720p at high quality, with Integer.MAX_VALUE for both numeric limits so they are as high
        // as an int allows.
        CaptureConfiguration config = new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);

        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", config);
        intent.putExtra("case", bean);
        intent.putExtra("specitemmid", specitemmid);
        intent.putExtra("pk", pk);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra(Constants.IS_TAKE_MARK, true);
        intent.setExtrasClassLoader(bean.getClass().getClassLoader());

        // Every recording is written to the same fixed file name under PathHolder.CATCH.
        intent.putExtra("com.jmolsmobile.extraoutputfilename", PathHolder.CATCH + "test.mp4");
        startActivity(intent);
    }

    @OnClick(R.id.record_audio)
    void record_audio() {
        boolean isNetwork = NetWorkUtils.checkEnable(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("case", bean);
        bundle.putString("pk", pk);
        bundle.setClassLoader(bean.getClass().getClassLoader());
        bundle.putString("specitemmid", specitemmid);
        bundle.putBoolean(Constants.IS_TAKE_MARK, true);
        bundle.putBoolean(Constants.ISSHOW_LOOK_MEDIA, false);

        bundle.putBoolean(Constants.IS_NETWORK, isNetwork);
    }




    List<OnsiteForensicRecordBodyBean> datalist;
    UploadRecordAdapter mAdapter;
    CaseDetailBean bean;

    /**
     * Record key sent with uploads and to the capture screens; it stays "0" until
     * save2Http(HashMap) stores the key the server returns for this step.
     */
    String pk = "0";
    String specitemmid;


    /**
     * One FTPUtils instance, created in onCreate and shared with the adapter.
     */
    FTPUtils mFTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_marks);
        ButterKnife.bind(this);

        mFTP = new FTPUtils();

        // The case must be present: takePhoto, ll_video and httpUploadServer dereference bean
        // without a null check, while httpUploadTakeMarks returns early on null.
        bean = getIntent().getParcelableExtra("case");
        specitemmid = getIntent().getStringExtra("specitemmid");

        list = (ListView) findViewById(R.id.list_take_marks);
        TopViewLayout topview = (TopViewLayout) findViewById(R.id.topview);
        topview.setFinishActivity(this);

        datalist = new ArrayList<>();

        // The adapter gets the value pk has now, "0"; later assignments to the pk field do not
        // change the string it was given.
        mAdapter = new UploadRecordAdapter(this, 0, mFTP, pk);
        mAdapter.initializedSetters(list);
        mAdapter.notifyDataSetChanged();

        new Thread(){
            @Override
            public void run() {
            }
        }.start();
    }

    /**
     * Absolute path of the last picked file.
     */
    String path;
    /**
     * Object keys of this batch's uploaded files, which httpUploadTakeMarks joins into the files
     * parameter.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Number of upload callbacks, success or failure, counted so far in the current batch.
     */
    private int number;
    private MaterialDialog mProgressDialog;
    /**
     * Thumbnail object keys seen so far; unlike fileList, it is not reset between picks.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and data is read without a null check, so an OK
        // result must carry an Intent.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();

            if (requestCode == 4) {
                // A new pick clears any cancel, count or keys left over from the previous upload.
                isDeleteUpdata = false;
                number = 0;
                fileList.clear();

                // The dialog is built once and reused for later picks; its single positive button,
                // labelled as cancel, flags the batch so no server record is posted for it.
                if(mProgressDialog == null){
                    mProgressDialog =  new MaterialDialog.Builder(StandardMarksActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which){
                                        case NEUTRAL:
                                            break;
                                        case NEGATIVE:
                                            break;
                                        case POSITIVE:
                                            // Uploads already running continue; the flag only
                                            // stops the final record post and the thumbnail delete
                                            // event.
                                            isDeleteUpdata = true;
                                            if(mProgressDialog != null && mProgressDialog.getMaxProgress() < 100){
                                                mProgressDialog.dismiss();
                                            }
                                            Toast.makeText(StandardMarksActivity.this, "上传失败请到未上传查看", Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }

                // Shown only while the activity is not finishing, and set back to zero because the
                // reused dialog keeps the previous batch's progress.
                if(mProgressDialog != null && !isFinishing()){
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }

                // Turns the picked content Uri into a filesystem path, which must name an existing
                // file for the upload to start.
                String path = UriGetPathUtils.getPath(StandardMarksActivity.this, uri);

                final File file = new File(path);
                if (!file.exists()) {
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
                this.path = file.getAbsolutePath();

                ArrayList<String> selectedList = new ArrayList<>();
                selectedList.add(file.getAbsolutePath());

                // generalThumbnail gets a one-element list; the size of the returned list is the
                // number of callbacks that close the batch, for example two if it returns the
                // image and one thumbnail.
                final ArrayList<String> resultList = FTPUtils.generalThumbnail(selectedList);
                // Thumbnail keys from this batch, posted in a DeleFileBean event once the batch
                // completes without cancel or failure.
                final ArrayList<String> deletePath = new ArrayList<>();

                FTPUtils.uploadPoint(resultList, new HuaweiCallback() {
                    @Override
                    public void onprogress(int progress) {
                        // Unlike onSuccess and onFailure, progress is not posted to the UI thread
                        // before it is written to the dialog.
                        mProgressDialog.setProgress(progress);
                    }

                    @Override
                    public void onSuccess(final CompleteMultipartUploadResult data) {
                        // The bookkeeping runs on the UI thread, so the counters and lists are
                        // changed from one thread only.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Non-thumbnail keys go into fileList once each, so a repeated
                                // callback for the same key adds no duplicate.
                                if (!data.getObjectKey().contains("thumbnail_") && !fileList.contains(data.getObjectKey())) {
                                    fileList.add(data.getObjectKey());
                                }

                                // If this key is already a known thumbnail, the most recently
                                // recorded thumbnail key is appended to fileList, with no
                                // duplicate check.
                                if(thumbnailList.contains(data.getObjectKey())){
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }

                                // A thumbnail is recorded only after the check above has run, so
                                // its first appearance does not also add it to fileList.
                                if(data.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(data.getObjectKey())){
                                    thumbnailList.add(data.getObjectKey());
                                }

                                // Every thumbnail key, new or repeated, is queued for the delete
                                // event.
                                if(data.getObjectKey().contains("thumbnail_")){
                                    deletePath.add(data.getObjectKey());
                                }

                                // With two paths in resultList, the batch closes when number
                                // reaches 2, no matter which callback came last.
                                number++;
                                if (number >= resultList.size()) {
                                    if(mProgressDialog != null){
                                        mProgressDialog.dismiss();
                                    }

                                    // Skipped if the user pressed the dialog button or any upload
                                    // in this batch failed.
                                    if(!isDeleteUpdata) {
                                        httpUploadTakeMarks(fileList);

                                        EventBus.getDefault().post(new DeleFileBean(deletePath));
                                    }

                                    // Resets the counters for the next pick; thumbnailList is kept
                                    // across picks. httpUploadTakeMarks has already joined the
                                    // list into its files field before returning, and the posted
                                    // list is kept for the upload status update, so a new list is
                                    // started here.
                                    number = 0;
                                    fileList = new ArrayList<>();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(ObsException obsException) {
                        // A failure counts toward the batch and stops the server record.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isDeleteUpdata = true;
                                number++;
                                // The dialog closes if a failure is the last callback; number and
                                // fileList are not reset here, but the next pick clears them at
                                // the start of onActivityResult.
                                if (number >= resultList.size() && mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                Toast.makeText(StandardMarksActivity.this, "上传失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Set by the dialog's cancel button or a failed upload and checked once all upload callbacks
     * have reported.
     */
    private boolean isDeleteUpdata = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on a new thread each time the screen resumes, including on return from the picker
        // and the capture screens, so the list is fetched again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpUploadServer();
            }
        }).start();
    }


    /**
     * Fetch request for this step's record: case number, step id and case key, plus the location
     * before it is posted by save2Http(HashMap).
     */
    void httpUploadServer() {
        final HashMap<String, String> input = new HashMap<>();

        input.put("ah", bean.ah);
        input.put("specitemmid", specitemmid);
        input.put("ajbs", bean.ajbs);

        // If no fresh location arrives, the last position in PositionHold is used, read while
        // holding the lock on MainReportService.positionHold.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addressStr) {
                input.put("vposition", addressStr);
                input.put("vlat", String.valueOf(latitude));
                input.put("vlng", String.valueOf(longitude));

                save2Http(input);
            }

            @Override
            public void onFail(int errCode, String errStr) {
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
                save2Http(input);
            }
        });
    }

    /**
     * The reply body is parsed and applied inside runOnUiThread because the adapter must be
     * changed on the UI thread.
     */
    private void save2Http(HashMap<String, String> input) {
        HttpConnectionUtils.post(Constants.GET_TAKE_MARKS, input, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string before switching threads, so the UI-thread code
                // only parses text.
                final String str = response.body().string();

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                          try {
                            Gson gson = new Gson();
                            ResultBean<StandardMarkBean> bean = gson.fromJson(str, new TypeToken<ResultBean<StandardMarkBean>>() {}.getType());
                            // iserror is compared as the string "true"; on an error the message is
                            // shown, and pk and the list stay as they were.
                            if ("true".equals(bean.iserror)) {
                                CustomToast.showToast(StandardMarksActivity.this, "错误" + bean.message);
                                return;
                            }

                            // Stores the record key, so a later httpUploadTakeMarks posts under
                            // the same record, then adds the returned body entries to the adapter.
                            StandardMarksActivity.this.pk = bean.data.pkforensicrecord;
                            mAdapter.addHolders(bean.data.forensicRecordBody, true);
                            mAdapter.notifyDataSetChanged();
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the add-record request for a finished batch and attaches the location before posting
     * it.
     */
    void httpUploadTakeMarks(final ArrayList<String> path) {
        if (bean == null) return;

        final HashMap<String, String> input = new HashMap<>();

        StringBuilder filesPath = new StringBuilder();

        // Keys are joined with commas and no trailing separator: [a.jpg, b.jpg] gives
        // "a.jpg,b.jpg", one key gives that key alone, and a null or empty list gives "".
        if (path != null) {
            int length = path.size();
            for (int i = 0; i < length; i++) {
                filesPath.append(path.get(i));
                if (i == length - 1) continue;
                filesPath.append(",");
            }
        }
        input.put("files", filesPath.toString());

        input.put("ah", bean.ah);
        // The creator is the logged-in user's key from the application's user info.
        input.put("ccreator", ContextApplicationLike.getUserInfo(this).user_PK);
        input.put("ajbs", bean.ajbs);
        input.put("specitemmid", specitemmid);

        input.put("pk", pk);
        // itype is the value FTPUtils gives for the picture media type, so every record posted
        // from here is tagged as pictures.
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));

        // Location is added the same way as in httpUploadServer, falling back to PositionHold when
        // no fix arrives.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addressStr) {
                input.put("vposition", addressStr);
                input.put("vlat", String.valueOf(latitude));
                input.put("vlng", String.valueOf(longitude));

                save2Http(path, input);
            }

            @Override
            public void onFail(int errCode, String errStr) {
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
                save2Http(path, input);
            }
        });


    }

    /**
     * Posts the record through HttpWorkUtils with the same path list, which is used once the
     * server accepts it.
     */
    private void save2Http(final ArrayList<String> path, HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.TAKE_MARKS_ADD, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {
                try {
                    // The server message is shown first; only when iserror is false are the upload
                    // statuses for these paths updated in the local database and the list fetched
                    // again.
                    Util.postMessae(StandardMarksActivity.this.getApplicationContext(), data.message);
                    if(data.iserror)return;
                    DatabaseHelper.modifyUploadStatus(path, getApplicationContext());

                    httpUploadServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetBaseBean.class);
    }







    @Override
    public void onProgress(UploadInfo uploadInfo) {

    }

    @Override
    public void onError(UploadInfo uploadInfo, Exception exception) {

    }

    @Override
    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {

    }

    @Override
    public void onCancelled(UploadInfo uploadInfo) {

    }


}
