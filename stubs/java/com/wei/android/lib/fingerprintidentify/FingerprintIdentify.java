// Stand-in for fingerprintidentify's FingerprintIdentify: the device has no fingerprint hardware.
// isHardwareEnable() and isFingerprintEnable() are false, and startIdentify() does nothing and
// calls no listener method, as the library does when no usable fingerprint module is present.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {
    public FingerprintIdentify(Context context) { }

    public void init() { }

    public boolean isFingerprintEnable() { return false; }

    public boolean isHardwareEnable() { return false; }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        if (!isFingerprintEnable()) return;
    }

    public void cancelIdentify() { }

    public void resumeIdentify() { }
}
