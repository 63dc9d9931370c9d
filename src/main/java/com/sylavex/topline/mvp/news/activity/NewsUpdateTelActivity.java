/*
 * Screen for changing the logged-in user's phone number. onCreate reads the current number from
 * the "phone" extra and shows it masked in the locked old-number field. Watchers on the new-number
 * and code fields switch the submit button's background. The send-code button requests a code for
 * that old number and starts a 60-second resend countdown. Submit checks the old number, code and
 * new number in turn, then calls the update endpoint with the user id. On success the new number
 * is written into the stored user data, and a centred popup counts down five seconds before the
 * task is cleared and the login screen opens.
 */
package com.sylavex.topline.mvp.news.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebNewsViewActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

/**
 * 修改手机号码页面
 */
public class NewsUpdateTelActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.et_new_tel)
    EditText etNewTel;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    Context mContext;
    Intent intent;
    CountDownTimer timer;
    private Unbinder unbinder;
    private long time;
    /**
     * phone1 holds the raw number from the "phone" extra. When it is non-empty it is used as the
     * old number both for sending the code and for the update, because etTel only shows a masked
     * copy of it.
     */
    private String phone, phone1, zhengjianhaoma;
    /**
     * Snapshot of the stored user info taken at the end of onCreate. The success path edits its
     * phone and saves it back as JSON.
     */
    private ExecuteLoginBean executeLoginBean;
    private String oldPhone;
    /**
     * Set only after a successful update. The popup text and goToLogin read it.
     */
    private String newPhone;
    private PopupWindow popupWindow;
    /**
     * Five-second countdown in the success popup; when it finishes it jumps to login.
     */
    private CountDownTimer jumpTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_update_tel);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        PLog.i("dev_a", "编辑 编辑");
        mContext = NewsUpdateTelActivity.this;
        if (getIntent().hasExtra("phone")) {
            phone1 = getIntent().getStringExtra("phone");
            PLog.i("dev.b", "phone.." + phone1);
            if (!TextUtils.isEmpty(phone1)) {
                // Masks the number and makes the old-number field non-focusable. The field
                // therefore stays empty and editable only when the extra is missing or empty.
                setPhoneNumber(phone1);
            }
        }

        // Only the submit button's background changes: it looks selected once the old number, new
        // number and code are all non-empty. Clicks are not blocked, so updateTel repeats its own
        // checks. The changed field is read from charSequence and the other two from their views.
        etNewTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the watcher above, with the code field as the one that changed and the
        // new-number field read from its view.
        tvValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(etNewTel.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        executeLoginBean = ContextApplicationLike.getExecueUserInfo();
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled before unbind nulls the views. Otherwise a later onTick or
        // onFinish would write to btSendCode or the popup after teardown.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (jumpTimer != null) {
            jumpTimer.cancel();
            jumpTimer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Each check shows a toast and returns at the first failure, in this order: old number
     * present, old number valid, code present, new number present, new number valid. etTel is read
     * only when phone1 is empty. With phone1 "13812345678" the field holds "138****5678", and that
     * masked text would otherwise be checked and sent.
     */
    public void updateTel(String phone, String code) {
        if (TextUtils.isEmpty(phone1)) {
            oldPhone = etTel.getText().toString();
        } else {
            oldPhone = phone1;
        }
        if (TextUtils.isEmpty(oldPhone)) {
            CustomToast.showToast("旧手机号码为空");
            return;
        }

        if (!Utils.isPhone(mContext, oldPhone)) {
            CustomToast.showToast("请填写正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            CustomToast.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("新手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {
            CustomToast.showToast("请填写正确的手机号");
            return;
        }

        updatePhoneNumber(oldPhone,phone,code);
    }

    /**
     * 提交修改
     */
    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        updateTel(etNewTel.getText().toString(), tvValidateCode.getText().toString());
    }
    /**
     * 点击获取验证码
     */
    @OnClick(R.id.bt_send_code)
    public void validateCodeClicked() {
        // Uses phone1 alone, so without the intent extra this shows the empty-number toast even if
        // the user typed into etTel. The code goes to the old number, not to the new one.
        String phone = this.phone1;
        etNewTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {
            CustomToast.showToast("请填写正确的手机号");
            return;
        }
        sendCode(phone);
    }
    private void sendCode(String phone) {
        showDialog();
        // Requests GET_PHONE_CODE + number + "/SIGNZXTT" through the client named for requests
        // without a token.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE +phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                time = System.currentTimeMillis();
                // timer is null on the first send, and again after onFinish or a successful update
                // has nulled it. In those cases a fresh 60-second timer is built; otherwise the
                // existing one is restarted from the full minute.
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // The dialog is closed after the shared error handling has run.
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }
    private void updatePhoneNumber(String oldmobile,String newmobile,String code) {
        showDialog();
        // Query built by plain concatenation, e.g.
        // "?oldMobile=13812345678&newMobile=13987654321&code=1234&userId=" followed by the id from
        // the app-level user info, not the cached executeLoginBean.
        String param = "?oldMobile"+"="+oldmobile +"&newMobile"+"="+newmobile + "&code"+"="+code +"&"+"userId"+"="+ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.UPDATE_PHONE_NUMBER+param,new BeanCallBack<ExecuteBaseBean>(){
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToast("修改手机号码成功");
                // The new number goes into the cached bean and the whole bean is saved under
                // USER_STR_EXECUE. This keeps the stored user data in step with the server before
                // the jump to login.
                executeLoginBean.getUser_info().setPhone(newmobile);
                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                // Stops the resend countdown so it cannot tick after the popup appears.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                newPhone = newmobile;
                ExecuteLoginBean bean1 = ContextApplicationLike.getExecueUserInfo();
                // The popup, and with it the automatic jump to login, appears only if the
                // app-level user info still has user_info. Otherwise the screen just stays after
                // the success toast.
                if (bean1 == null || bean1.getUser_info() == null) {
                    return;
                }

                showPopwindow();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
                CustomToast.showToast(error.errorMessage);
                disDialog();
            }
        },ExecuteBaseBean.class);
    }
    /**
     * 初始化倒计时
     */
    private void initTimer() {
        try {
            // 60,000 ms total with a tick every 1,000 ms. The label shows integer seconds, so a
            // tick at 59,990 ms left reads "(59)", and the button stays disabled until onFinish.
            timer = new CountDownTimer(1 * 60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    btSendCode.setText("重新发送" + "(" + l / 1000 + ")");
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // Re-enables the button and drops the timer, so the next successful send
                    // builds a new one.
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jumpTimerInit(TextView tv) {
        try {
            // 5,000 ms with 1,000 ms ticks; the seconds left are formatted into the jump_to_login
            // string.
            jumpTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tv.setText(String.format(getString(R.string.jump_to_login), l / 1000));
                }

                @Override
                public void onFinish() {
                    // Dismisses the popup first, which restores the background alpha through the
                    // dismiss listener, then goes to login.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    goToLogin();
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 修改成功后弹出的PopupWindow
     */
    private void showPopwindow() {
        //加载弹窗的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_verified_success, null);
        // 窗口的宽度
        int width = ActionBar.LayoutParams.WRAP_CONTENT;
        //窗口高度
        int height = ActionBar.LayoutParams.WRAP_CONTENT;
        //生成PopupWindow对象
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // The popup takes focus, and touches outside it are not set to dismiss it.
        popupWindow.setFocusable(true);
        //设置背景半透明
        LawUtils.backgroundAlpha(NewsUpdateTelActivity.this, 0.4f);
        //设置PopupWindow显示的位置,此处为居中显示
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //popDismiss时恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewsUpdateTelActivity.this, 1.0f);
            }
        });
        //相应控件点击事件
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        // Shows the new number masked the same way as the old one.
        tv_tip.setText(String.format(getString(R.string.verified_success), formatPhoneNumber(newPhone)));
        TextView tv_jump = contentView.findViewById(R.id.tv_jump);
        jumpTimerInit(tv_jump);
        // jumpTimer stays null only if building it threw inside jumpTimerInit.
        if (jumpTimer != null) {
            jumpTimer.start();
        }

        TextView tv_save = contentView.findViewById(R.id.tv_save);
        // Lets the user skip the countdown. goToLogin finishes the activity, and onDestroy then
        // cancels jumpTimer.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    goToLogin();
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * 跳转登录页
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext,NewsLoginAccoutActivity.class);
        // Saves the new number under USER_NEWS_USER before opening the login screen.
        AESSPUtils.saveString(Constants.USER_NEWS_USER, newPhone);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the login
        // screen becomes its only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * An 11-character number keeps its first 3 and last 4 characters, so "13812345678" becomes
     * "138****5678". Any other length is returned unchanged.
     */
    private String formatPhoneNumber(String phone) {
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }
    private void setPhoneNumber(String mobilePhone) {
        String phoneNumber = mobilePhone;
        if (mobilePhone.length() == 11) {
            phoneNumber = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7);
        }
        etTel.setText(phoneNumber);
        etTel.setFocusable(false);
    }
}
