/*
 * Runs the app's login screen, which has three sign-in panels: phone number and password, a code
 * number with its cxm query code, and an account with password. Each panel's fields drive
 * TextWatchers that enable or grey out its login button. Button taps validate input and call one
 * of the loginExcute variants or loginExcuteRDDB, which post form parameters through
 * HttpConnectionUtils. The OkHttp callbacks then hop back to the UI thread to parse an
 * ExecuteLoginBean. They store the token fields in ContextApplicationLike, SpUtils and AESSPUtils,
 * record dlType ("0", "1" or "2") and route to MainActivity or a follow-up verification screen.
 */
package com.sylavex.topline.mvp.news.activity;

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
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.WebNewsViewActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.ForgetPasswordBean;
import com.sylavex.topline.beans.TishiExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.ActivityManagerUtil;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Activity for all login panels. Subclasses BaseActivity, which supplies showDialog, disDialog,
 * handleError and addDisposable.
 */
public class NewsLoginAccoutActivity extends BaseActivity {

    /**
     * Assigned near the end of onCreate. Every listener and callback that builds an Intent uses
     * it, so all of them must run after onCreate.
     */
    Context mContext;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_message_login)
    TextView tvMessageLogin;
    @BindView(R.id.tv_password_forget)
    TextView tvPasswordForget;
    @BindView(R.id.tv_login_privary)
    TextView tvLoginPrivary;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.iv_personal_del)
    ImageView ivPersonalDel;
    @BindView(R.id.iv_logo_icon)
    ImageView ivLogoIcon;
    @BindView(R.id.iv_password_del)
    ImageView ivPasswordDel;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.rb1)
    TextView rb1;
    @BindView(R.id.rb2)
    TextView rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rg)
    LinearLayout rg;
    @BindView(R.id.tv_tel_title)
    TextView tvTelTitle;
    @BindView(R.id.et_code_number)
    EditText etCodeNumber;
    @BindView(R.id.iv_danwei_del)
    ImageView ivDanweiDel;
    @BindView(R.id.et_code_check)
    EditText etCodeCheck;
    @BindView(R.id.iv_cxm_del)
    ImageView ivCxmDel;
    @BindView(R.id.tv_login_dsr)
    TextView tvLoginDsr;
    @BindView(R.id.ll_dsr)
    LinearLayout llDsr;
    @BindView(R.id.tv_password_forget_rddb)
    TextView tvPasswordForgetRddb;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_rddb_password)
    EditText etRddbPassword;
    @BindView(R.id.tv_login_rddb)
    TextView tvLoginRddb;
    @BindView(R.id.tv_message_login_rddb)
    TextView tvMessageLoginRddb;
    @BindView(R.id.ll_rddb)
    LinearLayout llRddb;
    @BindView(R.id.rb1_lx)
    RadioButton rb1Lx;
    @BindView(R.id.rb2_lx)
    RadioButton rb2Lx;
    @BindView(R.id.rg_lx)
    RadioGroup rgLx;
    @BindView(R.id.iv_show_daiwei_password)
    ImageView ivShowDaiweiPassword;
    @BindView(R.id.iv_show_password_dsr)
    ImageView ivShowPasswordDsr;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    /**
     * Shared Intent reused by several click handlers. Each handler overwrites it before use, so no
     * value carries between clicks.
     */
    Intent intent;
    /**
     * Holds the ButterKnife binding made in onCreate so that onDestroy can release it.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_zhanghaozhuxiao)
    TextView tvZhanghaozhuxiao;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    /**
     * Visibility state of the phone-login password field: false means masked, true means shown as
     * plain text. The two flags below track the cxm field and the account-password field in the
     * same way.
     */
    private boolean isShowPassword;
    private boolean isShowPasswordDanWei;
    private boolean isShowPasswordRDDB;
    /**
     * Filled only by the two-argument loginExcute on an HTTP 200 response. The other login paths
     * use a local variable instead.
     */
    private ExecuteLoginBean executeLoginBean;
    /**
     * Phone number passed in through the "shoujihaoma" Intent extra. onResume copies it into
     * etTel.
     */
    private String shoujihaoma = "";
    @BindView(R.id.bt_send_code)
    TextView btSendCode;

    /**
     * Builds the screen and restores saved values into the fields, then wires every listener, and
     * calls initLogin last. Views are prefilled before any TextWatcher is attached, so the button
     * states for those prefills have to be set by hand here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_accout_dsr);
        // Registers this activity with the app-wide ActivityManagerUtil list. onDestroy removes it
        // again.
        ActivityManagerUtil.getAppInstance().addActivity(this);
        // Binding has to happen before any @BindView field is touched; every view call below would
        // hit a null field otherwise.
        unbinder = ButterKnife.bind(this);
        // Starts on the phone-login panel (llGz) with the registration text in the title bar, the
        // same state the rb1 tab produces.
        topview.setRightText("注册");
        llGz.setVisibility(View.VISIBLE);
        llDsr.setVisibility(View.GONE);
        llRddb.setVisibility(View.GONE);
        // The Intent extra takes priority over the last login type saved in SpUtils. For example,
        // an extra of "1" wins over a saved "2".
        if (getIntent().hasExtra("dlType")) {
            dlTypes = getIntent().getStringExtra("dlType");
        } else {
            dlTypes = SpUtils.getString("dlType", "");
        }

        // Prefills the account and password panel from values that loginExcuteRDDB stored in
        // AESSPUtils after a successful login.
        String rddb_account =  AESSPUtils.getString("account_rddb_local","");
        String rddb_password =  AESSPUtils.getString("account_password_local","");
        if (!TextUtils.isEmpty(rddb_account)){
            etAccount.setText(rddb_account);
        }
        if (!TextUtils.isEmpty(rddb_password)){
            etRddbPassword.setText(rddb_password);
        }
        // The watchers are not attached yet, so setText above did not restyle the button. This
        // line shows it as active only when both saved values exist.
        if (!TextUtils.isEmpty(rddb_account) && !TextUtils.isEmpty(rddb_password)) {
            tvLoginRddb.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
        }


        // Prefills the code-number panel from values saved by a successful three-argument
        // loginExcute. The clear icon is shown only when a code number was restored.
        String zhengjianhaoma =  AESSPUtils.getString("zhengjianhaoma_local","");
        String cxm =  AESSPUtils.getString("cxm_local","");
        if (!TextUtils.isEmpty(zhengjianhaoma)){
            etCodeNumber.setText(zhengjianhaoma);
            ivDanweiDel.setVisibility(View.VISIBLE);
        }else {
            ivDanweiDel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cxm)){
            etCodeCheck.setText(cxm);
        }

        // Restores the selected type code, defaulting to the first code. Any other stored value
        // checks rb2Lx instead of rb1Lx.
        lx = SpUtils.getString("leixing_local","09_01001-1");
        if (("09_01001-1".equals(lx))){
            rb2Lx.setChecked(false);
            rb1Lx.setChecked(true);
        }else {
            rb2Lx.setChecked(true);
            rb1Lx.setChecked(false);
        }
        // Same manual sync for the code-number login button: it is enabled and red only when both
        // the code number and the cxm value were restored.
        if (!TextUtils.isEmpty(zhengjianhaoma) && !TextUtils.isEmpty(cxm)) {
            tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
            tvLoginDsr.setEnabled(true);
        } else {
            tvLoginDsr.setEnabled(false);
        }
        // A saved login type of "1" or "2" clears the title bar's right-hand text. Any other value
        // keeps the text set above.
        if ("2".equals(SpUtils.getString("dlType", ""))) {
            topview.setRightText("");
        } else if ("1".equals(SpUtils.getString("dlType", ""))) {
            topview.setRightText("");
            topview.setRightText("");
        }
        mContext = this;
        // Back goes to MainActivity instead of simply finishing. It writes "1" under
        // USER_LOGIN_FLAG first, so that flag is already saved when MainActivity starts.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MainActivity.class);
                AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "1");
                startActivity(intent);
            }
        });
        // The right-hand title text opens the registration screen.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
            }
        });


        // Keeps the phone-login button in step with both of its fields. The button is enabled only
        // when etTel and etPassword are both non-empty; etPassword's watcher mirrors this check.
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the new text from s, because at this point the field's text may not yet be
                // visible through etTel itself. The other field is read directly.
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                // Shows the clear icon only for the field being edited and hides the password
                // field's icon, so at most one clear icon is visible at a time.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivPersonalDel.setVisibility(View.VISIBLE);
                    ivPasswordDel.setVisibility(View.GONE);
                } else {
                    ivPersonalDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                // Mirror of the etTel logic: typing a password shows its clear icon and hides the
                // phone field's icon. Emptying the field hides its own icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivPasswordDel.setVisibility(View.VISIBLE);
                    ivPersonalDel.setVisibility(View.GONE);
                } else {
                    ivPasswordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Enables the code-number login button only when both etCodeNumber and etCodeCheck hold
        // text. It also swaps which of the two clear icons is visible.
        etCodeCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etCodeNumber.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLoginDsr.setEnabled(false);
                } else {
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLoginDsr.setEnabled(true);
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    ivCxmDel.setVisibility(View.VISIBLE);
                    ivDanweiDel.setVisibility(View.GONE);
                } else {
                    ivCxmDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Counterpart of the etCodeCheck watcher. Clearing the code number, for example through
        // the ivDanweiDel icon, disables and greys the login button again.
        etCodeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etCodeCheck.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLoginDsr.setEnabled(false);
                } else {
                    tvLoginDsr.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLoginDsr.setEnabled(true);
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    ivDanweiDel.setVisibility(View.VISIBLE);
                    ivCxmDel.setVisibility(View.GONE);
                } else {
                    ivDanweiDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Enables the account-password login button only when both the account and its password
        // are non-empty. This panel has no clear icons to toggle.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        etRddbPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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


        // Tab for the phone-login panel. throttleFirst(2, SECONDS) passes the first tap and drops
        // the rest for two seconds: taps at 0 s, 1 s and 2.5 s are handled at 0 s and 2.5 s only.
        addDisposable(RxView.clicks(rb1)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    topview.setRightText("注册");
                    llGz.setVisibility(View.VISIBLE);
                    llDsr.setVisibility(View.GONE);
                    llRddb.setVisibility(View.GONE);
                    rb1.setTextColor(getResources().getColor(R.color.text));
                    rb2.setTextColor(getResources().getColor(R.color.font_black));
                    rb1.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_one));
                    rb2.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_roles));
                }));

        // Tab for the code-number panel. It clears the title bar's right-hand text and swaps the
        // text colours and backgrounds of the two tabs.
        addDisposable(RxView.clicks(rb2)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    topview.setRightText("");
                    llGz.setVisibility(View.GONE);
                    llDsr.setVisibility(View.VISIBLE);
                    llRddb.setVisibility(View.GONE);
                    rb2.setTextColor(getResources().getColor(R.color.text));
                    rb1.setTextColor(getResources().getColor(R.color.font_black));
                    rb1.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_roles));
                    rb2.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_one));
                }));

        // Picks the type code sent and saved with a code-number login. It also stores "0" or "1"
        // under "dangshirenfalvdiwei" and relabels the hint on etCodeNumber to match.
        rgLx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1_lx){
                    lx = "09_01001-1";
                    SpUtils.putString("dangshirenfalvdiwei", "0");
                    etCodeNumber.setHint("证件号码");
                }else {
                    lx = "09_01001-2";
                    SpUtils.putString("dangshirenfalvdiwei", "1");
                    etCodeNumber.setHint("机构代码");
                }
            }
        });
        // Password recovery for the account panel. It needs a non-empty account, which
        // getTelByAccount then sends to the server to look up a phone number.
        addDisposable(RxView.clicks(tvPasswordForgetRddb)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    if (TextUtils.isEmpty(etAccount.getText().toString())){
                        CustomToast.showToast(this, "请输入用户名");
                        return;
                    }
                    getTelByAccount(etAccount.getText().toString());
                }));

        // The login-button subscriptions are set up last, after every field, watcher and saved
        // value is in place.
        initLogin();
    }

    /**
     * Subscribes the phone-login and code-number login buttons, each throttled to one handled tap
     * per two seconds.
     */
    private void initLogin() {
        // Trims both fields, hides the keyboard, checks them in order (phone present, phone
        // format, password present) and stops at the first failure.
        addDisposable(RxView.clicks(tvLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    String tel = etTel.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    if (TextUtils.isEmpty(tel)) {
                        CustomToast.showToast("请输入手机号码");
                        return;
                    }
                    // Utils.isPhone gets the Context, and this branch returns with no toast of its
                    // own, so any message for a bad number has to come from that method.
                    if (!Utils.isPhone(mContext, tel)) {
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        CustomToast.showToast("请输入密码");
                        return;

                    }
                    // No progress dialog is shown on this path before the request starts, although
                    // the callbacks still call disDialog.
                    loginExcute(tel, password);
                }));
        // Validates the code number and cxm value. The prompt for an empty code number depends on
        // the selected type code in lx.
        addDisposable(RxView.clicks(tvLoginDsr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {
                    String tel = etCodeNumber.getText().toString().trim();
                    String password = etCodeCheck.getText().toString().trim();
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    if (TextUtils.isEmpty(tel)) {
                        if ("09_01001-1".equals(lx)) {
                            CustomToast.showToastMultipleClicks("请填写证件号码");
                        } else {
                            CustomToast.showToastMultipleClicks("请填写机构代码");
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        CustomToast.showToastMultipleClicks("请填写查询码");
                        return;
                    }
                    // The dialog opens only after validation passes, so an early return never
                    // leaves a spinner on screen. The callbacks in the three-argument loginExcute
                    // close it.
                    showDialog();
                    loginExcute(tel, password, lx);
                }));

    }


    /**
     * Selected type code for the code-number login. It is restored in onCreate, changed by rgLx
     * and saved by the three-argument loginExcute on success.
     */
    String lx = "09_01001-1";
    /**
     * Login type taken from the "dlType" Intent extra or from SpUtils in onCreate.
     */
    String dlTypes = "";

    /**
     * Toggles masking on the phone-login password field and swaps the eye icon to match the new
     * state.
     */
    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        if (isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text to keep typing in place.
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_close_icon);
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_open_icon);
        }
    }

    /**
     * Same masking toggle as showPassword, applied to the account-password field and its own flag
     * and icon.
     */
    @OnClick(R.id.iv_show_password_dsr)
    public void showPasswordRDDB() {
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
     * Opens WebNewsViewActivity with no extras. onLoginPrivary below does the same for the other
     * link.
     */
    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    /**
     * Releases the ButterKnife binding and removes this activity from ActivityManagerUtil. The
     * null check covers an onCreate that did not get as far as binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManagerUtil.getAppInstance().removeActivity(this);
    }


    /**
     * Both links pass the trimmed phone number currently in etTel, which may be empty, on to the
     * next screen.
     */
    @OnClick({R.id.tv_password_forget, R.id.tv_message_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_message_login:
                intent = new Intent(mContext, NewsLoginCaptchaAccoutActivity.class);
                intent.putExtra("tel", etTel.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_password_forget:
                intent = new Intent(mContext, NewsForgetPasswordActivity.class);
                intent.putExtra("tel", etTel.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }
    /**
     * Looks up the phone number tied to an account and opens the verification-code reset screen
     * with it. The account is appended to the query string as typed, without encoding.
     */
    public void getTelByAccount(String contet) {
        showDialog();
        // Clears the shared token before the lookup request is sent.
        ContextApplicationLike.token = "";
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_TELBY_ACCOUNT + "?account=" + contet , new BeanCallBack<ForgetPasswordBean>() {
            @Override
            public void onSuccess(ForgetPasswordBean jsonObject) {
                disDialog();
                // Only code 0 with non-empty data moves on, and this screen then finishes. Code 0
                // with empty data shows a toast, and any other code closes the dialog silently.
                if (jsonObject.getCode() == 0) {
                    if (!TextUtils.isEmpty(jsonObject.getData())){
                        Intent intent = new Intent(mContext,
                                SendVerificationCodeForgetActivity.class);
                        intent.putExtra("phone", jsonObject.getData());
                        startActivity(intent);
                        finish();
                    }else {
                        CustomToast.showToastMultipleClicks("手机号码为空，请联系后台工作人员");
                    }

                }
            }

            // Network or server failures close the dialog and hand the error to
            // BaseActivity.handleError.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }


        }, ForgetPasswordBean.class);
    }

    /**
     * Click handler for the account-password login. It checks the account first, then the
     * password, and shows the dialog only after both pass.
     */
    @OnClick(R.id.tv_login_rddb)
    public void tvLoginRddb() {
        String account = etAccount.getText().toString().trim();
        String password = etRddbPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            CustomToast.showToastMultipleClicks("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            CustomToast.showToastMultipleClicks("请输入密码");
            return;
        }
        showDialog();
        loginExcuteRDDB(account,password);

    }

    /**
     * Runs on every return to this screen. It restores the last saved phone-login user and
     * overrides it with the "shoujihaoma" extra when present, so edits to etTel do not survive a
     * pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String account = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
        if (!TextUtils.isEmpty(account)) {
            etTel.setText(account);
        }

        if (getIntent().hasExtra("shoujihaoma")) {
            shoujihaoma = getIntent().getStringExtra("shoujihaoma");
            etTel.setText(shoujihaoma);
        }

        // Sets the button state explicitly as well, which covers the case where setText was not
        // called and the watchers never fired.
        if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(etPassword.getText())) {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
            tvLogin.setEnabled(true);
        }else {
            tvLogin.setEnabled(false);
        }
    }

    /**
     * Posts userCode and fixed form values to LOGIN_USER after showing the dialog.
     */
    public void login(final String userCode, final String password) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        String imei = Utils.getDivicesNumbr(mContext);
        params.put("userCode", userCode);
        params.put("upw", "");
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");
        PLog.i("LoginLog", "params =" + params);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Constants.loginSucess = true;
                    String json = response.body().string();
                    PLog.i("LoginLog", " new  onResponse json =" + json);
                    PLog.e("登录-------");
                    response.close();
                    JSONObject jsonObject = new JSONObject(json);
                    boolean iserror = jsonObject.getBoolean("iserror");
                    String message = jsonObject.getString("message");


                } catch (Exception e) {

                }
            }

            // On network failure it logs the exception, closes the dialog, then shows a toast and
            // closes this activity on the UI thread.
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.e("LoginLog", e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i("LoginLog", "网络或服务器异常，请稍后重试");
                disDialog();
                PLog.e("LoginLog", "-----------------------------" + e.getMessage());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Message m = new Message();
                        m.obj = "网络或服务器异常，请稍后重试";
                        CustomToast.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });

            }
        });
    }


    /**
     * Opens WebNewsViewActivity with no extras, like onPrivacyClicked.
     */
    @OnClick(R.id.tv_login_privary)
    public void onLoginPrivary() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    /**
     * Code-number login: posts zhengjianhaoma and cxm to EXECUTE_LOGIN_PUB. On HTTP 200 it stores
     * the token set and saves the credentials and lx, then opens MainActivity. Other status codes
     * show the server's message.
     */
    public void loginExcute(final String userCode, final String password, final String type) {
        final HashMap<String, String> params = new HashMap<String, String>();

        params.put("zhengjianhaoma", userCode);
        params.put("cxm", password);

        // Every login request carries the device number as "sbhm", read through
        // Utils.getDivicesNumbr.
        String imei = Utils.getDivicesNumbr(mContext);
        params.put("sbhm", imei);
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode()+"");
        PLog.i("LoginLog", "url=" + ExecuteConstants.EXECUTE_LOGIN_PUB);
        // OkHttp runs these callbacks off the main thread, so each toast, Intent and view-related
        // step is posted through runOnUiThread.
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN_PUB, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("LoginDebug", "登录失败。。。。。。。。。。。。。。。");

                PLog.e("LoginLog", e == null ? "网络异常" : Log.getStackTraceString(e));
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
                // Captures the status code and reads the whole body into a string before posting
                // to the UI thread, because an OkHttp body can be consumed only once.
                final int code = response.code();
                disDialog();
                String j = response.body().string();
                final String json = j;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            PLog.i("LoginLog", " response.code() ==" + response.code());
                            PLog.i("LoginLog", "json ==" + json);

                            // Only status 200 counts as success. Any other code parses a
                            // TishiExecuteBaseBean and shows its data field as the message.
                            if (code == 200) {
                                Constants.loginSucess = true;
                                SpUtils.putString("dlType", "1");
                                // The parsed bean becomes the shared session in
                                // ContextApplicationLike and is also saved as JSON under
                                // USER_STR_EXECUE.
                                ExecuteLoginBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                // The token joins type and value with a space: token_type "bearer"
                                // and access_token "abc" give "bearer abc".
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token77");
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());
                                // Records the moment the token was received, next to its
                                // expires_in lifetime.
                                SpUtils.putLong("token_date", System.currentTimeMillis());

                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                CustomToast.showToast("登录成功");
                                // Saves the credentials both under plain keys and under "_local"
                                // keys. onCreate reads the "_local" keys to prefill this panel
                                // next time.
                                AESSPUtils.saveString("zhengjianhaoma", userCode);
                                AESSPUtils.saveString("cxm", password);

                                AESSPUtils.saveString("leixing", lx);
                                AESSPUtils.saveString("zhengjianhaoma_local", userCode);
                                AESSPUtils.saveString("cxm_local", password);
                                AESSPUtils.saveString("leixing_local", lx);


                                // Success always leads to MainActivity and closes this screen.
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                TishiExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, TishiExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorExecuteBaseBean.getData());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a body that does
                            // not parse, retries as ExecuteBaseBean and shows its msg. If that
                            // also fails, a generic parse-error toast is shown.
                            try {
                                ExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorExecuteBaseBean.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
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
     * Account-password login: encrypts the password with AesUtils and posts it with pubUserType
     * "2" to EXECUTE_PASSWORD. On success it routes by the isFirstLoginTime and isModpass flags in
     * user_info.
     */
    public void loginExcuteRDDB(final String account, final String password) {
        final HashMap<String, String> params = new HashMap<String, String>();
        String securitypwd = AesUtils.encrypt(password);
        params.put("account", account);
        params.put("password", securitypwd);

        String imei = Utils.getDivicesNumbr(mContext);
        params.put("sbhm", imei);
        params.put("pubUserType", "2");
        PLog.i("LoginLog", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("LoginDebug", "登录失败。。。。。。。。。。。。。。。");

                PLog.e("LoginLog", e == null ? "网络异常" : Log.getStackTraceString(e));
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
                String j = response.body().string();
                final String json = j;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            PLog.i("LoginLog", " response.code() ==" + response.code());
                            PLog.i("LoginLog", "json ==" + json);
                            // On HTTP 200 the token set is stored and "2" is written as the login
                            // type before routing. Any other status marks the login as failed and
                            // shows a fixed wrong-credentials toast.
                            if (code == 200) {
                                Constants.loginSucess = true;
                                SpUtils.putString("dlType", "2");
                                ExecuteLoginBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                PLog.d("token77");
                                // The account is saved on every success. The password is saved
                                // only in the branches where isFirstLoginTime is 0.
                                AESSPUtils.saveString("account_rddb", account);
                                AESSPUtils.saveString("account_rddb_local", account);
                                // isFirstLoginTime 0 with isModpass 1 goes to MainActivity with
                                // IS_REGISTERJGPUSH set to true. This is the only branch that
                                // passes that extra.
                                if (executeLoginBean.getUser_info().getIsFirstLoginTime() == 0 && executeLoginBean.getUser_info().getIsModpass() == 1){

                                    AESSPUtils.saveString("account_password", password);
                                    AESSPUtils.saveString("account_password_local", password);
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra(Constants.IS_REGISTERJGPUSH, true);
                                    startActivity(intent);
                                    finish();
                                }else if (executeLoginBean.getUser_info().getIsFirstLoginTime() == 0 && executeLoginBean.getUser_info().getIsModpass() == 0){

                                    AESSPUtils.saveString("account_password", password);
                                    AESSPUtils.saveString("account_password_local", password);
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }else if (executeLoginBean.getUser_info().getIsFirstLoginTime() == 1 && executeLoginBean.getUser_info().getIsModpass() == 0){
                                    // isFirstLoginTime 1 requires a phone number on the account.
                                    // With none, a toast is shown and the user stays here with the
                                    // dialog already closed.
                                    if (TextUtils.isEmpty(executeLoginBean.getUser_info().getPhone())){
                                        CustomToast.showToastMultipleClicks("手机号码为空");
                                        return;
                                    }
                                    // Sends the phone, the entered password as "oldpassword" and
                                    // the isModpass flag to UpdateSendVerificationCodeActivity,
                                    // and finishes this screen.
                                    Intent intent = new Intent();
                                    intent.setClass(mContext,UpdateSendVerificationCodeActivity.class);
                                    intent.putExtra("phone", executeLoginBean.getUser_info().getPhone());
                                    intent.putExtra("oldpassword", password);
                                    intent.putExtra("isModpass", executeLoginBean.getUser_info().getIsModpass());
                                    startActivity(intent);
                                    finish();
                                }else if (executeLoginBean.getUser_info().getIsFirstLoginTime() == 1 && executeLoginBean.getUser_info().getIsModpass() == 1){
                                    if (TextUtils.isEmpty(executeLoginBean.getUser_info().getPhone())){
                                        CustomToast.showToastMultipleClicks("手机号码为空");
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(mContext,UpdateSendVerificationCodeActivity.class);
                                    intent.putExtra("phone", executeLoginBean.getUser_info().getPhone());
                                    intent.putExtra("oldpassword", password);
                                    intent.putExtra("isModpass", executeLoginBean.getUser_info().getIsModpass());
                                    mContext.startActivity(intent);
                                    finish();
                                }
                            } else {
                                // loginSucess is reset to false on a non-200 reply, so a value
                                // left over from an earlier login does not carry over.
                                Constants.loginSucess = false;
                                ExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks("用户名或密码错误");
                            }
                        } catch (Exception e) {
                            // Parse failures, including a missing user_info, fall back to the
                            // server's msg, or to a generic toast. loginSucess is also reset.
                            try {
                                ExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorExecuteBaseBean.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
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
     * Phone-and-password login: posts the account and the AES-encrypted password with pubUserType
     * "1", plus channel, appCode and appVersion, to EXECUTE_PASSWORD. This is the only path that
     * writes the executeLoginBean field.
     */
    public void loginExcute(final String account, final String password) {
        final HashMap<String, String> params = new HashMap<String, String>();
        // The password is encrypted before it joins the form. The plain password is still saved
        // locally on success.
        String securitypwd = AesUtils.encrypt(password);
        params.put("account", account);
        params.put("password", securitypwd);

        String imei = Utils.getDivicesNumbr(mContext);
        params.put("sbhm", imei);
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode()+"");
        // pubUserType separates this request from loginExcuteRDDB, which posts to the same URL
        // with "2".
        params.put("pubUserType", "1");
        PLog.i("LoginLog", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("LoginDebug", "登录失败。。。。。。。。。。。。。。。");

                PLog.e("LoginLog", e == null ? "网络异常" : Log.getStackTraceString(e));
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
                String j = response.body().string();
                final String json = j;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            PLog.i("LoginLog", " response.code() ==" + response.code());
                            PLog.i("LoginLog", "json ==" + json);
                            if (code == 200) {

                                // Saves the phone and password that onResume restores. The login
                                // type is stored as "0", and ISYANZHENGMA is set to false.
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
                                SpUtils.putString("dlType", "0");
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                                String userStr = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
                                // Stores the parsed session into the field, into
                                // ContextApplicationLike and as JSON, then derives the token in
                                // the same "type value" form as the other logins.
                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token77");
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                PLog.i("LoginDebug","dltype..." + SpUtils.getString("dlType", ""));

                                Constants.loginSucess = true;

                                //是否需要重置密码

                                String forceModUpw = ContextApplicationLike.getExecueUserInfo().getUser_info().getForceModUpw();
                                PLog.d("是否需要修改密码：：：："+forceModUpw);
                                // forceModUpw is read through
                                // ContextApplicationLike.getExecueUserInfo(), after the new bean
                                // has been stored above. A value of "1" opens the forgot-password
                                // screen and returns, leaving this activity open underneath.
                                if (!TextUtils.isEmpty(forceModUpw) && "1".equals(forceModUpw)){
                                    startActivity(new Intent(mContext, NewsForgetPasswordActivity.class));
                                    return;
                                }

                                // A false xinrenshebei flag with both idcard and face
                                // authentication flags equal to "1" opens
                                // ReplaceVerificationCodeActivity and keeps this screen open.
                                // Every other combination goes to MainActivity and finishes.
                                if (!executeLoginBean.getUser_info().getXinrenshebei()){
                                    if ("1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())){
                                        Intent intent = new Intent(mContext,
                                                ReplaceVerificationCodeActivity.class);
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }else {
                                    // A true xinrenshebei flag goes straight to MainActivity.
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }


                            } else {
                                // Non-200 replies reset loginSucess and show the data field of a
                                // TishiExecuteBaseBean as the message.
                                Constants.loginSucess = false;
                                TishiExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, TishiExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorExecuteBaseBean.getData());
                            }
                        } catch (Exception e) {
                            // When handling the response throws, the body is retried as
                            // ExecuteBaseBean for its msg. If that also fails, a generic
                            // parse-error toast is shown. Either way loginSucess ends as false.
                            try {
                                ExecuteBaseBean errorExecuteBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(errorExecuteBaseBean.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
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
     * Clears the code number or the phone number and hides that field's clear icon. Clearing also
     * fires the field's watcher, which disables the matching login button.
     */
    @OnClick({R.id.iv_personal_del, R.id.iv_danwei_del})
    public void onDetele(View view) {
        switch (view.getId()) {
            case R.id.iv_danwei_del:
                etCodeNumber.setText("");
                ivDanweiDel.setVisibility(View.GONE);
                break;
            case R.id.iv_personal_del:
                etTel.setText("");
                ivPersonalDel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Masking toggle for the cxm field (etCodeCheck). It keeps the cursor at the end and swaps the
     * eye icon, like the other toggles.
     */
    @OnClick(R.id.iv_show_daiwei_password)
    public void onShowPasswordDanWei() {
        if (isShowPasswordDanWei) {
            etCodeCheck.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPasswordDanWei = !isShowPasswordDanWei;
            etCodeCheck.setSelection(etCodeCheck.getText().toString().length());
            ivShowDaiweiPassword.setImageResource(R.drawable.psw_close_icon);
        } else {
            etCodeCheck.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPasswordDanWei = !isShowPasswordDanWei;
            etCodeCheck.setSelection(etCodeCheck.getText().toString().length());
            ivShowDaiweiPassword.setImageResource(R.drawable.psw_open_icon);
        }
    }

    /**
     * Clears the cxm field or the phone-login password. The field's watcher then hides the clear
     * icon and disables the login button.
     */
    @OnClick({R.id.iv_cxm_del, R.id.iv_password_del})
    public void onViewDelClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cxm_del:
                etCodeCheck.setText("");
                break;
            case R.id.iv_password_del:
                etPassword.setText("");
                break;
        }
    }

}
