/*
 * Runs the screen where a signed-in user confirms an SMS code for their stored phone number so the
 * current device can be bound to the account. Tapping send-code calls sendNewCode, which on
 * success starts a 60-second resend countdown. Tapping save calls checkData, whose success chains
 * into bindDevices; that call's success records the login flags and opens MainActivity. Leaving
 * through the top bar or the back key runs loginOutDevices, which clears session state and, when
 * dlType is "0", also calls loginOut against the server. The user info from ContextApplicationLike
 * is read in onCreate and cleared in loginOut.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.reception.bean.ExecuteLoginOutEvent;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.RxTimer;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ReplaceVerificationCodeActivity extends BaseActivity {
    RxTimer rxTimer;
    /**
     * Resend countdown, built by initTimer and started only after a code is sent; onFinish sets it
     * to null, so sendNewCode rebuilds it before the next start.
     */
    CountDownTimer timer;
    private Unbinder bind;
    private Context mContext;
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbRememberPwd;
    @BindView(R.id.ll_xingming)
    LinearLayout llXingming;
    @BindView(R.id.title_phone)
    TextView titlePhone;
    @BindView(R.id.title_msg)
    TextView titleMsg;
    /**
     * Mirrors the checkbox; onViewClicked turns it into xrsb, "0" when checked and "1" when not,
     * and that value is sent as xinrenshebei.
     */
    private boolean isRemember = true;
    private String xrsb;
    /**
     * Phone field text captured at the last send-code click; checkData uses it only when
     * originPhone is not 11 characters long.
     */
    private String phone;
    private String phoneHide;
    private long time;
    //设备编号
    private String sbhm;
    /**
     * Starts as the profile phone and afterwards follows every edit of etPhone through its
     * afterTextChanged watcher.
     */
    private String originPhone;
    /**
     * Account id captured once in onCreate and passed as userId to bindDevices.
     */
    private String usreId;
    private String post;
    private ExecuteLoginBean executeLoginBean;
    /**
     * Refilled in loginOutDevices so the analytics sign-in and sign-off use the current id.
     */
    private String userId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_devices_verification_layout);
        initSystemBar(true, R.color.white);
        bind = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        initSystemBar(false, R.color.theme_news_color);
        // String concatenation turns a null id into the text "null" rather than throwing; the user
        // info and its user_info must exist, or this line throws.
        usreId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        executeLoginBean = ContextApplicationLike.getExecueUserInfo();
        sbhm = Utils.getDivicesNumbr(this);
        originPhone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone() + "";
        PLog.i("dev.tag", "originPhone" + originPhone);
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post");
        }
        if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
            phoneHide = originPhone.substring(0, 3) + "****" + originPhone.substring(7);
            etPhone.setText(phoneHide);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
        }

        // A failure while reading the name hides the name row instead of ending onCreate.
        try {
            if (TextUtils.isEmpty(
                    ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng())) {
                llXingming.setVisibility(View.GONE);
            } else {
                llXingming.setVisibility(View.VISIBLE);
                etName.setEnabled(false);
                etName.setFocusable(false);
                etName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            llXingming.setVisibility(View.GONE);
        }

        etVerCode.setFocusable(true);
        etVerCode.setFocusableInTouchMode(true);
        etVerCode.requestFocus();

        // The top-bar back button does the same as the back key: it signs out and then closes.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                loginOutDevices();
                finish();
            }
        });
        cbRememberPwd.setChecked(isRemember);
        cbRememberPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRemember = isChecked;
            cbRememberPwd.setChecked(isChecked);
        });

        // Only builds the countdown; it starts after a send succeeds.
        initTimer();
        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The save button shows its active red background only while both the phone field
                // and the code are non-empty.
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils
                        .isEmpty(s.toString())) {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fires when focus is gained and again when it is lost, and each time rewrites the field
        // with the unmasked originPhone.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etPhone.setText(originPhone);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                originPhone = s.toString();
            }
        });

    }


    /**
     * 60,000 ms total with a 1,000 ms tick. Integer division truncates, so 45,800 ms remaining
     * displays "重新发送(45)". While it runs, the send button is disabled.
     */
    private void initTimer() {
        try {
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    tvSendCode.setEnabled(false);
                }

                //计时完毕时触发
                @Override
                public void onFinish() {
                    // Also called directly from checkData to stop the countdown early. Nulling the
                    // field is what makes sendNewCode build a fresh timer.
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a code through the token-less client at GET_PHONE_CODE + number + "/SIGNZXTT".
     */
    private void sendNewCode(String phoneNumber) {

        showDialog();
        String url =
                ExecuteConstants.GET_PHONE_CODE + phoneNumber + "/SIGNZXTT";
        HttpExecuteNotTokenNetUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // bind is null once onDestroy has run, so a late response leaves the released
                // views untouched.
                if (bind == null) {
                    return;
                }
                time = System.currentTimeMillis();
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(bean.getMsg());
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and cancels the countdown so no tick writes to views that are gone.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * The binding class routes all three clicks here.
     */
    @OnClick({R.id.iv_clear_code, R.id.tv_save, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_code:
                etVerCode.setText("");
                break;
            case R.id.tv_save:
                String code = etVerCode.getText().toString();
                etName.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }
                if (isRemember) {
                    xrsb = "0";
                } else {
                    xrsb = "1";
                }
                // An 11-character originPhone is preferred; otherwise the number captured at the
                // last send-code click is verified.
                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone
                        .length() == 11) {
                    checkData(originPhone, code);
                } else {
                    checkData(phone, code);
                }
                break;
            // With a masked field, "138****5678" is 11 characters and passes both checks, and the
            // code is then sent to the real originPhone.
            case R.id.tv_send_code:
                if (rxTimer == null) {
                    rxTimer = new RxTimer();
                }
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                }

                if (phone.length() != 11) {
                    CustomToast.showToast("请输入正确的手机号码");
                    return;
                }

                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone
                        .length() == 11) {
                    sendNewCode(originPhone);
                } else {
                    sendNewCode(etPhone.getText().toString());
                }

                break;
        }
    }

    /**
     * Builds the query by plain concatenation. On success it sets loginSucess, stores login flag
     * "3" and dlType "0", opens MainActivity and finishes. On failure it clears the stored user
     * string and dlType.
     */
    private void bindDevices(String userId, String phoneNumber, String shebeihaoma, String code,
                             String xinrenshebei) {

        showDialog();
        String url =
                ExecuteConstants.DEVICEBIND + "?userId=" + userId + "&phoneNumber="
                        + phoneNumber + "&code=" + code + "&shebeihaoma=" + shebeihaoma
                        + "&xinrenshebei=" + xinrenshebei;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast("成功");
                disDialog();
                Constants.loginSucess = true;
                Intent intent = new Intent(ReplaceVerificationCodeActivity.this, MainActivity.class);
                AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, 3 + "");
                AESSPUtils.saveString("dlType", "0");
                startActivity(intent);
                finish();

            }

            @Override
            public void onFail(Error e) {
                handleError(e);
                disDialog();
                Constants.loginSucess = false;
                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                AESSPUtils.saveString("dlType", "");
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Verifies the code with the token-less client. Success chains straight into bindDevices, so
     * xrsb must already be set, which onViewClicked does before calling here.
     */
    private void checkData(String phoneNumber, String code) {

        showDialog();
        String url = ExecuteConstants.VALIDATECODE + "?mobile=" + phoneNumber + "&code=" + code;

        HttpExecuteNotTokenNetUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast(bean.getMsg());
                disDialog();
                // onFinish cancels the countdown and re-enables the send button.
                if (timer != null) {
                    timer.onFinish();
                }
                PLog.i("dev.tag", "originPhone................" + originPhone);
                // usreId and sbhm were captured in onCreate; phoneNumber and code are the values
                // just verified.
                bindDevices(usreId, phoneNumber, sbhm, code, xrsb);
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    public void onBackPressed() {
        loginOutDevices();
        // loginOutDevices runs before the activity is closed.
        super.onBackPressed();// 注释掉这行,back键不退出activity
    }

    /**
     * Resets the login flag and clears the cookie both in SpUtils and in memory, then posts
     * ExecuteLoginOutEvent for listeners.
     */
    private void loginOutDevices() {
        Constants.loginSucess = false;

        SpUtils.putString("cookie", "");
        ContextApplicationLike.cookie = "";
        EventBus.getDefault().post(new ExecuteLoginOutEvent());
        //统计
        try {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            MobclickAgent.onProfileSignIn(userId);
            MobclickAgent.onProfileSignOff();

            JPushInterface.setAlias(mContext, 9, "");
            PLog.outPutLog(" Back to Login ");
            if (JMessageClient.getMyInfo() != null) {
                JMessageClient.logout();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only this branch clears the stored code and password and calls the server logout.
        if ("0".equals(SpUtils.getString("dlType", ""))) {
            AESSPUtils
                    .saveString(Constants.YANZHENGMA, "");
            AESSPUtils
                    .saveString(Constants.USER_NEWS_PASSWORD, "");
            loginOut();
        }

    }

    /**
     * Posts an empty parameter map. On success it blanks the identity fields of the shared user
     * bean in memory and resets ISYANZHENGMA and dlType; on failure stored state is left as it is.
     */
    private void loginOut() {
        HashMap<String, String> parms = new HashMap<>();
        showDialog();
        HttpWorkUtils.getInstance()
                .post(Constants.GET_LOGIN_OUT, parms, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        Constants.loginSucess = false;
                        disDialog();
                        executeLoginBean.getUser_info().setMingcheng("");
                        executeLoginBean.getUser_info().setUsername("");
                        executeLoginBean.getUser_info().setPhone("");
                        executeLoginBean.getUser_info().setName("");
                        executeLoginBean.getUser_info().setId("");
                        executeLoginBean.getUser_info().setIsIdcardAuthentication("");
                        executeLoginBean.getUser_info().setIsFaceAuthentication("");
                        AESSPUtils
                                .saveBoolean(Constants.ISYANZHENGMA, false);

                        AESSPUtils.saveString("dlType", "");
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, GetBaseBean.class);
    }

}
