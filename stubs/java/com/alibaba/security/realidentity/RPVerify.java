// Stand-in for Alibaba real-person verification's RPVerify: no face scan and no verification
// server. start() answers the listener on the main thread with the result named by the system
// property "stand-in.rpverify.result" (AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT, AUDIT_EXCEPTION); the
// default is AUDIT_FAIL (not passed). The stand-in needs no initialisation, so isInit starts true
// (set the property "stand-in.rpverify.init" to "false" to act as an uninitialised SDK).
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static boolean isInit = !"false".equals(System.getProperty("stand-in.rpverify.init"));

    public static void start(Context context, String token, final RPEventListener listener) {
        RPResult r;
        try {
            r = RPResult.valueOf(System.getProperty("stand-in.rpverify.result", "AUDIT_FAIL"));
        } catch (IllegalArgumentException e) {
            r = RPResult.AUDIT_FAIL;
        }
        final RPResult result = r;
        final String message = result == RPResult.AUDIT_PASS ? "认证通过" : "认证未通过";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) listener.onFinish(result, result.code, message);
            }
        });
    }
}
