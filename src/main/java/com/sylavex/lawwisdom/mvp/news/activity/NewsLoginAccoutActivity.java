/*
 * Drives a login screen with three input panels: phone number plus password (llGz), a number plus
 * query code (llDsr), and account plus password (llRddb). onCreate prefills fields from values
 * that earlier successful logins saved through AESSPUtils and SpUtils, and wires text watchers
 * that restyle each panel's login button. rb1 and rb2 clicks switch between the llGz and llDsr
 * panels. Each login button validates its fields and calls one of three request methods,
 * loginExcute with two arguments, loginExcute with three, or loginExcuteRDDB, which post through
 * HttpConnectionUtils. Their callbacks hand toasts and navigation to runOnUiThread; on HTTP 200
 * they parse an ExecuteLoginBean, publish the token in ContextApplicationLike and SpUtils, record
 * "dlType" as "0", "1" or "2", and route to MainActivity or a verification screen.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.activitys.WebNewsViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.beans.ForgetPasswordBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.AesUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each login path ends in finish() once it navigates onward, so a successful login removes this
 * screen from the back stack, except the ReplaceVerificationCodeActivity branch of the
 * two-argument loginExcute.
 */
public class NewsLoginAccoutActivity  extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the Intent context by the click handlers and
     * network callbacks; it stays null until onCreate reaches that assignment.
     */
    Context                     mContext;
    @BindView(R.id.tv_login)
    TextView                    tvLogin;
    @BindView(R.id.tv_login_dsr)
    TextView                    tvLoginDsr;
    @BindView(R.id.tv_login_rddb)
    TextView                    tvLoginRddb;

    @BindView(R.id.et_tel)
    EditText                    etTel;
    @BindView(R.id.topview)
    TopViewRightTextLayout      topview;
    @BindView(R.id.iv_logo_icon)
    ImageView                   ivLogoIcon;
    @BindView(R.id.tv_tel_title)
    TextView                    tvTelTitle;
    @BindView(R.id.et_rddb_password)
    EditText                    etRddbPassword;
    @BindView(R.id.iv_show_password_dsr)
    ImageView                   ivShowPasswordDsr;
    @BindView(R.id.rb1)
    TextView                    rb1;
    @BindView(R.id.rb2)
    TextView                    rb2;
    @BindView(R.id.ll_gz)
    LinearLayout                llGz;
    @BindView(R.id.ll_dsr)
    LinearLayout                llDsr;
    @BindView(R.id.ll_rddb)
    LinearLayout                llRddb;
    @BindView(R.id.tv_password_forget)
    TextView                    tvPasswordForget;
    @BindView(R.id.tv_privacy)
    TextView                    tvPrivacy;
    @BindView(R.id.et_password)
    EditText                    etPassword;
    @BindView(R.id.tv_password_forget_rddb)
    TextView                    tvPasswordForgetRddb;
    @BindView(R.id.iv_show_password)
    ImageView                   ivShowPassword;
    @BindView(R.id.et_code_number)
    EditText                    etCodeNumber;
    @BindView(R.id.et_code_check)
    EditText                    etCodeCheck;
    @BindView(R.id.cb_select)
    CheckBox                    cbSelect;
    @BindView(R.id.tv_login_privary)
    TextView                    tvLoginPrivary;
    /**
     * Shared by several click handlers, and each one overwrites it before starting an activity;
     * the network callbacks build their own local Intent instead.
     */
    Intent     intent;
    @BindView(R.id.rb1_lx)
    RadioButton                 rb1Lx;
    @BindView(R.id.rb2_lx)
    RadioButton                 rb2Lx;
    @BindView(R.id.et_account)
    EditText                    etAccount;
    @BindView(R.id.rg_lx)
    RadioGroup                  rgLx;
    @BindView(R.id.rg)
    LinearLayout                rg;
    @BindView(R.id.tv_message_login)
    TextView                    tvMessageLogin;
    @BindView(R.id.tv_message_login_rddb)
    TextView                    tvMessageLoginRddb;
    @BindView(R.id.bt_send_code)
    TextView                    btSendCode;

    /**
     * Written only by the two-argument loginExcute; the other two login paths parse into local
     * variables and publish straight to ContextApplicationLike.
     */
    private ExecuteLoginBean executeLoginBean;
    /**
     * Holds "09_01001-1" or "09_01001-2", chosen by rgLx. tv_login_dsr reads it to pick its
     * empty-field message, and a successful three-argument login saves it under "leixing" and
     * "leixing_local".
     */
    String lx = "09_01001-1";
    private Unbinder unbinder;
    /**
     * false means etPassword is masked; showPassword flips it on each tap of iv_show_password.
     */
    private boolean isShowPassword;
    /**
     * Same toggle as isShowPassword, but for etRddbPassword and its eye icon ivShowPasswordDsr.
     */
    private boolean isShowPasswordRDDB;
    /**
     * Filled in onCreate from the "dlType" Intent extra, or else from the "dlType" value that the
     * login callbacks store ("0", "1" or "2").
     */
    String dlTypes = "";
    private String shoujihaoma = "";// 通过 Intent 传入的手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_accout_dsr);
        // Registered here and removed in onDestroy; the two calls must stay paired so the manager
        // does not keep a destroyed activity.
        ActivityManagerUtil.getAppInstance().addActivity(this);
        // Must run before any @BindView field is touched; every view reference below is null until
        // ButterKnife binds it.
        unbinder = ButterKnife.bind(this);
        // This starting state (label shown, only llGz visible) matches what an rb1 click sets, so
        // the screen opens on the phone/password panel.
        topview.setRightText("注册");
        llGz.setVisibility(View.VISIBLE);
        llDsr.setVisibility(View.GONE);
        llRddb.setVisibility(View.GONE);
        // 获取是哪种登录方式进来的
        if (getIntent().hasExtra("dlType")) {
            dlTypes = getIntent().getStringExtra("dlType");
        } else {
            dlTypes = SpUtils.getString("dlType", "");
        }
        // 人大登录
        String account_rddb_local = AESSPUtils.getString("account_rddb_local", "");
        String account_password_local = AESSPUtils.getString("account_password_local", "");

        if (!TextUtils.isEmpty(account_rddb_local)) {
            etAccount.setText(account_rddb_local);
        }
        if (!TextUtils.isEmpty(account_password_local)) {
            etRddbPassword.setText(account_password_local);
        }
        // Both values must be present to light the button. For example, a saved account with no
        // saved password leaves tvLoginRddb in its default style.
        if (!TextUtils.isEmpty(account_rddb_local) && !TextUtils.isEmpty(account_password_local)) {
            tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
        }
        //当事人登陆方式
        String cxm_local = AESSPUtils.getString("zhengjianhaoma_local", "");
        String svc_local = AESSPUtils.getString("cxm_local", "");
        if (!TextUtils.isEmpty(cxm_local)) {
            etCodeNumber.setText(cxm_local);
        }
        if (!TextUtils.isEmpty(svc_local)) {
            etCodeCheck.setText(svc_local);
        }
        // 是机构还是自然人查看
        lx = SpUtils.getString("leixing_local", "09_01001-1");
        if ("09_01001-1".equals(lx)) {
            rb2Lx.setChecked(false);
            rb1Lx.setChecked(true);
        } else {
            rb2Lx.setChecked(true);
            rb1Lx.setChecked(false);
        }
        if (!TextUtils.isEmpty(cxm_local) && !TextUtils.isEmpty(svc_local)) {
            tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
        }
        // 上次为人大代表(2)或当事人(1)登录时隐藏注册
        if ("2".equals(SpUtils.getString("dlType", ""))) {
            // Reads the stored "dlType" directly rather than dlTypes, so an Intent extra does not
            // affect whether the right-hand label is cleared.
            topview.setRightText("");
        } else if ("1".equals(SpUtils.getString("dlType", ""))) {
            topview.setRightText("");
            topview.setRightText("");
        }
        mContext = this;
        // The back arrow only closes this screen; nothing entered is saved.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens registration and finishes this activity, so going back from registration does not
        // return here.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // 密码文字监听 动态改变登陆按钮
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background of tvLogin changes; it is never disabled, so onViewClicked()
                // still runs and does its own empty and phone-format checks. Typing into etTel
                // alone does not restyle the button, because only the password field has this
                // watcher.
                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 查询码
        etCodeCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requires both fields to be non-empty; the twin watcher on etCodeNumber applies
                // the mirror check, so typing order does not matter. For example, with
                // etCodeNumber filled, typing the first query-code character enables the button,
                // and deleting it disables it again.
                if (TextUtils.isEmpty(etCodeNumber.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginDsr.setEnabled(false);
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLoginDsr.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 证件号码
        etCodeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the etCodeCheck watcher: s is the certificate field's new text, and the
                // other field is read from etCodeCheck.
                if (TextUtils.isEmpty(etCodeCheck.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginDsr.setEnabled(false);
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLoginDsr.setEnabled(true);
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 人大登陆用户名监听事件
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-field rule as the llDsr panel, here for account plus password. Unlike
                // tvLogin, tvLoginRddb is really disabled when either field is empty.
                if (TextUtils.isEmpty(etRddbPassword.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginRddb.setEnabled(false);
                    tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLoginRddb.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 人大登陆密码监听事件
        etRddbPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Partner of the etAccount watcher, so the button state follows whichever field
                // changed last.
                if (TextUtils.isEmpty(etAccount.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginRddb.setEnabled(false);
                    tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLoginRddb.setEnabled(true);
                    tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // throttleFirst passes the first click and drops any further click within the next 2
        // seconds, so rapid taps cannot replay the panel switch.
        addDisposable(RxView.clicks(rb1).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Restores the initial layout from onCreate: label shown, only llGz visible,
                    // and rb1 styled as the selected tab.
                    topview.setRightText("注册");
                    llGz.setVisibility(View.VISIBLE);
                    llDsr.setVisibility(View.GONE);
                    llRddb.setVisibility(View.GONE);
                    rb1.setTextColor(getResources().getColor(R.color.text));
                    rb2.setTextColor(getResources().getColor(R.color.font_black));

                    rb1.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_one));
                    rb2.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_roles));

                }));
        // Reverse of the rb1 handler: shows llDsr, clears the label and swaps the tab colours and
        // backgrounds.
        addDisposable(RxView.clicks(rb2).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //当事人
                    topview.setRightText("");
                    llGz.setVisibility(View.GONE);
                    llDsr.setVisibility(View.VISIBLE);
                    llRddb.setVisibility(View.GONE);
                    rb2.setTextColor(getResources().getColor(R.color.text));
                    rb1.setTextColor(getResources().getColor(R.color.font_black));


                    rb1.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_roles));
                    rb2.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_one));
                }));

        // Fires only on user changes, because onCreate's setChecked calls run before it is
        // attached. It keeps lx, the stored "dangshirenfalvdiwei" flag ("0" or "1") and the hint
        // of etCodeNumber in step.
        rgLx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //rb1
                if (checkedId == R.id.rb1_lx) {
                    lx = "09_01001-1";
                    SpUtils.putString("dangshirenfalvdiwei", "0");
                    etCodeNumber.setHint("证件号码");
                } else {
                    lx = "09_01001-2";
                    SpUtils.putString("dangshirenfalvdiwei", "1");
                    etCodeNumber.setHint("机构代码");

                }
            }
        });

        // Needs a non-empty account because the lookup below asks the server for the phone number
        // bound to that account; an empty field only shows a toast.
        addDisposable(RxView.clicks(tvPasswordForgetRddb).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (TextUtils.isEmpty(etAccount.getText().toString())) {
                        CustomToast.showToast(this, "请输入用户名");
                        return;
                    }
                    getTelByAccount(etAccount.getText().toString());
                }));

    }

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        // setSelection moves the caret back to the end after the transformation method is swapped,
        // so the user keeps typing where they left off.
        if (isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_close_icon);
        } else {
            // HideReturnsTransformationMethod shows the text as plain characters; the open-eye
            // icon signals that the password is visible.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_open_icon);
        }

    }


    @OnClick(R.id.iv_show_password_dsr)
    public void showPasswordRDDB() {
        // Same toggle as showPassword, applied to etRddbPassword and the eye icon bound to
        // iv_show_password_dsr.
        if (isShowPasswordRDDB) {
            etRddbPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPasswordRDDB = !isShowPasswordRDDB;
            etRddbPassword.setSelection(etRddbPassword.getText().toString().length());
            ivShowPasswordDsr.setImageResource(R.drawable.psw_close_icon);
        } else {
            etRddbPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPasswordRDDB = !isShowPasswordRDDB;
            etRddbPassword.setSelection(etRddbPassword.getText().toString().length());
            ivShowPasswordDsr.setImageResource(R.drawable.psw_open_icon);
        }

    }

    /**
     * Opens the same WebNewsViewActivity as onLoginPrivary, without finishing, so the user can
     * come back to this form.
     */
    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onCreate reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManagerUtil.getAppInstance().removeActivity(this);
    }

    @OnClick({R.id.tv_message_login, R.id.tv_password_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_login:
                intent = new Intent(mContext, NewsLoginCaptchaAccoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_password_forget:
                intent = new Intent(mContext, NewsForgetPasswordActivity.class);
                // Passes the trimmed phone field even when it is empty, so the next screen may
                // receive an empty "tel".
                intent.putExtra("tel", etTel.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    /**
     * 输入用户名获取手机号码
     */
    public void getTelByAccount(String account) {
        // Paired with disDialog in both callbacks, so the progress dialog closes on success and on
        // failure alike.
        showDialog();
        ContextApplicationLike.token = "";
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_TELBY_ACCOUNT + "?account="+account, new BeanCallBack<ForgetPasswordBean>() {


            @Override
            public void onSuccess(ForgetPasswordBean bean) {
                disDialog();
                if (bean.getCode()==0){
                  if (!TextUtils.isEmpty(bean.getData())){
                      Intent intent=new Intent(mContext, SendVerificationCodeForgetActivity.class);
                      intent.putExtra("phone",bean.getData());
                      startActivity(intent);
                      finish();
                  }else {
                      CustomToast.showToastMultipleClicks("手机号码为空，请联系后台工作人员");
                  }
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, ForgetPasswordBean.class);
    }


    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        String tels = etTel.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        SoftKeyboardUtils.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(tels)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }

        if (!Utils.isPhone(mContext, tels)) {
            return;
        }
        loginExcute(tels, password);
    }

    @OnClick(R.id.tv_login_dsr)
    public void tv_login_dsr() {
        String codeNumber = etCodeNumber.getText().toString().trim();
        String codeCheck = etCodeCheck.getText().toString().trim();
        SoftKeyboardUtils.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(codeNumber)) {
            if("09_01001-1".equals(lx)) {
                CustomToast.showToastMultipleClicks("请填写证件号码");
            }else {
                CustomToast.showToastMultipleClicks("请填写机构代码");
            }
            return;
        }
        if (TextUtils.isEmpty(codeCheck)) {
            CustomToast.showToastMultipleClicks("请填写查询码");
            return;
        }
        showDialog();
        loginExcute(codeNumber, codeCheck, lx);

    }

    @OnClick(R.id.tv_login_rddb)
    public void tvLoginRddb() {
        String account = etAccount.getText().toString().trim();
        String pwd = etRddbPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            CustomToast.showToastMultipleClicks("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            CustomToast.showToastMultipleClicks("请输入密码");
            return;
        }
        showDialog();
        loginExcuteRDDB(account, pwd);
    }

    /**
     * Runs on every resume, so text typed into etTel is overwritten with the saved user each time
     * the screen comes back. The "shoujihaoma" extra is applied second and wins: with saved
     * "13800000000" and extra "13900000000", etTel ends up showing the extra.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String user_news_user = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
        if (!TextUtils.isEmpty(user_news_user)) {
            etTel.setText(user_news_user);
        }
        // Intent 中带有手机号码时直接填入
        if (getIntent().hasExtra("shoujihaoma")) {
            shoujihaoma = getIntent().getStringExtra("shoujihaoma");
            etTel.setText(shoujihaoma);
        }

    }

    /**
     * Posts userCode with an empty "upw" and fixed type, ispublic and jumpfrom values to
     * Constants.LOGIN_USER. On failure it shows a toast and finishes the activity. On response it
     * sets Constants.loginSucess to true before reading the body; any exception during parsing is
     * caught and ignored.
     */
    public void login(String userName, String password) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        String divicesNumbr = Utils.getDivicesNumbr(mContext);
        params.put("userCode", userName);
        params.put("upw", "");
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");
        PLog.i("robin", "params =" + params);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        PLog.e("robin", e == null ? "网络异常" : Log.getStackTraceString(e));
                        PLog.i("robin", "网络或服务器异常，请稍后重试");
                        disDialog();
                        PLog.e("robin", "-----------------------------" + e.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.obj = "网络或服务器异常，请稍后重试";
                                ToastUtils.showToast("网络或服务器异常，请稍后重试");
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            Constants.loginSucess = true;
                            String json = response.body().string();
                            PLog.i("robin", " new  onResponse json =" + json);
                            PLog.e("登录-------");
                            response.close();
                            JSONObject mJson = new JSONObject(json);
                            boolean iserror = mJson.getBoolean("iserror");
                            String message = mJson.getString("message");
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @OnClick(R.id.tv_login_privary)
    public void onLoginPrivary() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    /**
     * Login for the llDsr panel, called from tv_login_dsr after showDialog. It sends the number
     * and query code with device number, channel, app code and version code. The type saved on
     * success is read from the field lx, which tv_login_dsr also passes as rblx.
     */
    public void loginExcute(final String account, final String password, String rblx) {


        HashMap<String, String> param = new HashMap<>();
        param.put("zhengjianhaoma", account);
        param.put("cxm", password);
        // 获取设备编号
        final String divicesNumbr = Utils.getDivicesNumbr(mContext);
        param.put("sbhm", divicesNumbr);
        param.put("channel", ContextApplicationLike.channel);
        param.put("appCode", "app_zxtt");
        param.put("appVersion", AppUtils.getAppVersionCode() + "");


        PLog.i("robin", "url=" + ExecuteConstants.EXECUTE_LOGIN_PUB);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN_PUB, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("jan.doe", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("robin", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

                // The status code and body string are read here, before the hop to the UI thread;
                // an OkHttp body can be read only once, and json is reused by both error paths
                // below.
                final int code = response.code();
                disDialog();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("robin", " response.code() ==" + response.code());
                            // Only HTTP 200 counts as success; any other status shows a fixed
                            // "wrong user or password" toast whatever the server's message was.
                            if (code == 200) {
                                //登陆成功
                                Constants.loginSucess = true;
                                //分当事人登陆，工作人员登陆 核心办公登陆分别走不同登陆接口dlType为1
                                SpUtils.putString("dlType", "1");

                                //跳转到首页
                                ExecuteLoginBean executeLoginBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                // The header value is token_type and access_token joined by one
                                // space; for example, type "bearer" and token "abc" give "bearer
                                // abc". refresh_token, the save time in milliseconds and
                                // expires_in are stored next to it, so the token's age can be
                                // checked against its lifetime.
                                ContextApplicationLike.token =
                                        executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());

                                ToastUtils.showToast("登录成功");

                                // Saves each value twice: the plain keys and the "_local" keys
                                // that onCreate reads to prefill this panel next time.
                                AESSPUtils.saveString("zhengjianhaoma", account);
                                AESSPUtils.saveString("cxm", password);
                                AESSPUtils.saveString("leixing", lx);
                                //登录成功之后保存数据到轻量数据库 直接做自动填充
                                AESSPUtils.saveString("zhengjianhaoma_local", account);
                                AESSPUtils.saveString("cxm_local", password);
                                AESSPUtils.saveString("leixing_local", lx);


                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                //登陆失败
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks("用户名或密码错误");

                            }

                        } catch (Exception e) {
                            // Reached when parsing or a bean getter throws inside the 200 branch.
                            // The body is parsed again as ExecuteBaseBean and its msg is shown; if
                            // that also fails, a generic parse-error toast is shown instead.
                            try {
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorBean.getMsg());

                            } catch (Exception e2) {
                                e2.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Login for the llRddb panel. The password is sent AES-encrypted via AesUtils with pubUserType
     * "2"; unlike the other two methods, no channel, app code or version is sent. Success stores
     * "dlType" as "2".
     */
    public void loginExcuteRDDB(String account, String password) {
        HashMap<String, String> param = new HashMap<>();
        String pwd = AesUtils.encrypt(password);
        param.put("account", account);
        param.put("password", pwd);
        // 获取设备编号
        final String divicesNumbr = Utils.getDivicesNumbr(mContext);
        param.put("sbhm", divicesNumbr);
        param.put("pubUserType", "2");
        PLog.i("robin", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("jan.doe", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("robin", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                disDialog();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("robin", " response.code() ==" + response.code());

                            if (code == 200) {
                                Constants.loginSucess = true;
                                SpUtils.putString("dlType", "2");
                                //跳转到首页
                                ExecuteLoginBean executeLoginBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token =
                                        executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();

                                // Only the token string is stored here; refresh_token, token_date
                                // and expires_in are not updated on this path, unlike the other
                                // two login methods.
                                SpUtils.putString("token", ContextApplicationLike.token);
                                AESSPUtils.saveString("account_rddb", account);
                                AESSPUtils.saveString("account_rddb_local", account);

                                // Routing depends on (isFirstLoginTime, isModpass). (0,1) opens
                                // MainActivity with the push-registration flag; (0,0) opens
                                // MainActivity without it. In both cases the typed password is
                                // saved, so onCreate can prefill it later.
                                if (executeLoginBean.getUser_info().getIsFirstLoginTime()
                                        == 0 && executeLoginBean.getUser_info().getIsModpass()
                                        == 1) {
                                    AESSPUtils.saveString("account_password", password);
                                    AESSPUtils.saveString("account_password_local", password);
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    // 是否注册极光推送
                                    intent.putExtra(Constants.IS_REGISTERJGPUSH, true);
                                    startActivity(intent);
                                    finish();
                                } else if (executeLoginBean.getUser_info().getIsFirstLoginTime()
                                        == 0 && executeLoginBean.getUser_info().getIsModpass()
                                        == 0) {
                                    AESSPUtils.saveString("account_password", password);
                                    AESSPUtils.saveString("account_password_local", password);
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else if (executeLoginBean.getUser_info().getIsFirstLoginTime()
                                        == 1 && executeLoginBean.getUser_info().getIsModpass()
                                        == 0) {
                                    // For (1,0), the user is sent to change the password through a
                                    // code sent to the returned phone, with the typed password
                                    // passed as "oldpassword". An empty phone only shows a toast
                                    // and stays on this screen.
                                    if (TextUtils.isEmpty(executeLoginBean.getUser_info().getPhone())) {
                                        CustomToast.showToastMultipleClicks("手机号码为空");
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, UpdateSendVerificationCodeActivity.class);
                                        intent.putExtra("phone", executeLoginBean.getUser_info().getPhone());
                                        intent.putExtra("oldpassword", password);
                                        intent.putExtra("isModpass", executeLoginBean.getUser_info().getIsModpass());
                                        startActivity(intent);
                                        finish();
                                    }
                                } else if (executeLoginBean.getUser_info().getIsFirstLoginTime()
                                        == 1 && executeLoginBean.getUser_info().getIsModpass()
                                        == 1) {
                                    // (1,1) follows the same route as (1,0) and passes isModpass
                                    // so the next screen receives 1. Any other pair matches no
                                    // branch: the dialog is already closed and the screen just
                                    // stays.
                                    if (TextUtils.isEmpty(executeLoginBean.getUser_info().getPhone())) {
                                        CustomToast.showToastMultipleClicks("手机号码为空");
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, UpdateSendVerificationCodeActivity.class);
                                        intent.putExtra("phone", executeLoginBean.getUser_info().getPhone());
                                        intent.putExtra("oldpassword", password);
                                        intent.putExtra("isModpass", executeLoginBean.getUser_info().getIsModpass());
                                        mContext.startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                // Resetting the flag here and in the catch block keeps a failed
                                // attempt from leaving loginSucess true from an earlier login.
                                Constants.loginSucess = false;
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks("用户名或密码错误");
                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorBean.getMsg());
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }
                            Constants.loginSucess = false;
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Login for the llGz panel, called from onViewClicked() without showDialog. The account is the
     * phone number, the password is sent AES-encrypted, and pubUserType is "1". The same HTTP 200
     * and error handling as the other two methods applies.
     */
    public void loginExcute(final String account, final String password) {


        HashMap<String, String> param = new HashMap<>();
        param.put("account", account);
        String pwd = AesUtils.encrypt(password);
        param.put("password", pwd);
        // 获取设备编号
        final String divicesNumbr = Utils.getDivicesNumbr(mContext);
        param.put("sbhm", divicesNumbr);
        param.put("channel", ContextApplicationLike.channel);
        param.put("appCode", "app_zxtt");
        param.put("appVersion", AppUtils.getAppVersionCode() + "");
        param.put("pubUserType", "1");
        PLog.i("robin", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("jan.doe", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("robin", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                disDialog();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("robin", " response.code() ==" + response.code());
                            if (code == 200) {
                                // The password is stored as typed, not in the encrypted form sent
                                // above; onResume reads USER_NEWS_USER back to prefill etTel.
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
                                SpUtils.putString("dlType", "0");
                                //重置验证码标记为false
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                                AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
                                //跳转到首页
                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token =
                                        executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                // Stores the full token set, like the three-argument loginExcute,
                                // so the token's age can be compared with expires_in.
                                SpUtils.putString("token", ContextApplicationLike.token);
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                PLog.i("jan.doe", "dltype..." + SpUtils.getString("dlType", ""));

                                // A trusted device goes straight to MainActivity. An untrusted one
                                // goes to ReplaceVerificationCodeActivity only when both the
                                // ID-card and face flags equal "1" (case-insensitive); in every
                                // other case it also opens MainActivity.
                                boolean mXinrenshebei = executeLoginBean.getUser_info().getXinrenshebei();
                                if (mXinrenshebei) {
                                    //是信任设备
                                    Constants.loginSucess = true;
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {//非信任设备，判断是否已做过身份证和人脸认证
                                    String mIsIdcardAuthentication =
                                            executeLoginBean.getUser_info().getIsIdcardAuthentication();
                                    String mIsFaceAuthentication =
                                            executeLoginBean.getUser_info().getIsFaceAuthentication();
                                    if ("1".equalsIgnoreCase(mIsIdcardAuthentication) && "1".equalsIgnoreCase(
                                            mIsFaceAuthentication)) {

                                        // loginSucess stays false until the verification screen
                                        // completes, and this activity is not finished, so backing
                                        // out of that screen returns here.
                                        Constants.loginSucess = false;
                                        Intent intent = new Intent(mContext, ReplaceVerificationCodeActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Constants.loginSucess = true;
                                        // 直接进入首页
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            } else {
                                // A non-200 status marks the session as not logged in and shows
                                // the fixed credentials-error toast; the parsed errorBean is not
                                // used for the message on this path.
                                Constants.loginSucess = false;
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks("用户名或密码错误");
                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean errorBean =
                                        ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorBean.getMsg());
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }
                            //登录失败
                            Constants.loginSucess = false;
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
