// Stand-in for AndroidAudioRecorder's AudioRecorderActivity (declare it in the manifest): a plain
// screen with a timer, a record/stop button and a done button. It records the microphone with
// Android's MediaRecorder (AAC in MPEG-4) to the file path it was given. Done stops recording and
// returns RESULT_OK with "path" and "time" (seconds recorded); back returns RESULT_CANCELED.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

/**
 * The library's recorder screen also offers playback and restart; this stub has only record/stop
 * and done.
 */
public class AudioRecorderActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String filePath;
    private AudioSource source;
    private AudioChannel channel;
    private AudioSampleRate sampleRate;
    private MediaRecorder recorder;
    private FileOutputStream out;
    private long startedAt;
    private long recordedMs;
    private TextView timer;
    private Button recordButton;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            timer.setText(Util.formatSeconds(seconds()));
            if (recorder != null) handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        filePath = in.getStringExtra(AndroidAudioRecorder.EXTRA_FILE_PATH);
        source = (AudioSource) in.getSerializableExtra(AndroidAudioRecorder.EXTRA_SOURCE);
        channel = (AudioChannel) in.getSerializableExtra(AndroidAudioRecorder.EXTRA_CHANNEL);
        sampleRate = (AudioSampleRate) in.getSerializableExtra(AndroidAudioRecorder.EXTRA_SAMPLE_RATE);
        if (in.getBooleanExtra(AndroidAudioRecorder.EXTRA_KEEP_DISPLAY_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(in.getIntExtra(AndroidAudioRecorder.EXTRA_COLOR, Color.DKGRAY));
        timer = new TextView(this);
        timer.setTextColor(Color.WHITE);
        timer.setTextSize(32);
        timer.setText(Util.formatSeconds(0));
        root.addView(timer);
        recordButton = new Button(this);
        recordButton.setText("录音");
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (recorder == null) startRecording(); else stopRecording();
            }
        });
        root.addView(recordButton);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { finishRecording(); }
        });
        root.addView(done);
        setContentView(root);
        if (in.getBooleanExtra(AndroidAudioRecorder.EXTRA_AUTO_START, false)) startRecording();
    }

    private int seconds() {
        long ms = recordedMs + (recorder != null ? SystemClock.elapsedRealtime() - startedAt : 0);
        return (int) (ms / 1000);
    }

    private void startRecording() {
        if (filePath == null) {
            Toast.makeText(this, "没有录音文件路径", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File f = new File(filePath);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            out = new FileOutputStream(f, false);
            recorder = new MediaRecorder();
            recorder.setAudioSource(source == null ? MediaRecorder.AudioSource.MIC : source.getSource());
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // The library itself records uncompressed WAV through OmRecorder, while this stub
            // encodes AAC in an MPEG-4 container, so the file at the path differs in format from
            // what the library writes.
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(sampleRate == null ? 44100 : sampleRate.getSampleRate());
            recorder.setAudioChannels(channel == null ? 2 : channel.getChannelCount());
            recorder.setOutputFile(out.getFD());
            recorder.prepare();
            recorder.start();
            recordedMs = 0;
            startedAt = SystemClock.elapsedRealtime();
            recordButton.setText("停止");
            handler.post(tick);
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        if (recorder == null) return;
        recordedMs += SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when nothing was recorded yet
        }
        releaseRecorder();
        recordButton.setText("录音");
        timer.setText(Util.formatSeconds(seconds()));
    }

    private void releaseRecorder() {
        if (recorder != null) recorder.release();
        recorder = null;
        handler.removeCallbacks(tick);
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) { }
            out = null;
        }
    }

    private void finishRecording() {
        stopRecording();
        if (filePath == null || !new File(filePath).exists()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", filePath).putExtra("time", seconds()));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        releaseRecorder();
        super.onDestroy();
    }
}
