/*
 * Runs the SMS-verification step of the forgot-password flow for a phone number passed in as the
 * "phone" intent extra. The user taps send to request a code, which starts a 60-second resend
 * countdown and records when the send succeeded. On submit, the typed code is checked locally for
 * emptiness and a two-minute age limit, then posted with the phone and device number. If the
 * server returns code 0, it opens the password-update screen and finishes. The fields time and
 * timer, set by sendNewCode, are what the submit path and onDestroy read later.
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
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.UpdatePasswordRDDBActivity;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.RxTimer;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class SendVerificationCodeForgetActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.iv_clear_code)
    ImageView ivClearCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private Unbinder bind;
    private String vCode;
    /**
     * Phone number as shown to the user, masked when it has the usual 11 characters.
     */
    private String tips;
    private String phone;
    private String userName;
    private Context mContext;
    private String fayuanId;
    RxTimer rxTimer;
    /**
     * Resend countdown. It stays null until the first successful send, is set back to null when it
     * finishes, and is rebuilt on the next send.
     */
    CountDownTimer timer;
    /**
     * Wall-clock millis when the last send request returned through onSuccess. It stays 0 until
     * then.
     */
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_verification_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // 忘记密码
        phone = getIntent().getStringExtra("phone");
        // Keeps the first three and last four characters. For example "12345678901" becomes "123"
        // + "****" + "8901".
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tips = phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            // Any other length, or an empty or null extra, is shown unmasked as it came in.
            tips = phone;
        }
        tvTips.setText("找回密码，需要短信验证.");

        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's background switches between selected and unselected drawables
                // depending on whether the field holds any text.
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


    }

    private void initTimer() {
        try {
            // Runs 60,000 ms in 1,000 ms ticks. At 59,400 ms remaining, integer division shows
            // "重新发送(59)" and the button stays disabled until onFinish.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    tvSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    // Cancelling and nulling the timer makes the next sendNewCode build a fresh
                    // CountDownTimer rather than restart a finished one.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendNewCode(String phone) {
        showDialog();
        // The request path is the constant, then the raw phone, then "/SIGNZXTT".
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // The timestamp and countdown are updated for any response that reaches onSuccess,
                // even when the server code is non-zero.
                time = System.currentTimeMillis();
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                if (bean.getCode() == 0) {
                    tvTips.setText("我们已经给手机号码" + tips + "的手机号发送了一个六位数字验证码。");
                } else {
                    CustomToast.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // On failure no countdown starts and time keeps its previous value.
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from writing to tvSendCode after the activity
        // is destroyed.
        if (bind != null) {
            bind.unbind();
        }
        if (timer != null)
            timer.cancel();
    }

    @OnClick({R.id.iv_clear_code, R.id.tv_save, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_code:
                etVerCode.setText("");
                break;
            case R.id.tv_save:
                String code = etVerCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }
                PLog.e("devtag", "vCode." + vCode + "...code length::" + code.length());
                // A code is accepted for two minutes (120,000 ms) after the send response. Sending
                // at t and submitting at t+130,000 gives 130,000 > 120,000, so it is rejected. If
                // no code was ever sent, time is 0 and every submit is rejected here.
                if (System.currentTimeMillis() - time > 2 * 60 * 1000) {
                    CustomToast.showToastMultipleClicks("验证码已失效");
                    return;
                }
                checkData(phone, code);

                break;
            case R.id.tv_send_code:
                // The "code sent" message is shown right away, before sendNewCode's request
                // completes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("我们已经给手机号码" + tips + "的手机号发送了一个六位数字验证码。");
                    }
                });
                sendNewCode(phone);
                break;
        }
    }

    /**
     * Posts the phone, the typed code and the device number to the verification endpoint.
     */
    private void checkData(final String phone, String code) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shoujihaoma", phone);
        map.put("yanzhengma", code);
        map.put("sbhm", Utils.getDivicesNumbr(this));
        HttpExecuteNotTokenNetUtils.getInstance().post(ExecuteConstants.YANZHENG_SHOUJIHAO, map,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        disDialog();
                        // The countdown is cancelled before the result code is checked.
                        if (timer != null)
                            timer.cancel();
                        if (bean.getCode() == 0) {
                            Intent intent = new Intent(mContext, UpdatePasswordRDDBActivity.class);
                            intent.putExtra("phone", phone);
                            // The next screen receives the phone and an empty old password.
                            intent.putExtra("oldpassword", "");
                            startActivity(intent);
                            // Finishing removes this screen, so going back from the password
                            // update does not return to it.
                            SendVerificationCodeForgetActivity.this.finish();
                        } else {
                            CustomToast.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        handleError(e);
                        disDialog();

                    }
                }, ExecuteBaseBean.class);

    }
}
