/*
 * Lets the user switch fingerprint verification on or off, and opens the password-change screen.
 * Tapping the fingerprint icon checks a 60-second lockout, hardware support and enrolled
 * fingerprints, then shows a dialog that cannot be cancelled while FingerprintIdentify listens. A
 * matching finger flips the stored finger_flg and the icon. Running out of tries stores the
 * current time as the start of a new lockout. The icon follows finger_flg, which initData reads
 * and which the listener and the cancel button rewrite.
 */
package com.sylavex.topline.mvp.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.UpdatePasswordActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class SecuritySettingsActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_fingerprint)
    ImageView ivFingerprint;
    private Unbinder bind;
    private Context mContext;
    private Dialog dialog;
    /**
     * Created and initialised in initData; the click handler and the dialog reuse it for every
     * attempt.
     */
    private FingerprintIdentify mFingerprintIdentify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initData();
    }

    /**
     * Runs from onCreate and again when a request with code 1 returns; each call creates a new
     * FingerprintIdentify and re-reads the icon state from finger_flg.
     */
    private void initData() {
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.init();
        if(AESSPUtils.getBoolean("finger_flg",false)){
            ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
        }else {
            ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
        }
    }

    @OnClick(R.id.iv_fingerprint)
    public void iv_fingerprint() {
        //判断当前是否允许指纹
        long is_fingerprint = SpUtils.getLong("is_fingerprint", 0L);
        // Seconds since the last lockout began. With no stored time the default 0 gives a huge
        // value, so the tap goes through. If the lockout began 45 s ago, time is 45 and the toast
        // asks the user to wait 60 - 45 = 15 more seconds.
        long time = (int) ((System.currentTimeMillis() - is_fingerprint) / 1000);
        if (time > 60) {
            boolean hardwareEnable = mFingerprintIdentify.isHardwareEnable();//设备是否支持指纹验证
            if (hardwareEnable) {
                mFingerprintIdentify.resumeIdentify();
                initVerify();
                boolean fingerprintEnable = mFingerprintIdentify.isFingerprintEnable();//是否有录入的指纹
                if (fingerprintEnable) {
                    showPrintDialog();
                } else {
                    AlertUtil.t(this, "请先去录入指纹");
                }
            } else {
                AlertUtil.t(this, "手机不支持指纹");
            }
        } else {
            AlertUtil.t(mContext, "指纹暂被锁定，请于" + (60 - time) + "秒后重试");
        }

    }

    @OnClick(R.id.lay_person_alter_password)
    public void onViewClicked() {
        startActivity(new Intent(this, UpdatePasswordActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind != null){
            bind.unbind();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 refreshes the state; other results are ignored.
        if (requestCode == 1) {
            initData();
        }
    }

    private void initVerify() {
        // Allows 4 tries. onSucceed toggles finger_flg rather than setting it, so one verified
        // touch switches the feature to the opposite of its current state.
        mFingerprintIdentify.startIdentify(4, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                //当前状态为开启则关闭
                if (AESSPUtils.getBoolean("finger_flg", false)) {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
                    AlertUtil.t(mContext, "指纹验证功能已取消");
                    AESSPUtils.saveBoolean("finger_flg", false);
                }
                //当前状态为关闭则打开
                else {
                    ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
                    AlertUtil.t(mContext, "指纹验证功能已打开");
                    AESSPUtils.saveBoolean("finger_flg", true);
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // Shows the number of tries left, as reported by the library; the dialog stays
                // open for another touch.
                AlertUtil.t(mContext, "验证失败，您还有" + availableTimes + "次机会");
                PLog.d("manny", "onNotMatch availableTimes= " + availableTimes);
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                AlertUtil.t(mContext, "验证失败指纹暂被锁定，请于60秒后重试");
                // Storing the current time starts the 60-second lockout that iv_fingerprint checks
                // on the next tap.
                SpUtils.putLong("is_fingerprint", System.currentTimeMillis());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Reports a device-level lock; no time is stored, so the local 60-second lockout
                // does not start.
                AlertUtil.t(mContext, "验证失败，指纹已被锁定");
            }
        });
    }

    public void showPrintDialog() {
        // A new dialog is made on each call and stored in the field that the identify listener
        // dismisses. Because it cannot be cancelled, tv_cancel is the only way to close it by
        // hand.
        dialog = new Dialog(mContext, R.style.Fin_Dialog);
        dialog.setContentView(R.layout.finger_dialog);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_top = dialog.findViewById(R.id.tv_top);
        // Cancel stops listening and resets the icon from finger_flg, which is unchanged because
        // no toggle happened.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.cancelIdentify();
            }
            if (AESSPUtils.getBoolean("finger_flg", false)) {
                ivFingerprint.setImageResource(R.drawable.main_take_case_on_bt);
            }else {
                ivFingerprint.setImageResource(R.drawable.main_take_case_off_bt);
            }
        });
        // Identification starts again, tied to this dialog, once the dialog is on screen.
        if (dialog.isShowing()) {
            initVerify();
        }
    }
}
