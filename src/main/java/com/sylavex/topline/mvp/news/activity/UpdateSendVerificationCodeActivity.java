/*
 * Verifies a phone number by SMS code before a password change or sign-in continues. onCreate
 * reads the phone, old password and mode from the Intent. Tapping send calls sendNewCode, which on
 * any server reply records the send time and starts a 60-second resend countdown. Tapping save
 * checks the code's age against that time. checkData then posts the phone and code, and on success
 * xinrenshebei posts the device number and routes by isModpass. The fields time, timer and phone
 * carry state between these steps.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.UpdatePasswordRDDBActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.RxTimer;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class UpdateSendVerificationCodeActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.title_phone)
    TextView titlePhone;

    private Context mContext;
    private Unbinder bind;
    RxTimer rxTimer;
    /**
     * Set only in sendNewCode's success callback. While it is still 0, the age check on save
     * always fails, so a code typed before any send is reported as expired.
     */
    private long time;  //定义全局变量 记录当前时间
    /**
     * Starts as the Intent extra and is overwritten with the phone field's text on each send tap.
     * checkData and the next screen therefore use the number from the last send tap.
     */
    private String phone;

    private String oldpassword;


    /**
     * Null after onFinish, so sendNewCode rebuilds it through initTimer before starting it.
     * checkData only cancels it and keeps the instance.
     */
    CountDownTimer timer;

    /**
     * Stays 0 when the Intent has no isModpass extra, which selects the password-update branch in
     * xinrenshebei. Only 0 and 1 lead to another screen.
     */
    private int isModpass;
    /**
     * Masked phone for the sent-code message, built only when the incoming phone has 11
     * characters. For example, 12345678901 becomes 123****8901; otherwise it stays null.
     */
    String tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_send_verification_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        Intent intentget = getIntent();
        if (intentget.hasExtra("phone")) {
            phone = intentget.getStringExtra("phone");
        }

        if (intentget.hasExtra("oldpassword")) {
            oldpassword = intentget.getStringExtra("oldpassword");
        }

        if (intentget.hasExtra("isModpass")) {
            isModpass = intentget.getIntExtra("isModpass", 3);
        }

        if (phone.length() == 11) {
            tips = phone.substring(0, 3) + "****" + phone.substring(7);
        }

        // The top bar's back arrow and the system back key both open NewsLoginAccoutActivity and
        // finish this screen, rather than returning to the previous one.
        topview.setBackImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentback = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intentback);
                finish();
            }
        });

        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background follows the text: the selected style when the field has any
                // text, the unselected style when it is empty. Save stays enabled either way, and
                // onViewClicked catches an empty code.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvSave.setEnabled(true);
                } else {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Prefill the phone field and put the cursor after the last digit.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }

        // The countdown exists from the start but runs only once sendNewCode calls start.
        initTimer();
    }

    private void initTimer() {
        try {
            // Counts 60 s in 1 s steps. onTick shows whole seconds left, so 42,300 ms left
            // displays 42. It keeps resend disabled until onFinish.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    tvSendCode.setText("重新发送(" + l / 1000 + ")");
                    tvSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    // Clearing the field marks this countdown as used up, so the next successful
                    // send builds a fresh one.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Stops pending onTick and onFinish callbacks, which touch tvSendCode after unbind has set
        // it to null.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_clear_code, R.id.tv_send_code, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_code:
                etVerCode.setText("");
                break;
            case R.id.tv_send_code:

                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                }

                // Read the field at tap time so an edited number replaces the one from the Intent.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                }
                sendNewCode(phone);
                break;
            case R.id.tv_save:
                String qrCode = etVerCode.getText().toString();
                if (TextUtils.isEmpty(qrCode)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }

                // A code counts as valid for 120,000 ms after the last send. Sent at t and tapped
                // at t + 130,000 ms, the tap is rejected before any request is made.
                if (System.currentTimeMillis() - time > 2 * 60 * 1000) {//2分钟内
                    CustomToast.showToast("验证码已失效");
                    return;
                }
                checkData(phone, qrCode);
                break;
        }
    }

    private void sendNewCode(String phone) {
        showDialog();
        // The number goes into the request path between GET_PHONE_CODE and a fixed suffix.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onSuccess(ExecuteBaseBean data) {
                disDialog();
                // The timestamp and countdown are set on every server reply, even a non-zero code.
                // The 2-minute window and the resend lock therefore apply even when the send was
                // refused.
                time = System.currentTimeMillis();  //获取刚开始的时间
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                if (data.getCode() == 0) {
                    titlePhone.setText("我们已经给手机号码" + tips + "的手机号发送了一个六位数字验证码。");
                } else {
                    CustomToast.showToast(data.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }


    private void checkData(String phone, String ver_code) {
        showDialog();
        HashMap<String, String> param = new HashMap<>();
        // Keys are the server's field names; sbhm carries the value returned by
        // Utils.getDivicesNumbr.
        param.put("shoujihaoma", phone);
        param.put("yanzhengma", ver_code);
        param.put("sbhm", Utils.getDivicesNumbr(this));
        HttpExecuteNotTokenNetUtils.getInstance().post(ExecuteConstants.YANZHENG_SHOUJIHAO, param, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                disDialog();
                // Any server reply ends the countdown and re-enables resend. The timer is
                // cancelled but kept, so a later send restarts this same instance.
                if (timer != null) {
                    timer.cancel();
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                }
                if (data.getCode() == 0) {
                    // Only a zero code continues to xinrenshebei; any other code shows the server
                    // message and leaves the screen as it is.
                    xinrenshebei();

                } else {
                    CustomToast.showToast(data.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    public void onBackPressed() {
        Intent intentback = new Intent(mContext, NewsLoginAccoutActivity.class);
        startActivity(intentback);
        finish();
        super.onBackPressed();
    }

    /**
     * Posts the device number to XINREN_SHEBEI and acts on any reply without reading its code.
     * Mode 0 passes phone and oldpassword to UpdatePasswordRDDBActivity. Mode 1 stores oldpassword
     * under account_password through AESSPUtils and opens MainActivity. Any other mode only
     * dismisses the dialog.
     */
    public void xinrenshebei() {
        showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("sbhm", Utils.getDivicesNumbr(this));
        HttpExecuteNotTokenNetUtils.getInstance().post(ExecuteConstants.XINREN_SHEBEI, param, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                disDialog();
                if (isModpass == 0) {
                    Intent intent = new Intent(mContext, UpdatePasswordRDDBActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("oldpassword", oldpassword);
                    startActivity(intent);
                    finish();
                } else if (isModpass == 1) {
                    AESSPUtils.saveString("account_password", oldpassword);
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }
}
