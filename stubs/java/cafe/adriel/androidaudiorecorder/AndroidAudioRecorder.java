// Stand-in for AndroidAudioRecorder (the app's variant with setArguments): record() starts the
// stand-in AudioRecorderActivity for a result under the request code; it records the microphone
// with Android's MediaRecorder to the file path and answers RESULT_OK with extras "path" (the
// file) and "time" (seconds recorded).
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

public class AndroidAudioRecorder {
    static final String EXTRA_FILE_PATH = "filePath";
    static final String EXTRA_COLOR = "color";
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_CHANNEL = "channel";
    static final String EXTRA_SAMPLE_RATE = "sampleRate";
    static final String EXTRA_AUTO_START = "autoStart";
    static final String EXTRA_KEEP_DISPLAY_ON = "keepDisplayOn";
    static final String EXTRA_ARGUMENTS = "arguments";

    private final Activity activity;
    private String filePath;
    private int color = Color.parseColor("#546E7A");
    private int requestCode;
    private AudioSource source = AudioSource.MIC;
    private AudioChannel channel = AudioChannel.STEREO;
    private AudioSampleRate sampleRate = AudioSampleRate.HZ_44100;
    private boolean autoStart;
    private boolean keepDisplayOn;
    private Bundle arguments;

    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String filePath) { this.filePath = filePath; return this; }
    public AndroidAudioRecorder setColor(int color) { this.color = color; return this; }
    public AndroidAudioRecorder setRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public AndroidAudioRecorder setSource(AudioSource source) { this.source = source; return this; }
    public AndroidAudioRecorder setChannel(AudioChannel channel) { this.channel = channel; return this; }
    public AndroidAudioRecorder setSampleRate(AudioSampleRate sampleRate) { this.sampleRate = sampleRate; return this; }
    public AndroidAudioRecorder setAutoStart(boolean autoStart) { this.autoStart = autoStart; return this; }
    public AndroidAudioRecorder setKeepDisplayOn(boolean keepDisplayOn) { this.keepDisplayOn = keepDisplayOn; return this; }
    public AndroidAudioRecorder setArguments(Bundle arguments) { this.arguments = arguments; return this; }

    public void record() {
        Intent intent = new Intent(activity, AudioRecorderActivity.class)
                .putExtra(EXTRA_FILE_PATH, filePath)
                .putExtra(EXTRA_COLOR, color)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_CHANNEL, channel)
                .putExtra(EXTRA_SAMPLE_RATE, sampleRate)
                .putExtra(EXTRA_AUTO_START, autoStart)
                .putExtra(EXTRA_KEEP_DISPLAY_ON, keepDisplayOn);
        if (arguments != null) intent.putExtra(EXTRA_ARGUMENTS, arguments);
        activity.startActivityForResult(intent, requestCode);
    }
}
