/*
 * Shows a fingerprint check screen. It loads the user's photo into the header, opens a dialog that
 * cannot be cancelled, and starts fingerprint identification. The result goes out through EventBus
 * as a MsgEvent: true after a match, false when the user taps tv_mian_login or presses back, and
 * the activity then finishes. When identification fails for good, the current time is saved under
 * AUTO in SpUtils. Tapping the fingerprint image restarts identification only after more than 60
 * seconds have passed since that time. While the dialog is showing, every touch on the screen is
 * dropped.
 */
package com.sylavex.topline.mvp.security;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.events.MsgEvent;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.CircleImageView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: <p> 指纹登录认证
 */
public class VerifyFingerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SpUtils key for the time in milliseconds of the last failed identification. onClick reads it
     * to enforce the 60-second wait.
     */
    public static final String AUTO = "auto";
    @BindView(R.id.iv_finger_icon)
    CircleImageView ivFingerIcon;
    private Unbinder bind;
    private TextView tv_mian_login, tv_hand_login;
    private ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_finger);
        bind = ButterKnife.bind(this);
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .error(R.drawable.icon_expert)
                .placeholder(R.drawable.placehold_image);
        // The image URL is Constants.HTTPIMAGEURL joined to the stored user's photo_url.
        // placehold_image shows while loading and icon_expert shows on error.
        Glide.with(this)
                .load(Constants.HTTPIMAGEURL + ContextApplicationLike.getUserInfo(this).photo_url)
                .apply(requestOptions)
                .into(ivFingerIcon);

        // init() must run before initVerify calls startIdentify on this object.
        mFingerprintIdentify = new FingerprintIdentify(this);
        //初始化指纹识别
        mFingerprintIdentify.init();
        dialog = new Dialog(this, R.style.Fin_Dialog);
        dialog.setContentView(R.layout.finger_dialog);
        // Back and outside taps cannot close the dialog, so only tv_cancel or an identify callback
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_top = dialog.findViewById(R.id.tv_top);
        // Cancel hides the dialog and stops identification. The user can start again by tapping
        // iv_verify_finger, subject to the lockout check.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.cancelIdentify();
            }
        });
        // The dialog was just shown, so identification starts straight away on screen open.
        if (dialog.isShowing()) {
            initVerify();
        }
        tv_hand_login = findViewById(R.id.tv_hand_login);
        imageView = findViewById(R.id.iv_verify_finger);
        imageView.setOnClickListener(this);
        tv_mian_login = findViewById(R.id.tv_mian_login);
        tv_mian_login.setOnClickListener(this);

    }

    private Dialog dialog;

    private FingerprintIdentify mFingerprintIdentify;


    private void initVerify() {
        //开始验证指纹,设置失败次数4次
        mFingerprintIdentify.startIdentify(4, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                // Posts MsgEvent(true) after closing the dialog, then finishes the screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                MsgEvent loginSucceed = new MsgEvent(true);
                EventBus.getDefault().post(loginSucceed);
                finish();
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // availableTimes is the count of tries left as passed by the library, shown in the
                // toast.
                AlertUtil.t(VerifyFingerActivity.this, "验证失败，您还有" + availableTimes + "次机会");
                PLog.d("manny", "onNotMatch availableTimes= " + availableTimes);
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Saves the failure time that onClick compares with now. The toast's 60 seconds
                // matches the threshold used there.
                SpUtils.putLong(AUTO, System.currentTimeMillis());
                AlertUtil.t(VerifyFingerActivity.this, "验证失败指纹暂被锁定，请于60秒后重试");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }


            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Only a toast here; the dialog stays on screen and keeps blocking touches.
                AlertUtil.t(VerifyFingerActivity.this, "验证失败，指纹已被锁定");

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_verify_finger:
                // Seconds since the saved failure. For example, a failure 45 s ago gives auto =
                // 45, so free = 15 and the toast asks for 15 more seconds. With nothing saved, the
                // default 0 makes auto huge and the check passes.
                int auto = (int) ((System.currentTimeMillis() - SpUtils.getLong(AUTO, 0L)) / 1000);
                //超过60秒
                if (auto > 60) {
                    // Acts only when the dialog is hidden, so a tap during a running identify
                    // starts nothing new.
                    if (!dialog.isShowing()) {
                        dialog.show();
                        // resumeIdentify is called before a fresh startIdentify pass with 4
                        // allowed failures.
                        mFingerprintIdentify.resumeIdentify();
                        initVerify();
                    }
                } else {
                    long free = 60 - auto;
                    AlertUtil.t(this, "指纹暂被锁定，请于" + free + "秒后重试");
                }
                break;
            case R.id.tv_mian_login:
                // Skipping fingerprint login reports failure to subscribers and closes the screen.
                MsgEvent loginFail = new MsgEvent(false);
                EventBus.getDefault().post(loginFail);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back reports failure the same way tv_mian_login does.
        MsgEvent loginFail = new MsgEvent(false);
        EventBus.getDefault().post(loginFail);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any identify pass still running when the screen is destroyed.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.cancelIdentify();
        }
        if (bind != null) {
            bind.unbind();
        }
        // Cleared so that dispatchTouchEvent's null check stops blocking touches.
        dialog = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //提示框显示的时候,将屏幕事件拦截处理
        if (dialog != null && dialog.isShowing()) {
            // Returning false drops the touch without passing it to the screen's views.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
