/*
 * Captures photos with a CameraView from the on-screen shutter or a hardware camera-key broadcast,
 * saves each one as a half-quality JPEG, and then either returns its path to the caller or sends
 * it through an upload chain. The camera callback writes the file on a pool thread and then picks
 * a route. The first route returns the path. The second watermarks and uploads the picture, then
 * registers it with the server in several chained requests that share the `input` map. The third
 * queues it in the local upload table when there is no network. The `file`, `lastPath`, `input`
 * and `pk` fields carry state between these steps, and each failure ends in savePiture so the
 * capture is queued rather than dropped.
 */
package com.sylavex.topline.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cw.showcase.showcaseview.ShowcaseView;
import com.google.android.cameraview.CameraView;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.ThreadTask;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FastCameraActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.lay_camera)
    LinearLayout cameraLY;
    public static final String TAG = "FastCameraActivity";
    private static final int[] FLASH_OPTIONS = {3, 0, 1};
    private static final int[] FLASH_ICONS = {R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on};
    private static final int[] FLASH_TITLES = {R.string.flash_auto, R.string.flash_off, R.string.flash_on};
    @BindView(R.id.camera_view)
    View uvcCameraTextureView;
    CaseDetailBean caseBean;
    private Context mContext;
    private CameraView mCameraView;
    /**
     * Set true when the camera opens and after each picture arrives, and false right after the
     * button triggers a capture, so a second tap cannot start a capture while one is still
     * pending.
     */
    private boolean safeToTakePicture = false;
    /**
     * Request body that httpUploadServer, getlocation and getForensicRecordPK fill one after
     * another before addFRGetPK and loadhttp post it; nothing here clears it, so each new capture
     * overwrites the same keys.
     */
    public HashMap<String, String> input = new HashMap<>();
    private File file;
    String lastPath;
    ImageView image;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Shared by the shutter button and the camera-key receiver, so the two sources together allow
     * at most one capture per DIFFRENCE milliseconds.
     */
    long lastClickTime;
    @BindView(R.id.look_pictures)
    View look_pictures;
    /**
     * Chooses the save folder in onPictureTaken: PathHolder.CATCH when true, PathHolder.TEMP
     * otherwise.
     */
    boolean isCtachFile;
    DatabaseHelper mHelper;
    IncidentType measure;
    /**
     * Debounce window in milliseconds; a tap at 1000 ms after the last accepted one is ignored,
     * one at 1501 ms is accepted.
     */
    public static final int DIFFRENCE = 1500;
    private Handler mBackgroundHandler;
    private int mCurrentFlash;
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * fileList collects the uploaded object keys of one batch for httpUploadServer and is cleared
     * once the batch completes; thumbnailList remembers thumbnail keys across batches.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    /**
     * Absolute paths already queued by savePiture during this activity's life, used to skip
     * duplicate inserts.
     */
    private List<String> localFileList = new ArrayList<>();
    /**
     * When false, a capture skips all uploading and the activity finishes with the picture path as
     * its result.
     */
    private boolean isUploadOOS = true;
    /**
     * Forensic record key from the last successful getForensicRecordPK or addFRGetPK; both reset
     * it to empty before their request.
     */
    String pk = "";
    private boolean isRequest = false;
    private boolean isPreview = false;

    /**
     * Reads the launch options from the intent, wires the buttons and camera callback, and
     * registers the key-event receiver that onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_camera_layout);
        ButterKnife.bind(this);
        mContext = this;
        mCameraView = findViewById(R.id.camera);
        image = findViewById(R.id.image);
        Intent intent = getIntent();
        mHelper = DatabaseHelper.getDaoHelp(this);
        boolean isShowLook = intent.getBooleanExtra(Constants.ISSHOW_LOOK_MEDIA, true);
        isCtachFile = intent.getBooleanExtra(Constants.IS_CATCH_FILE, false);
        // A measure is only read when a case is also supplied; without a case both stay null and
        // the upload chain stops at httpUploadServer.
        if (intent.hasExtra("case")) {
            caseBean = intent.getParcelableExtra("case");
            if (intent.hasExtra("measure")) {
                measure = intent.getParcelableExtra("measure");
            }
        }
        // Incident-reporting mode hides the media list and shows a commit button that returns the
        // last written picture path to the caller.
        if (intent.getBooleanExtra(Constants.IS_INCIDENT_REPORTING, false)) {
            isShowLook = false;
            ImageView commit = findViewById(R.id.commit);
            commit.setVisibility(View.VISIBLE);
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before any picture has been written lastPath is null, so the tap does
                    // nothing rather than returning an empty result.
                    if (!TextUtils.isEmpty(lastPath)) {
                        Intent data = new Intent();
                        data.putExtra("path", lastPath);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }
            });
        }
        if (!isShowLook) {
            look_pictures.setVisibility(View.GONE);
        } else {
            look_pictures.setVisibility(View.VISIBLE);
        }
        // Defaults to true when the extra is absent.
        if (intent.hasExtra("is_upload_osss")) {
            isUploadOOS = intent.getBooleanExtra("is_upload_osss", true);
        }
        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.look_pictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(FastCameraActivity.this, MediaFileListActivity.class);
                intent1.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                startActivity(intent1);
            }
        });

        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        mCameraView.setAutoFocus(true);
        mCameraView.setFlash(CameraView.FLASH_OFF);

        // Listens for key-event broadcasts so a hardware camera key can trigger a capture; the
        // matching unregister is in onDestroy.
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.KEY_EVENT"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the preview only when camera permission is held; otherwise it shows the rationale
     * dialog or asks directly, and the camera starts on a later resume once permission is granted.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ConfirmationDialogFragment.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION, R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
        // The shutter listener is set on every resume, replacing the previous one with the same
        // object.
        findViewById(R.id.take_picture).setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onPause() {
        // The camera is released before the activity pauses so it is not held while another screen
        // is in front.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        // quitSafely, available from API 18, lets messages already due run before the looper
        // stops; older versions fall back to quit, which drops them.
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String FRAGMENT_DIALOG = "dialog";

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A request for exactly one permission must come back with exactly one result.
            // Anything else, such as an interrupted request, is ignored.
            if (permissions.length != 1 || grantResults.length != 1) {
                return;
            }
            // Only a denial is reported here; a grant is picked up when onResume runs again and
            // starts the camera.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.camera_permission_not_granted,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Camera events arrive here; onPictureTaken is where every capture starts its save and upload
     * work.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            safeToTakePicture = true;
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Re-enables the shutter as soon as data arrives, before the file is written.
            safeToTakePicture = true;
            Log.d(TAG, "onPictureTaken " + data.length);
            // Folder is created on demand; the name uses a timestamp, for example
            // picture_<timestamp>.jpg.
            String path = !isCtachFile ? PathHolder.TEMP : PathHolder.CATCH;
            File file1 = new File(path);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            // `file` is a single field that each capture overwrites. gbtc and the upload chain's
            // savePiture read the field, while the writer keeps its own copy of this capture's file.
            final File picture = new File(path, "picture_" + Util.getTimeStampString() + ".jpg");
            file = picture;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the capture overlay that the shutter or camera key made visible.
                    cameraLY.setVisibility(View.GONE);
                }
            });
            // gbtc runs in parallel with the file write and reads only the file name, so the file
            // does not need to exist yet.
            ThreadTask.getInstance().executorNetThread(() -> gbtc(), 1);
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    OutputStream os = null;
                    try {
                        Bitmap bitmap = Utils.compressByteArray(data);
                        os = new FileOutputStream(picture);
                        // Re-encodes the decoded bitmap as JPEG at quality 50 to shrink the file
                        // before it is scanned or uploaded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Set after the stream is closed, so the commit button and upload only see a
                    // path whose write has finished.
                    lastPath = picture.getAbsolutePath();
                    // Makes the new picture visible to the media library.
                    LawUtils.scanFile(mContext, lastPath);
                    if (!isUploadOOS) {
                        Intent intent = new Intent();
                        intent.putExtra("IMG_LIST", picture.getAbsolutePath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // With a network the single picture goes to uploadToFTP; without one it is
                        // queued locally and the user is told where to find it.
                        if (NetWorkUtils.checkEnable(FastCameraActivity.this)) {
                            ArrayList<String> pathList = new ArrayList<>();
                            pathList.add(lastPath);
                            uploadToFTP(pathList);
                        } else {
                            savePiture(picture);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(FastCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
            });
        }

    };

    /***
     * 上传图片到FTP
     */
    private void uploadToFTP(ArrayList<String> path) {
        // The upload chain runs in this order: upload, then httpUploadServer, then getlocation,
        // then getForensicRecordPK, then addFRGetPK if needed, then loadhttp. Every failing step
        // ends in savePiture, so the picture is queued locally instead of lost. Without a case the
        // watermark gets an empty case number.
        fileList.clear();
        // Each path gets a watermarked copy, and thumbnails are made from those copies; the
        // thumbnail list's size is the number of successes the batch waits for.
        ArrayList<String> waterPastths = BitmapUtils.addWaterMark(getBaseContext(), path, caseBean != null ? caseBean.ah : "");
        ArrayList<String> thumbnail = FTPUtils.generalThumbnail(waterPastths);
        FTPUtils.uploadPoint(thumbnail, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                // Progress is forwarded only if a progress dialog exists.
                if (mProgressDialog != null) mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult result) {
                // Success callbacks are moved to the UI thread so fileList, thumbnailList and
                // number are changed on one thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A key without "thumbnail_" is added to fileList once.
                        if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                            fileList.add(result.getObjectKey());
                        }
                        // A key already seen in thumbnailList adds the most recently recorded
                        // thumbnail key to fileList.
                        if (thumbnailList.contains(result.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // A thumbnail key is recorded the first time it appears.
                        if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                            thumbnailList.add(result.getObjectKey());
                        }

                        PLog.d("camdev", "getUploadFilePath = " + result.getObjectUrl());
                        number++;
                        // When successes reach the expected count (for one picture, the size of
                        // the thumbnail list), the batch is treated as complete.
                        if (number >= thumbnail.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                // httpUploadServer joins fileList into the request before the
                                // clear below runs, so clearing afterwards does not empty the sent
                                // value.
                                httpUploadServer(fileList);
                                // Tells listeners which generated thumbnail files belong to the
                                // finished batch.
                                EventBus.getDefault().post(new DeleFileBean(thumbnail));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException obsException) {
                savePiture();
            }
        });
    }

    /**
     * Without a case there is no record to attach to, so uploaded files are not reported to the
     * server.
     */
    void httpUploadServer(ArrayList<String> files) {
        if (caseBean == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the keys with commas, for example ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg"; a null
        // or empty list gives "".
        if (files != null) {
            int count = files.size();
            for (int i = 0; i < count; i++) {
                sb.append(files.get(i));
                if (i != (count - 1)) {
                    sb.append(",");
                }
            }
        }
        input.put("files", sb.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getUserInfo(this).user_PK);
        input.put("ajbs", caseBean.ajbs);
        input.put("sbhm", Utils.getDivicesNumbr(this));
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));
        // Continues the chain; getlocation adds the position fields and then asks for the record
        // key.
        getlocation();
    }

    private boolean isDeleteUpdata = false;

    /**
     * This queues the current `file` (or the given capture) for a later upload. localFileList keeps
     * it from being queued twice while this activity lives. A missing case or measure leaves those
     * fields null. The record describes one file: position 1 of a total of 1, with upload_state 1.
     */
    private void savePiture() {
        savePiture(file);
    }

    private void savePiture(File file) {
        if (localFileList.contains(file.getAbsolutePath())) {
            return;
        }
        localFileList.add(file.getAbsolutePath());
        UploadFileBeanDao uploadFileBeanDao = new UploadFileBeanDao(this);
        UploadFileBean uploadFileBean = new UploadFileBean();
        uploadFileBean.ah = caseBean != null ? caseBean.ah : null;
        uploadFileBean.ajbs = caseBean != null ? caseBean.ajbs : null;
        uploadFileBean.upload_state = 1;
        uploadFileBean.judgeID = ContextApplicationLike.getUserInfo(this).user_id;
        uploadFileBean.createTime = System.currentTimeMillis();
        uploadFileBean.measureType = measure != null ? measure.value : null;
        uploadFileBean.measureName = measure != null ? measure.label : null;
        uploadFileBean.unitCode = ContextApplicationLike.getUserInfo(this).unit_code;
        uploadFileBean.position = 1;
        uploadFileBean.total = 1;
        uploadFileBean.uuid = System.currentTimeMillis();
        uploadFileBean.path = file.getAbsolutePath();
        uploadFileBeanDao.insert(uploadFileBean);
        // The event with isuplodenum set tells listeners that the pending-upload count has
        // changed.
        NumChangeBean numChangeBean = new NumChangeBean();
        numChangeBean.isuplodenum = true;
        EventBus.getDefault().post(numChangeBean);
    }

    /**
     * A message with what 1 and a byte array in obj has that array written to the current `file`;
     * other messages only reach the default handling.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                byte[] data = (byte[]) msg.obj;
                threadTofitles(data);
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Writes the image on a new thread to whatever `file` points at when the thread runs, so a
     * later capture can change the target.
     */
    public void threadTofitles(final byte[] data) {
        new Thread() {

            @Override
            public void run() {
                OutputStream os = null;
                try {
                    Bitmap bitmap = Utils.compressByteArray(data);
                    os = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                    // lastPath moves only after compress returns without an IOException.
                    lastPath = file.getAbsolutePath();
                } catch (IOException e) {
                    // ignored; the stream is closed below
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    private void showShortMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the shutter button: debounced by DIFFRENCE, then either a CameraView capture or the
     * preview-mode path.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.take_picture) {
                if (System.currentTimeMillis() - lastClickTime > DIFFRENCE) {
                    lastClickTime = System.currentTimeMillis();
                    PLog.i(TAG, "isPreview..........." + isPreview);
                    if (!isPreview) {
                        // Captures only once the camera is open and no capture is pending, then
                        // shows the overlay that onPictureTaken hides again.
                        if (mCameraView != null && safeToTakePicture) {
                            mCameraView.takePicture();
                            cameraLY.setVisibility(View.VISIBLE);
                            safeToTakePicture = false;
                        }
                    } else {
                        ShowcaseView();
                        usbCameraTakePicture();
                    }
                }
            }
        }
    };

    //广播监听
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        // Accepts camera-key events from the broadcast and captures with the same debounce as the
        // button.
        @Override
        public void onReceive(Context context, Intent intent) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            PLog.d("camdev", String.valueOf(event.getKeyCode()));
            // Key code 27 is KeyEvent.KEYCODE_CAMERA.
            if (event.getKeyCode() == 27) {
                if (System.currentTimeMillis() - lastClickTime > DIFFRENCE) {
                    lastClickTime = System.currentTimeMillis();
                    // Unlike the button, this path checks that the activity is resumed instead of
                    // safeToTakePicture, and calls start before taking the picture.
                    if (mCameraView != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        mCameraView.start();
                        mCameraView.takePicture();
                        cameraLY.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };


    /**
     * Permission rationale dialog; its inputs are kept in the arguments bundle so they survive the
     * fragment being recreated.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {

        private static final String ARG_MESSAGE = "message";
        private static final String ARG_PERMISSIONS = "permissions";
        private static final String ARG_REQUEST_CODE = "request_code";
        private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

        public static ConfirmationDialogFragment newInstance(@StringRes int message,
                                                             String[] permissions, int requestCode, @StringRes int notGrantedMessage) {
            ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_MESSAGE, message);
            args.putStringArray(ARG_PERMISSIONS, permissions);
            args.putInt(ARG_REQUEST_CODE, requestCode);
            args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // OK asks for the stored permissions with the stored request code, so the answer goes
            // to the activity's onRequestPermissionsResult; Cancel only shows the not-granted
            // message.
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The permission array is required; a missing one throws instead of
                            // sending an empty request.
                            String[] permissions = args.getStringArray(ARG_PERMISSIONS);
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions,
                                    args.getInt(ARG_REQUEST_CODE));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getActivity().getApplicationContext(),
                                            args.getInt(ARG_NOT_GRANTED_MESSAGE),
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                    .create();
        }

    }

    /**
     * Called only from httpUploadServer after its case check, so caseBean is set here; every
     * outcome continues to getForensicRecordPK.
     */
    public void getlocation() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lng, double lat, String address) {
                if (!TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(lng));
                    input.put("vlng", String.valueOf(lat));
                    getForensicRecordPK(caseBean.ajbs, measure != null ? measure.value : "", DateUtil.getSimpleDateToStriping());
                } else {
                    // An empty address and a failed lookup both store empty strings, so later
                    // requests always carry the three position keys.
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getForensicRecordPK(caseBean.ajbs, measure != null ? measure.value : "", DateUtil.getSimpleDateToStriping());
                }
            }

            @Override
            public void onFail(int code, String error) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getForensicRecordPK(caseBean.ajbs, measure != null ? measure.value : "", DateUtil.getSimpleDateToStriping());
            }
        });
    }


    /**
     * Looks up an existing record for the judge, case, measure type and date using its own small
     * map, not the shared input.
     */
    public void getForensicRecordPK(String ajbs, String measuretype, String createtime) {
        HashMap<String, String> input = new HashMap<>();
        input.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
        input.put("ajbs", ajbs);
        input.put("measuretype", measuretype);
        input.put("createtime", createtime);
        PLog.d(TAG, "getForensicRecordPK");
        // Cleared first so a failed lookup cannot leave the previous capture's key in place.
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsBean) {
                PLog.d(TAG, "onSuccess");
                // An error flag or empty data means no usable key, so a new record is created
                // instead.
                if (theOnsiteForensicsBean.iserror || theOnsiteForensicsBean == null || TextUtils.isEmpty(theOnsiteForensicsBean.data)) {
                    addFRGetPK();//返回了空pk
                } else {
                    pk = theOnsiteForensicsBean.data;
                    // The key goes into the shared input so loadhttp attaches the picture to this
                    // record.
                    FastCameraActivity.this.input.put("frPK", theOnsiteForensicsBean.data);
                    loadhttp();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                PLog.e(TAG, "onFail");
                addFRGetPK();
            }

        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Creates a record by posting the whole shared input (files, case, device, location); only a
     * non-empty key lets the chain continue, and any other outcome queues the picture.
     */
    public void addFRGetPK() {
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean theOnsiteForensicsAddBean) {

                if (theOnsiteForensicsAddBean.iserror || theOnsiteForensicsAddBean == null || TextUtils.isEmpty(theOnsiteForensicsAddBean.data)) {
                    savePiture();
                    return;
                }
                pk = theOnsiteForensicsAddBean.data;
                FastCameraActivity.this.input.put("frPK", theOnsiteForensicsAddBean.data);
                loadhttp();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                savePiture();
            }

        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Final step: posts the shared input, now holding frPK, to attach the uploaded files to the
     * record.
     */
    public void loadhttp() {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(bean.message);
                        // On success the server's message is shown and gbtc runs a second time for
                        // this capture.
                        ThreadTask.getInstance().executorNetThread(() -> gbtc(), 1);
                    }
                });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast("网络或服务器异常，图片已保存，请到未上传查看");
                    }
                });
                // A failed attach still queues the picture for a later retry from the local list.
                savePiture();

            }
        }, GetBaseBean.class);

    }

    /**
     * Count of upload successes in the current batch; reset to zero once the batch completes.
     */
    private int number;


    /**
     * Shows a one-image overlay that removes itself after 1000 ms, or sooner when touched.
     */
    public void ShowcaseView() {
        ShowcaseView.Builder builder = new ShowcaseView.Builder(this)
                .setDismissOnTouch(true)
                .addImage(R.drawable.img_show_case, 5, 5, 1, true)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {
                        PLog.i(TAG, "onDisplay..............");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showcaseView.removeFromWindow();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDismiss(ShowcaseView showcase) {
                        showcase.removeFromWindow();
                    }
                });
        ShowcaseView showcaseVieww = builder.build();
        showcaseVieww.show();

    }

    //自动拍照
    public void usbCameraTakePicture() {

    }

    /**
     * Sends a report with the user id, unit code, current picture file name and current time; it
     * reads the `file` field, so it must run after onPictureTaken has set it.
     */
    public void gbtc() {
        Map<String, String> paramsExec = new HashMap<>();
        paramsExec.put("app", "reapp");
        paramsExec.put("action", "tp");
        paramsExec.put("uid", ContextApplicationLike.getNewsLoginBean(this).getData().getId());
        paramsExec.put("courtid", ContextApplicationLike.getUserInfo(mContext).unit_code);
        paramsExec.put("filename", file.getName());
        paramsExec.put("tt", String.valueOf(System.currentTimeMillis()));
        HttpWorkUtils.postFYY(Constants.HOST_FYY + "gbdata", paramsExec);
    }
}
