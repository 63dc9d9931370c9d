// Stand-in for LandscapeVideoCapture's VideoCaptureActivity (declare it in the manifest): a plain
// screen with the camera preview, a record/stop button, an accept button and a cancel button. It
// records with Android's own Camera + MediaRecorder (H.264/AAC in MPEG-4) to the file named by
// EXTRA_OUTPUT_FILENAME (else a new file in the app's external files dir). Accept answers
// RESULT_OK with "VIDEO_LIST" (the video path), "IMG_LIST" (an empty list: this screen takes no
// pictures) and EXTRA_OUTPUT_FILENAME; cancel or back answers RESULT_CANCELED; a recorder failure
// answers RESULT_CANCELED with EXTRA_ERROR_MESSAGE.
// Started with "is_upload_osss" true and the "case" (CaseDetailBean) and "measure" (IncidentType)
// extras, as the app's copy of the library is (on-site forensics), accept also hands the video to
// the app's upload queue the way the app queues its own photos and recordings: the file is moved
// to a name of its own (callers reuse one output name), an UploadFileBean row goes in through
// UploadFileBeanDao, a NumChangeBean is posted, and BackGroundTaskService is started when the
// network is up (else the network receiver starts it later). The "pk" extra is the visit key of
// the capture screen, not a forensic record key, so the queue finds the record by case and
// measure, as for photos and recordings.
package com.jmolsmobile.landscapevideocapture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.NumChangeBean;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.NetWorkUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class VideoCaptureActivity extends Activity {
    public static final String EXTRA_CAPTURE_CONFIGURATION = "com.jmolsmobile.extracaptureconfiguration";
    public static final String EXTRA_OUTPUT_FILENAME = "com.jmolsmobile.extraoutputfilename";
    public static final String EXTRA_ERROR_MESSAGE = "com.jmolsmobile.extraerrormessage";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptureConfiguration config;
    private String outputPath;
    private SurfaceView preview;
    private TextView timer;
    private Button recordButton;
    private Button acceptButton;
    private Camera camera;
    private MediaRecorder recorder;
    private FileOutputStream out;
    private long startedAt;
    private boolean recorded;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            long s = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            timer.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            if (recorder != null) handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(EXTRA_CAPTURE_CONFIGURATION);
        if (config == null) {
            config = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                    PredefinedCaptureConfigurations.CaptureQuality.HIGH);
        }
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT_FILENAME);
        if (outputPath == null) {
            File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
            outputPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        timer = new TextView(this);
        timer.setTextColor(Color.WHITE);
        timer.setText("00:00");
        timer.setVisibility(config.getShowTimer() ? View.VISIBLE : View.GONE);
        root.addView(timer, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        Button cancel = button("取消", new View.OnClickListener() {
            @Override public void onClick(View v) { cancel(null); }
        });
        recordButton = button("录制", new View.OnClickListener() {
            @Override public void onClick(View v) { if (recorder == null) startRecording(); else stopRecording(); }
        });
        acceptButton = button("确定", new View.OnClickListener() {
            @Override public void onClick(View v) { accept(); }
        });
        acceptButton.setEnabled(false);
        bar.addView(cancel);
        bar.addView(recordButton);
        bar.addView(acceptButton);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener l) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(l);
        return b;
    }

    private void startRecording() {
        try {
            File f = new File(outputPath);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            out = new FileOutputStream(f, false);
            // Camera.open() takes the first back-facing camera, and allowFrontFacingCamera from
            // the configuration is never read, so the library's switch to the front camera is not
            // offered.
            camera = Camera.open();
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoSize(config.getVideoWidth(), config.getVideoHeight());
            recorder.setVideoEncodingBitRate(config.getVideoBitrate());
            recorder.setMaxDuration(config.getMaxCaptureDuration());
            recorder.setMaxFileSize(config.getMaxCaptureFileSize());
            if (preview.getHolder().getSurface() != null) recorder.setPreviewDisplay(preview.getHolder().getSurface());
            recorder.setOutputFile(out.getFD());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                            || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) stopRecording();
                }
            });
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            recordButton.setText("停止");
            acceptButton.setEnabled(false);
            handler.post(tick);
        } catch (IOException | RuntimeException e) {
            releaseAll();
            // A failure here ends the screen with RESULT_CANCELED, where the library reports it
            // with its own error result code.
            cancel("录像失败: " + e.getMessage());
        }
    }

    private void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            recorded = false;
        }
        releaseAll();
        recordButton.setText("录制");
        acceptButton.setEnabled(recorded);
    }

    private void releaseAll() {
        handler.removeCallbacks(tick);
        if (recorder != null) recorder.release();
        recorder = null;
        if (camera != null) {
            try {
                camera.reconnect();
            } catch (IOException | RuntimeException ignored) { }
            camera.release();
        }
        camera = null;
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) { }
        }
        out = null;
    }

    private void accept() {
        // Accept first stops a recording that is still running and then finishes with it; when no
        // recording has finished, the tap does nothing.
        stopRecording();
        if (!recorded) return;
        if (getIntent().getBooleanExtra("is_upload_osss", false)) queueUpload();
        Intent data = new Intent()
                .putExtra("VIDEO_LIST", outputPath)
                .putStringArrayListExtra("IMG_LIST", new ArrayList<String>())
                .putExtra(EXTRA_OUTPUT_FILENAME, outputPath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void queueUpload() {
        CaseDetailBean c = getIntent().getParcelableExtra("case");
        IncidentType measure = getIntent().getParcelableExtra("measure");
        if (c == null || measure == null) return;
        File video = new File(outputPath);
        File own = new File(video.getParentFile(), "video_" + System.currentTimeMillis() + ".mp4");
        // If renameTo fails, outputPath keeps the caller's name, and both the queued row and the
        // result use that name.
        if (video.renameTo(own)) outputPath = own.getAbsolutePath();
        UploadFileBean bean = new UploadFileBean();
        bean.createTime = System.currentTimeMillis();
        bean.uuid = bean.createTime;
        bean.ah = c.ah;
        bean.ajbs = c.ajbs;
        bean.upload_state = 1;
        bean.judgeID = ContextApplicationLike.getUserInfo(this).user_id;
        bean.unitCode = ContextApplicationLike.getUserInfo(this).unit_code;
        bean.measureType = measure.value;
        bean.measureName = measure.label;
        bean.position = 1;
        bean.total = 1;
        bean.path = outputPath;
        new UploadFileBeanDao(this).insert(bean);
        NumChangeBean changed = new NumChangeBean();
        changed.isuplodenum = true;
        EventBus.getDefault().post(changed);
        if (NetWorkUtils.checkEnable(this)) {
            Intent service = new Intent(this, BackGroundTaskService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(service);
            else startService(service);
        } else {
            Toast.makeText(this, "当前无网络，待网络恢复将在后台自动上传", Toast.LENGTH_LONG).show();
        }
    }

    private void cancel(String error) {
        releaseAll();
        Intent data = new Intent();
        if (error != null) data.putExtra(EXTRA_ERROR_MESSAGE, error);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel(null);
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops the recording but does not finish the activity, so a file cut
        // short this way can still be accepted.
        if (recorder != null) stopRecording();
        super.onPause();
    }
}
