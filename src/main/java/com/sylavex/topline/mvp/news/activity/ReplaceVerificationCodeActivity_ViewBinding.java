/*
 * Binds the verification activity's views for ButterKnife: each required view is looked up under
 * the root, cast and stored in the activity's fields. The activity's ButterKnife.bind call keeps
 * this as its Unbinder and calls unbind in onDestroy. The three clickable views get debouncing
 * listeners that all forward to onViewClicked, and unbind reverses both the fields and the
 * listeners.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ReplaceVerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ReplaceVerificationCodeActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View ivClearCodeView;
    private View tvSendCodeView;
    private View tvSaveView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set; the
     * activity calls setContentView before binding.
     */
    public ReplaceVerificationCodeActivity_ViewBinding(ReplaceVerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReplaceVerificationCodeActivity_ViewBinding(
            final ReplaceVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'",
                TopViewLayout.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'",
                EditText.class);
        // A required lookup throws if the id is missing; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
        target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'",
                ImageView.class);
        ivClearCodeView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'",
                EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
                EditText.class);
        target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd,
                "field 'cbRememberPwd'", CheckBox.class);
        target.llXingming = Utils.findRequiredViewAsType(source, R.id.ll_xingming, "field 'llXingming'",
                LinearLayout.class);
        target.titlePhone = Utils.findRequiredViewAsType(source, R.id.title_phone, "field 'titlePhone'",
                TextView.class);
        target.titleMsg = Utils.findRequiredViewAsType(source, R.id.title_msg, "field 'titleMsg'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ReplaceVerificationCodeActivity target = this.target;
        // A second call throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.etVerCode = null;
        target.ivClearCode = null;
        target.tvSendCode = null;
        target.tvSave = null;
        target.etPhone = null;
        target.etName = null;
        target.cbRememberPwd = null;
        target.llXingming = null;
        target.titlePhone = null;
        target.titleMsg = null;

        // Removing the listeners keeps the views from holding the activity through the forwarding
        // callbacks.
        ivClearCodeView.setOnClickListener(null);
        ivClearCodeView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
