/*
 * Records microphone audio into an m4a file in a temp folder, started and stopped by the round
 * button or by a hardware key broadcast. When a recording stops, the file path either goes back to
 * the caller as the activity result, is uploaded through FTPUtils and then registered with the
 * server, or is queued locally through saveAudio as a pending upload record plus an EventBus count
 * event. Every failure along the upload and registration chain falls back to that local queue.
 * Registration has two routes: take-marks posts the uploaded keys with a location to one endpoint,
 * while the forensic route fills the shared input map, looks up or creates a forensic record key,
 * then posts the attachment. localFileList stops one path from being queued twice, and
 * mStartRecording records whether the next toggle starts or stops.
 */
package com.sylavex.topline.mvp.newrecorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnykov.fab.FloatingActionButton;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.MediaSelectReturn;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The recording state is spread over mRecorder, mStartRecording and mFilePath, and the UI
 * callbacks and network callbacks all read and change these fields.
 */
public class NewRecoderActivity extends BaseActivity {

    private FloatingActionButton mRecordButton = null;
    private TextView mRecordingPrompt;
    private int mRecordPromptCount = 0;

    /**
     * True means the next toggle starts a recording. The button and key handlers flip it after
     * each onRecord call, and onStop and onKeyDown read it to tell whether a recording is running.
     */
    private boolean mStartRecording = true;
    private boolean mPauseRecording = true;

    private Chronometer mChronometer = null;
    long timeWhenPaused = 0;

    /**
     * Stays true unless the launch bundle has a "case" entry; when false, uploads show a progress
     * dialog.
     */
    boolean isFast=true;
    /**
     * Holds paths already queued or being uploaded; saveAudio returns early for any path found
     * here, so a path gets a second local record only after a failure or cancel handler removes it
     * first.
     */
    private List<String> localFileList = new ArrayList<>();
    /**
     * Collects uploaded object keys that are joined with commas into the "files" request field; it
     * is cleared at the start of each upload and after all parts succeed.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Stores thumbnail object keys as they succeed; it is kept for the whole life of the activity
     * and is not cleared between uploads.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private boolean isUp = false;

    /**
     * mFileName is the display name written to DBHelper, while mFilePath is the real output file;
     * if prepare fails, mFilePath is set back to null.
     */
    private String mFileName = null;
    private String mFilePath = null;

    private MediaRecorder mRecorder = null;

    private DBHelper mDatabase;

    /**
     * Set just after MediaRecorder.start() returns, and read by stopRecording to work out the
     * duration.
     */
    private long mStartingTimeMillis = 0;
    private long mElapsedMillis = 0;
    private int mElapsedSeconds = 0;
    private RecordingService.OnTimerChangedListener onTimerChangedListener = null;
    private static final SimpleDateFormat mTimerFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private Timer mTimer = null;
    private TimerTask mIncrementTimerTask = null;

    private Button btnPauses;

    /**
     * Built lazily on the first non-fast upload and reused for later recordings.
     */
    private MaterialDialog mProgressDialog;

    private MediaSelectReturn returns;

    /**
     * Read from the "rebackSave" key with a default of true, but stays false when the arguments
     * bundle is absent; it gates the saved toast and the auto-save in onStop.
     */
    boolean mRebackSave;
    /**
     * Read from the "is_upload_osss" extra with a default of true; when false, the path is handed
     * back as a result instead of being uploaded or queued.
     */
    private boolean isUploadOOS=true;

    CaseDetailBean caseBean;//案件

    IncidentType measure;//取证方式

    /**
     * Reset to "" before each forensic record lookup or creation and filled from the response; the
     * take-marks request sends whatever value it last held.
     */
    private String pk;
    //json参数，上传服务器需要

    final HashMap<String, String> input = new HashMap<>();
    
    //判断案发点参数
    boolean is_standard_marks; //判断案发点

    /**
     * Filled only when the bundle sets IS_TAKE_MARK, and sent as "specitemmid" by the take-marks
     * request.
     */
    String specitemmid;//案发点参数：专案编号，存ID

    /**
     * Compared against the size of the list from generalThumbnail, so every entry in that list
     * must report success before registration runs.
     */
    private int number;//记录上传图片数量
    private String type;
    private String upLoadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newrecoder_main);
        // Created before initView, because setFileNameAndPath reads its count and stopRecording
        // writes a row to it.
        mDatabase = new DBHelper(getApplicationContext());
        //真正的入口
        initView();
    }

    /**
     * Registers the key-event receiver (released in onDestroy), reads the launch options and wires
     * both buttons.
     */
    public void initView(){
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.KEY_EVENT"));
        android.content.Intent intent = getIntent();
        // Defaults to true, so the upload-or-queue path is used unless the caller asks for a
        // result.
        isUploadOOS = intent.getBooleanExtra("is_upload_osss", true);
        Bundle bundle = intent.getBundleExtra("arguments");
        // Without a bundle, caseBean and measure stay null, isFast stays true and mRebackSave
        // keeps its false default.
        if (bundle != null) {
            // Take-marks mode switches registration to httpUploadTakeMarks and keeps the ID it
            // sends.
            if (bundle.getBoolean(Constants.IS_TAKE_MARK, false)){
                is_standard_marks = true;
                specitemmid = bundle.getString("specitemmid");
            }
            mRebackSave = bundle.getBoolean("rebackSave", true);

            // The commit view is only made visible here; this class sets no click handler on it.
            if (bundle.getBoolean(Constants.IS_INCIDENT_REPORTING, false)) {
                findViewById(R.id.commit).setVisibility(View.VISIBLE);
            }
            // A "case" entry means the recording belongs to a case, which turns on the progress
            // dialog and brings in the forensic method.
            if (bundle.containsKey("case")) {
                isFast = false;
                caseBean = bundle.getParcelable("case");
                measure = bundle.getParcelable("measure");
            }
        }

        mRecordButton = (FloatingActionButton) findViewById(R.id.btnRecord);
        mRecordButton.setColorNormal(getResources().getColor(R.color.primary));
        mChronometer = (Chronometer) findViewById(R.id.chronometer);
        mRecordingPrompt = (TextView) findViewById(R.id.recording_status_text);

        mRecordButton.setColorPressed(getResources().getColor(R.color.primary_dark));

        // Passes the current flag and then flips it. On a failed start, onRecord sets the flag to
        // false, so this flip brings it back to true and the next tap tries to start again.
        mRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            }
        });

        btnPauses = (Button) findViewById(R.id.btnPause);

        // This button opens OtherActivity; it does not touch the recorder.
        btnPauses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewRecoderActivity.this,OtherActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * With start true, the method begins a recording and its UI. With start false, it stops the
     * recording, resets the UI, then returns the path, uploads it, or queues it.
     */
    private void onRecord(boolean start) {
        PLog.d("manny","onRecord ="+start);
        if (start) {
            mRecordButton.setImageResource(R.drawable.ic_media_stop);
            // mkdir creates only the last directory level, so the parent folders of
            // PathHolder.TEMP must already exist.
            File f = new File(PathHolder.TEMP);
            if (!f.exists()) {
                f.mkdir();
            }
            // Using the current elapsed realtime as the base makes the chronometer start at 00:00.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();

            // Cycles the prompt dots. Count 0 shows one dot, 1 shows two, and 2 shows three and
            // sets the count to -1, so the increment brings it back to 0 and the ticks show 1, 2,
            // 3, 1, 2, 3 dots.
            mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    if (mRecordPromptCount == 0) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + ".");
                    } else if (mRecordPromptCount == 1) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + "..");
                    } else if (mRecordPromptCount == 2) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + "...");
                        mRecordPromptCount = -1;
                    }

                    mRecordPromptCount++;
                }
            });

            // startRecording leaves mRecorder null when prepare throws, and the next check depends
            // on that.
            startRecording();
            if (mRecorder == null) {
                // Preparing failed: restore the idle state; the caller flips the flag back to start.
                mChronometer.stop();
                mRecordButton.setImageResource(R.drawable.ic_mic_white_36dp);
                mRecordingPrompt.setText(getString(R.string.record_prompt));
                mStartRecording = false;
                return;
            }

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            //keep screen on while recording

            mRecordingPrompt.setText(getString(R.string.record_in_progress) + ".");
            // The first dot is shown and counted here, so the next tick moves on to two dots.
            mRecordPromptCount++;
        } else {
            //stop recording
            mRecordButton.setImageResource(R.drawable.ic_mic_white_36dp);
            // Stopping and rebasing the chronometer puts the display back to 00:00 for the next
            // recording.
            mChronometer.stop();
            mChronometer.setBase(SystemClock.elapsedRealtime());
            timeWhenPaused = 0;
            mRecordingPrompt.setText(getString(R.string.record_prompt));
            // Writes the DBHelper row and releases the recorder before the file is handed off
            // below.
            stopRecording();

            //allow the screen to turn off again once recording is finished
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Result mode returns the path under "IMG_LIST" and closes the screen, with no upload
            // and no local record.
            if (!isUploadOOS) {
                Intent intent = new Intent();
                intent.putExtra("IMG_LIST", mFilePath);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // Uploads only when a case is attached and the network check passes; any other case
            // queues the file locally instead.
            if (caseBean != null && NetWorkUtils.checkEnable(this)) {
                uploadToFTP();
            } else {
                saveAudio();
            }
        }
    }

    long lastClickTime;
    // A hardware key (code 173) toggles recording, debounced to 1.5 seconds
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            PLog.d("manny", String.valueOf(event.getKeyCode()));
            if (event.getKeyCode() == 173) {
                // Debounce example: presses at 0 ms and 1200 ms, and only the first toggles; a
                // press at 1600 ms is 1600 ms after the last accepted one, so it toggles.
                if (System.currentTimeMillis() - lastClickTime > 1500) {
                    lastClickTime = System.currentTimeMillis();
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                }
            }
        }
    };


    /**
     * Builds a new MediaRecorder for each recording. The audio source is set before the output
     * format, and the format before the file and encoder, as MediaRecorder requires. The output is
     * mono AAC in an MPEG-4 container at mFilePath.
     */
    public void startRecording() {
        setFileNameAndPath();

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioChannels(1);
        // The high-quality setting asks for 44.1 kHz at 192 kbps; otherwise the encoder defaults
        // are used.
        if (MySharedPreferences.getPrefHighQuality(this)) {
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(192000);
        }

        // Only IOException from prepare or start is caught here; it releases the recorder and
        // clears both mRecorder and mFilePath so callers can see the failure.
        try {
            mRecorder.prepare();
            mRecorder.start();
            mStartingTimeMillis = System.currentTimeMillis();

        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mFilePath = null;
        }
    }

    /**
     * Keeps generating names until the path is not an existing file. Each pass raises count, so
     * with 3 saved recordings the display name uses _4, then _5 on a retry. The path changes only
     * if the timestamp string does.
     */
    public void setFileNameAndPath() {
        int count = 0;
        File f;
        do {
            count++;
            mFileName = getString(R.string.default_file_names) +
                    "_" + (mDatabase.getCount() + count) + ".mp4";
            mFilePath = PathHolder.TEMP + "audio_" + Util.getTimeStampString() + ".m4a";

            f = new File(mFilePath);
        } while (f.exists() && !f.isDirectory());
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for example
     * right after start. Catching it lets the release and the DBHelper row still happen.
     */
    public void stopRecording() {
        try {
            // Clearing the error listener first keeps stop from triggering a callback while the
            // recorder is being shut down.
            mRecorder.setOnErrorListener(null);
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The duration is measured in wall-clock milliseconds from the moment start() returned.
        mElapsedMillis = (System.currentTimeMillis() - mStartingTimeMillis);
        mRecorder.release();

        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }

        mRecorder = null;

        // Any failure writing the DBHelper row is swallowed, so the file handoff in onRecord still
        // goes ahead.
        try {
            mDatabase.addRecording(mFileName, mFilePath, mElapsedMillis);
        } catch (Exception e) {
         
        }
    }


    /**
     * Queues the current file as a one-part pending upload (position 1 of total 1, state 1) tagged
     * with the case, the forensic method and the user, then posts an event so listeners refresh
     * their pending count.
     */
    void saveAudio() {
        if (localFileList.contains(mFilePath)) {
            return;
        }
        // The path is marked before the insert, so a second call for the same path returns at the
        // check above.
        localFileList.add(mFilePath);
        UploadFileBeanDao dao = new UploadFileBeanDao(this);
        UploadFileBean bean = new UploadFileBean();
        bean.ah = caseBean.ah;
        bean.ajbs = caseBean.ajbs;
        bean.upload_state = 1;
        bean.judgeID = ContextApplicationLike.getUserInfo(this).user_id;
        bean.createTime = System.currentTimeMillis();
        bean.measureType = measure.value;
        bean.measureName = measure.label;
        bean.unitCode = ContextApplicationLike.getUserInfo(this).unit_code;
        bean.position = 1;
        bean.total = 1;
        // The uuid comes from the current time in milliseconds, so two saves within the same
        // millisecond would get the same value.
        bean.uuid = System.currentTimeMillis();
        bean.path = mFilePath;
        dao.insert(bean);
        NumChangeBean numChangeBean = new NumChangeBean();
        numChangeBean.isuplodenum = true;
        EventBus.getDefault().post(numChangeBean);
        if (mRebackSave) {
            // Posted to the UI thread because this method is also called from network callback
            // threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(NewRecoderActivity.this, "语音已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Set when the user cancels the progress dialog and reset at each non-fast upload; when set,
     * the server registration is skipped after the upload finishes.
     */
    private boolean isDeleteUpdata = false;

    /**
     * Uploads the current recording, together with whatever generalThumbnail adds, through
     * FTPUtils. After every entry succeeds, the uploaded keys go to the registration route
     * selected by is_standard_marks.
     */
    private void uploadToFTP() {
        number = 0;
        fileList.clear();
        // This method runs only with caseBean set, which also cleared isFast, so the dialog branch
        // runs for uploads started from onRecord.
        if(!isFast){
            isDeleteUpdata = false;
            if (mProgressDialog == null) {
                // Uses a determinate 0-to-100 bar whose single button acts as cancel.
                mProgressDialog = new MaterialDialog.Builder(this).title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Cancel marks the upload abandoned, then removes the path from
                                // localFileList so the saveAudio call after it actually queues the
                                // file.
                                switch (which) {
                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                        if (localFileList.contains(mFilePath)) {
                                            localFileList.remove(mFilePath);
                                        }
                                        saveAudio();
                                        Toast.makeText(NewRecoderActivity.this, "上传失败请到未上传查看", Toast.LENGTH_LONG).show();
                                        break;
                                }
                            }
                        }).build();
                // Only the cancel button can close the dialog; touching outside it does nothing.
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // Skipped while the activity is finishing. The bar is reset to 0 because the dialog is
            // reused.
            if (mProgressDialog != null && !isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        }
        // Adding the path before the upload keeps later saveAudio calls for it from inserting. The
        // cancel handler and each failure handler (upload or record save) remove it first, so their
        // save inserts.
        localFileList.add(mFilePath);
        ArrayList<String> list = new ArrayList<>();
        list.add(mFilePath);
        // Completion is counted against this expanded list rather than the single path, so each of
        // its entries must report one success.
        final ArrayList generalThumbnail = FTPUtils.generalThumbnail(list);
        FTPUtils.uploadPoint(generalThumbnail, new HuaweiCallback() {
            @Override
            public void onprogress(int bfb) {
                // Receives the upload percentage and shows it on the dialog bar.
                mProgressDialog.setProgress(bfb);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult result) {
                // The lists and counter are changed only on the UI thread, so results arriving on
                // other threads do not change them at the same time.
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-thumbnail key is added once. A thumbnail key seen for the first
                        // time is only stored in thumbnailList, because the check just below runs
                        // before that store. If a stored thumbnail key is reported again, the
                        // newest stored thumbnail is appended to fileList.
                        if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey()))
                            fileList.add(result.getObjectKey());
                        if (thumbnailList.contains(result.getObjectKey())) {//小图上传完成后，把缩略图与之对应
                            String num = thumbnailList.get(thumbnailList.size() - 1);
                            fileList.add(num);
                        }
                        if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                            thumbnailList.add(result.getObjectKey());//缩略图多一张 把缩略图存起来，等小图传完成后，对应加入到文件中
                        }
                        number += 1;
                        // Runs once every entry produced by generalThumbnail has succeeded. The
                        // counter and fileList are reset afterwards and at each upload, so the
                        // next recording counts from zero.
                        if (number >= generalThumbnail.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            // After a cancel the file is already queued locally, so the server
                            // registration is skipped.
                            if (!isDeleteUpdata) {//如果没点取消上传
                                if (is_standard_marks) {//take marks 上传地址
                                    httpUploadTakeMarks(fileList);
                                } else {
                                    httpUploadServer(fileList);
                                }
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException exception) {
                // The dialog and toast are handled on the UI thread; the path removal and the
                // re-queue run on the callback's own thread.
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(NewRecoderActivity.this, "网络或服务器异常，录音已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                    }
                });
                localFileList.remove(mFilePath);
                saveAudio();
            }
        });
    }

    /**
     * Joins the keys with commas, so ["a","b"] gives "a,b" and a null or empty list gives "". The
     * method then gets a location and posts the take-marks record using its own local map, not the
     * shared input field.
     */
    void httpUploadTakeMarks(final ArrayList<String> paths) {
        if (caseBean == null) {
            return;
        }
        final HashMap<String, String> input = new HashMap<>();
        final StringBuilder builder = new StringBuilder();
        if (paths != null) {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                builder.append(paths.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }
        // Both outcomes lead to afterGetLocation. On failure, the last position from
        // MainReportService is read under its lock, so the address and coordinates come from one
        // snapshot.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                input.put("vposition", address);
                input.put("vlat", String.valueOf(latitude));
                input.put("vlng", String.valueOf(longitude));
                afterGetLocation(paths,input,builder);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", MainReportService.positionHold.addressstr);
                    input.put("vlat", String.valueOf(MainReportService.positionHold.latitude));
                    input.put("vlng", String.valueOf(MainReportService.positionHold.longitude));
                }
                afterGetLocation(paths,input,builder);
            }
        });
    }

    /**
     * Adds the file list, case, creator, take-mark ID and pk to the location fields and posts them
     * to TAKE_MARKS_ADD.
     */
    private void afterGetLocation(final ArrayList<String> paths, final HashMap<String, String> input, StringBuilder builder) {
        input.put("files", builder.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getUserInfo(this).user_PK);
        input.put("ajbs", caseBean.ajbs);
        input.put("specitemmid", specitemmid);
        input.put("pk", pk);
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));
        HttpWorkUtils.getInstance().post(Constants.TAKE_MARKS_ADD, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Util.postMessae(getApplicationContext(), bean.message);

                    }
                });
                // The upload status is changed only when the server reports no error; the server
                // message is shown either way.
                if (!bean.iserror) {
                    try {
                        DatabaseHelper.modifyUploadStatus(paths, getApplicationContext());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NewRecoderActivity.this, "网络或服务器异常，录音已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                    }
                });
                // Removing the path first lets saveAudio queue the file, because uploadToFTP had
                // already marked it.
                localFileList.remove(mFilePath);
                saveAudio();
            }
        }, GetBaseBean.class);
    }

    /**
     * Starts the forensic route. It writes the file list, case, creator and optional method into
     * the shared input map, then calls getlocation, which goes on to getForensicRecordPK and from
     * there to loadhttp, with addFRGetPK as a step between them when needed. Because input is a
     * field, each call overwrites the same keys from earlier recordings.
     */
    void httpUploadServer(ArrayList<String> list) {
        if (caseBean == null) {
            return;
        }
        final StringBuilder builder = new StringBuilder();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                builder.append(list.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }

        input.put("files", builder.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getUserInfo(this).user_PK);
        input.put("ajbs", caseBean.ajbs);

        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }

        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_3GP)));
        getlocation();
    }
    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView. A recorder still running here is
        // released without a DBHelper row or a local record.
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 如果mrebacksave==true,那么退出时，会自动保存已录制的内容
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Saves a finished recording that this screen handles itself; repeated saves for the same
        // path are absorbed by localFileList.
        if (mFilePath!=null && mRebackSave && mStartRecording && isUploadOOS) {
            saveAudio();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Asks for confirmation only while a recording is running. "退出" stops the recording, then
        // either returns the path or queues it; "继续" leaves it running. The key is consumed, so
        // the screen stays open until one of them is chosen.
        if(keyCode == KeyEvent.KEYCODE_BACK&&!mStartRecording){

            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否退出录音")
                    .setNegativeButton("退出",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // Calls stopRecording directly rather than onRecord, so no
                                    // upload is attempted; the file either goes back to the caller
                                    // or into the local queue.
                                    stopRecording();
                                    if (!isUploadOOS) {
                                        Intent intent = new Intent();
                                        intent.putExtra("IMG_LIST", mFilePath);
                                        setResult(RESULT_OK, intent);
                                    }else {
                                        saveAudio();
                                    }
                                    finish();
                                }
                            })
                    .setPositiveButton("继续",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                }
                            })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server for an existing forensic record key for this judge, case, method and time. A
     * non-empty key is stored as pk and as "frPK" before the attachment is posted. An error, empty
     * data or a failed request falls back to addFRGetPK.
     */
    public void getForensicRecordPK(String ajbs, String measRemtype, String createtime) {
        HashMap<String, String> nfo = new HashMap<>();
        nfo.put("judgeID", ContextApplicationLike.userInfoBean.user_id);
        nfo.put("ajbs", ajbs);
        nfo.put("measuretype", measRemtype);
        nfo.put("createtime",createtime);
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, nfo, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(final TheOnsiteForensicsAddBean addBean) {
                if (!addBean.iserror && addBean != null && !TextUtils.isEmpty(addBean.data)) {
                    pk = addBean.data;
                    input.put("frPK",addBean.data);
                    loadhttp();
                } else {
                    addFRGetPK();

                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                addFRGetPK();
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Creates a forensic record by posting the whole shared input map. Success stores the new key
     * and posts the attachment; every other outcome removes the path and queues it locally.
     */
    public void addFRGetPK() {
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(final TheOnsiteForensicsAddBean addBean) {
                if (!addBean.iserror && addBean != null && !TextUtils.isEmpty(addBean.data)) {
                    pk = addBean.data;
                    input.put("frPK", addBean.data);
                    loadhttp();
                } else {
                    localFileList.remove(mFilePath);
                    saveAudio();
                }

            }


            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                localFileList.remove(mFilePath);
                saveAudio();
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Posts the attachment record to the server.
     */
    public void loadhttp() {
        // Posts the same shared map, which now carries "frPK". Success only shows the server
        // message, while failure shows a toast and queues the file.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean result) {
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(result.message);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                NewRecoderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast("网络或服务器异常，图片已保存，请到未上传查看");
                    }
                });
                localFileList.remove(mFilePath);
                saveAudio();
            }
        }, GetBaseBean.class);
    }

    /**
     * Fills in the location fields, then requests the forensic record PK.
     */
    public void getlocation(){
        // Every outcome continues to getForensicRecordPK. An empty address or a failed lookup
        // writes "" to all three location keys, so values left in the shared map by an earlier
        // recording are overwritten.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                if (!TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                    getForensicRecordPK(caseBean.ajbs, measure.value,
                            DateUtil.getSimpleDateToStriping());
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getForensicRecordPK(caseBean.ajbs, measure.value,
                            DateUtil.getSimpleDateToStriping());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getForensicRecordPK(caseBean.ajbs, measure.value,
                        DateUtil.getSimpleDateToStriping());
            }
        });
    }
}
