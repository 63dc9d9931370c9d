/*
 * Re-verifies the logged-in user by SMS code when the account is used on another device, then
 * binds this device. onCreate reads the cached login bean from ContextApplicationLike and the
 * device number. It shows the stored phone masked and the name read-only. Tapping send requests a
 * code and starts a 60-second countdown. Tapping save runs checkData, and only a successful check
 * calls bindDevices, which opens MainActivity. Leaving by either back path calls loginOutDevices,
 * which clears the session. The originPhone field is shared state: the phone watcher overwrites
 * it, and send and save prefer it whenever it has 11 characters.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.reception.bean.ExecuteLoginOutEvent;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RxTimer;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换登录设备
 */
public class ReplaceVerificationCodeActivity extends BaseActivity {
    /**
     * Set by ButterKnife.bind and set to null in onDestroy; sendNewCode's success callback checks
     * it so that it skips view work after the screen is destroyed.
     */
    private Unbinder bind;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;//验证码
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
    /**
     * The countdown that drives the send button. Its own onFinish sets it to null, so sendNewCode
     * rebuilds it through initTimer before each new start.
     */
    CountDownTimer timer;
    private Context mContext;
    private long time;
    private String phone;
    private String sbhm;
    /**
     * Holds "0" when the remember box is checked and "1" otherwise. It is set on save and sent to
     * bindDevices as the xinrenshebei query value.
     */
    private String xrsb;
    private boolean isRemember = true;//记住密码
    private String post;
    private String userId = "";
    RxTimer rxTimer;
    private ExecuteLoginBean executeLoginBean;
    /**
     * Starts as the stored user phone and is replaced by the full field text after every edit.
     * Send and save use it in place of the field text when it is 11 characters long.
     */
    private String originPhone;
    private String usreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_devices_verification_layout);
        initSystemBar(true, R.color.white);
        bind = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        initSystemBar(false, R.color.theme_news_color);
        // The + "" concatenation turns the id and phone into strings; a null value becomes the
        // text "null".
        usreId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        executeLoginBean = ContextApplicationLike.getExecueUserInfo();
        sbhm = Utils.getDivicesNumbr(this);
        originPhone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone() + "";
        PLog.i("dev.user", "originPhone" + originPhone);

        if(intent.hasExtra("post")){
            post =intent.getStringExtra("post");
        }
        // Only an 11-character phone is masked, keeping the first 3 and last 4 characters. For
        // example, 13812345678 shows as 138****5678. The text watcher is registered further down,
        // so this setText does not overwrite originPhone with the masked text.
        if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
            String phoneHide = originPhone.substring(0, 3) + "****" + originPhone.substring(7);
            etPhone.setText(phoneHide);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
        }
        etName.setEnabled(false);
        etName.setFocusable(false);
        etName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        etVerCode.setFocusable(true);
        etVerCode.setFocusableInTouchMode(true);
        etVerCode.requestFocus();
        // The title-bar back button clears the login session before closing, the same as
        // onBackPressed.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutDevices();
                finish();
            }
        });
        cbRememberPwd.setChecked(isRemember);
            // isRemember mirrors the checkbox and is read only on save to choose xrsb.
            cbRememberPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                isRemember = isChecked;
                cbRememberPwd.setChecked(isChecked);
            });
        initTimer();

        etVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only switches the save button's look: it shows the selected background when
                // both the phone and the code are non-empty. The click handler repeats its own
                // checks.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvSave.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On any focus change, gained or lost, the field is refilled with the current originPhone.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPhone.setText(originPhone);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit copies the whole field text, so later send and save calls use the
                // typed number.
                originPhone = editable.toString();
            }
        });
    }

    private void initTimer() {
        try {
            // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds left, so
            // 59999 ms left gives "重新发送(59)". The button stays disabled while the countdown ticks.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    // ~ 设置点击不可用
                    tvSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText("重新发送");
                    // Because the timer cancels itself and sets itself to null here, the next
                    // successful send must create a new one.
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新获取验证码
     *
     * @param phone
     */
    private void sendNewCode(String phone) {
        showDialog();
        // GET request: the phone is appended to the code endpoint, followed by the "/SIGNZXTT"
        // segment. The countdown starts only on success, so a failed request leaves the send
        // button enabled.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // The dialog is dismissed first. If the activity is already unbound, no timer or
                // toast is touched.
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
            public void onFail(Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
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
                //点击发送验证码
                phone = etPhone.getText().toString();
                // These checks read the displayed text, which may be the masked form (still 11
                // characters). The request itself goes to originPhone when it is 11 long, and only
                // otherwise to the field text.
                if (TextUtils.isEmpty(phone)) {
                    CustomToast.showToast("手机号码不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    CustomToast.showToast("请输入正确的手机号码");
                    return;
                }
                // The three tests together reduce to a length of exactly 11.
                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                    sendNewCode(originPhone);
                } else {
                    sendNewCode(etPhone.getText().toString());
                }
                break;
            case R.id.tv_save:
                //提交验证码
                String yanzhengma = etVerCode.getText().toString();
                String userName = etName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    CustomToast.showToast("请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(yanzhengma)) {
                    CustomToast.showToast("请输入验证码");
                    return;
                }
                // A checked box maps to "0" and an unchecked box to "1".
                if (isRemember) {
                    xrsb = "0";
                } else {
                    xrsb = "1";
                }
                // The phone fallback is the value stored by the last tap on send, not the current
                // field text.
                if (!"".equalsIgnoreCase(originPhone) && originPhone.length() > 0 && originPhone.length() == 11) {
                    checkData(originPhone, yanzhengma);
                } else {
                    checkData(phone, yanzhengma);
                }

                break;
        }
    }

    /**
     * 绑定设备
     *
     * @param userId      用户ID
     * @param phoneNumber 电话号码
     * @param deviceNum   设备号码，每一台设备的唯一标识
     * @param code        短信验证码
     * @param isNewDevice 信任设备标识
     */
    private void bindDevices(String userId, String phoneNumber, String deviceNum, String code, String isNewDevice) {
        showDialog();
        // Parameters are joined into the query string by concatenation. On success the code sets
        // loginSucess, stores login flag "3" and dlType "0", opens MainActivity and closes this
        // screen. On failure it clears the stored execue user string and dlType and stays here.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DEVICEBIND + "?userId=" + userId + "&phoneNumber=" + phoneNumber + "&code=" +
                        code + "&shebeihaoma=" + deviceNum + "&xinrenshebei=" + isNewDevice
                , new BeanCallBack<ExecuteBaseBean>() {
                    private String modpass;

                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        CustomToast.showToast("成功");
                        disDialog();
                        Constants.loginSucess = true;
                        Intent toMain = new Intent(ReplaceVerificationCodeActivity.this, MainActivity.class);
                        AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "3");
                        AESSPUtils.saveString("dlType", "0");
                        startActivity(toMain);
                        finish();
                    }

                    @Override
                    public void onFail(Error error) {
                        handleError(error);
                        disDialog();
                        Constants.loginSucess = false;
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                        AESSPUtils.saveString("dlType", "");
                    }
                }, ExecuteBaseBean.class);

    }

    /**
     * Validates the code for phoneParam. Only a successful check calls bindDevices, passing the
     * same phone and code with usreId, sbhm and xrsb. A failure only reports the error.
     */
    private void checkData(String phoneParam, String code) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.VALIDATECODE + "?mobile=" + phoneParam + "&code=" +
                        code
                , new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        CustomToast.showToast(bean.getMsg());
                        disDialog();
                        // onFinish cancels the countdown and re-enables the send button.
                        if (timer != null) {
                            timer.onFinish();
                        }
                        PLog.i("dev.user", "originPhone................" + originPhone);
                        // The first dialog is already dismissed; bindDevices opens its own dialog
                        // for the second request.
                        bindDevices(usreId, phoneParam, sbhm, code, xrsb);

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

        // Clears the session before super finishes the activity.
        loginOutDevices();
        super.onBackPressed();
    }

    /**
     * 退出登录
     */
    private void loginOutDevices() {
        Constants.loginSucess = false;
        SpUtils.putString("cookie", "");
        ContextApplicationLike.cookie = "";

        EventBus.getDefault().post(new ExecuteLoginOutEvent());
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
        if ("0".equals(SpUtils.getString("dlType", ""))) {
            AESSPUtils.saveString(Constants.YANZHENGMA, "");
            AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, "");
            loginOut();
        }

    }

    /**
     * 退出登录
     */
    private void loginOut() {
        HashMap<String, String> maps = new HashMap<>();
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_LOGIN_OUT, maps, new BeanCallBack<GetBaseBean>() {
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
                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                AESSPUtils.saveString("dlType", "");
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);

    }
}
