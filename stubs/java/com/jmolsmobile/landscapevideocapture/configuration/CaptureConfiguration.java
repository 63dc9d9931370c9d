// Stand-in for LandscapeVideoCapture's CaptureConfiguration: what VideoCaptureActivity records
// (size, bitrate, limits). A duration or size too large for MediaRecorder means "no limit".
package com.jmolsmobile.landscapevideocapture.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureQuality;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureResolution;

public class CaptureConfiguration implements Parcelable {
    private final int videoWidth;
    private final int videoHeight;
    private final int bitrate;
    private final int maxDurationMs;
    private final long maxFileSizeBytes;
    private final boolean showTimer;
    private final boolean allowFrontFacingCamera;

    public CaptureConfiguration(CaptureResolution resolution, CaptureQuality quality) {
        this(resolution, quality, 0, 0, false, false);
    }

    public CaptureConfiguration(CaptureResolution resolution, CaptureQuality quality, int maxDurationSecs,
                                int maxFileSizeMb, boolean showTimer, boolean allowFrontFacingCamera) {
        videoWidth = resolution.width;
        videoHeight = resolution.height;
        bitrate = resolution.width * resolution.height * quality.bitsPerPixel / 8;
        long ms = maxDurationSecs * 1000L;
        maxDurationMs = ms <= 0 || ms > Integer.MAX_VALUE ? 0 : (int) ms;
        long bytes = maxFileSizeMb * 1024L * 1024L;
        maxFileSizeBytes = bytes <= 0 || maxFileSizeMb == Integer.MAX_VALUE ? 0 : bytes;
        this.showTimer = showTimer;
        this.allowFrontFacingCamera = allowFrontFacingCamera;
    }

    private CaptureConfiguration(Parcel in) {
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        bitrate = in.readInt();
        maxDurationMs = in.readInt();
        maxFileSizeBytes = in.readLong();
        showTimer = in.readInt() != 0;
        allowFrontFacingCamera = in.readInt() != 0;
    }

    public int getVideoWidth() { return videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public int getVideoBitrate() { return bitrate; }
    /** 0 = no limit. */
    public int getMaxCaptureDuration() { return maxDurationMs; }
    /** 0 = no limit. */
    public long getMaxCaptureFileSize() { return maxFileSizeBytes; }
    public boolean getShowTimer() { return showTimer; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeInt(bitrate);
        dest.writeInt(maxDurationMs);
        dest.writeLong(maxFileSizeBytes);
        dest.writeInt(showTimer ? 1 : 0);
        dest.writeInt(allowFrontFacingCamera ? 1 : 0);
    }

    public static final Creator<CaptureConfiguration> CREATOR = new Creator<CaptureConfiguration>() {
        @Override public CaptureConfiguration createFromParcel(Parcel in) { return new CaptureConfiguration(in); }
        @Override public CaptureConfiguration[] newArray(int size) { return new CaptureConfiguration[size]; }
    };
}
