/*
 * Form with phone and password fields and a policy checkbox; a link opens the policy page in
 * WebViewActivity. The submit tap checks, in order, for an empty phone, an empty password and an
 * unchecked box. Each failed check shows its own toast and stops. Once all three pass, it shows a
 * user-not-found toast whatever was entered, and no request is made.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class ZhuxiaoActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_tel_title)
    TextView tvTelTitle;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.iv_personal_del)
    ImageView ivPersonalDel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_del)
    ImageView ivPasswordDel;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_zhuxiaozhengci)
    TextView tvZhuxiaozhengci;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuxiao_activity);
        // Binding must follow setContentView so the lookups find the inflated views.
        ButterKnife.bind(this);

        tvZhuxiaozhengci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the page title and address as the title and url extras for
                // WebViewActivity.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "服务条款");
                intent.putExtra("url", "http://203.0.113.10/zhuxiao/");
                startActivity(intent);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so whitespace only counts as empty.
                if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
                    CustomToast.showToastMultipleClicksShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    CustomToast.showToastMultipleClicksShort("请输入密码");
                    return;
                }
                if (!checkbox.isChecked()) {
                    CustomToast.showToastMultipleClicksShort("请勾选注销政策");
                    return;
                }
                CustomToast.showToastMultipleClicksShort("未找到此用户");

            }
        });
    }
}
