// Stand-in for AndroidAudioRecorder's AudioSource.
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC, CAMCORDER;

    public int getSource() {
        return this == CAMCORDER ? MediaRecorder.AudioSource.CAMCORDER : MediaRecorder.AudioSource.MIC;
    }
}
