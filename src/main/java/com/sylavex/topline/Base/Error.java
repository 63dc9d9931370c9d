/*
 * Carries an integer error code with a message and turns three known codes into toast messages.
 */
package com.sylavex.topline.Base;

import android.content.Context;
import android.util.Log;

import com.sylavex.topline.utils.CustomToast;

public class Error {
    //服务器异常
    public final static int SERVE_FAIL = 50;

    //被迫下线
    public final static int SEESION_OUT = 501;
    //网络异常
    public final static int NET_FAIL = 502;

    public int errorCode = 0;//错误码
    public String errorMessage = "";//错误信息

    public Error(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Error(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = "";
    }

    public Error() {

    }

    /**
     * Messages containing the specific login-retry-interval text are dropped silently. Otherwise
     * codes 501, 50 and 502 show the message as a toast, 50 also logs it, and any other code shows
     * nothing. Both e and its errorMessage must be non-null.
     */
    public static void handleError(Context context, Error e) {
        if(e.errorMessage.contains("登陆时间间隔过短，请于2秒后重试!")){
            return;
        }
        switch (e.errorCode) {
            case SEESION_OUT:
                CustomToast.showToast(context, e.errorMessage);
                break;
            case SERVE_FAIL:
                CustomToast.showToast(context, e.errorMessage);
                Log.i("tag1234",e.errorMessage);
                break;
            case NET_FAIL:
                CustomToast.showToast(context, e.errorMessage);
                break;
        }
    }
}
