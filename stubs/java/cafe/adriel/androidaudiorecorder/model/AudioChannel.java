// Stand-in for AndroidAudioRecorder's AudioChannel.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioChannel {
    STEREO, MONO;

    public int getChannelCount() {
        return this == STEREO ? 2 : 1;
    }
}
