// Stand-in for AndroidAudioRecorder's Util: time formatting.
package cafe.adriel.androidaudiorecorder;

import java.util.Locale;

public class Util {
    /** 3725 -> "01:02:05". */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
