/*
 * Wires the person screen's views into a NewsPersonFragment and later unwires them. The
 * constructor looks up each view by resource id in the source view and stores it in a field of the
 * fragment. It also attaches a click listener to fourteen of them that calls one of the fragment's
 * three handlers: onViewClicked, onClicked or onLoginSuccess. Each clicked view is also kept in a
 * field of this object so that unbind can remove its listener. The constructor runs once per
 * binding, unbind runs at most once afterwards, and a second call to unbind throws.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Class Name: NewsPersonFragment_ViewBinding.java.
 * Description: NewsPersonFragment_ViewBinding
 *
 */

public class NewsPersonFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is nulled by unbind, and a null value marks the bindings as cleared.
     */
    private NewsPersonFragment target;

    /**
     * Each field below holds one view that got a click listener, so unbind can detach that
     * listener without looking the view up again.
     */
    private View view7f0908db;
    private View view7f0908cd;
    private View view7f0908cf;
    private View view7f090e76;
    private View view7f0908b0;
    private View view7f0908e0;
    private View view7f0908a1;
    private View view7f090ca8;
    private View view7f090d84;
    private View view7f090498;
    private View view7f090b55;
    private View view7f090bdb;
    private View view7f090cab;
    private View view7f0908fc;

    /**
     * Each required lookup throws if the id is missing from source, and each cast throws if the
     * view has a different class, so a layout change that drops or retypes one of these views
     * fails here.
     */
    public NewsPersonFragment_ViewBinding(final NewsPersonFragment target, View source) {
        this.target = target;

        View view;
        // Views that only need a field and no click handler are found and cast in one call.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        // The description string names both the field and the handler, so a lookup error points to
        // both.
        view = Utils.findRequiredView(source, R.id.rl_safety, "field 'rlSafety' and method 'onViewClicked'");
        target.rlSafety = Utils.castView(view, R.id.rl_safety, "field 'rlSafety'", RelativeLayout.class);
        // The raw view is saved before the listener is set, so unbind can clear the listener on
        // exactly this instance.
        view7f0908db = view;
        // ButterKnife's debouncing listener uses one enabled flag shared by all such listeners and
        // turns it back on with a posted runnable, so a second click on any bound view before that
        // runnable runs is dropped. rlSafety, rlMyCollection, rlMyCustomerService, tvVersion,
        // rlCheckVersion, rlSetSystem, rlAboutUs and rlZhuxiao all go to onViewClicked, which has
        // to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onViewClicked'");
        target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
        view7f0908cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_customer_service, "field 'rlMyCustomerService' and method 'onViewClicked'");
        target.rlMyCustomerService = Utils.castView(view, R.id.rl_my_customer_service, "field 'rlMyCustomerService'", RelativeLayout.class);
        view7f0908cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
        target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view7f090e76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'onViewClicked'");
        target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
        view7f0908b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_system, "field 'rlSetSystem' and method 'onViewClicked'");
        target.rlSetSystem = Utils.castView(view, R.id.rl_set_system, "field 'rlSetSystem'", RelativeLayout.class);
        view7f0908e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        view7f0908a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvLogin and tvRegister go to a separate handler, onClicked.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090ca8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view7f090d84 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These container, avatar and name views are bound without listeners, so the fragment only
        // shows, hides or fills them.
        target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
        target.rlLoginSuccess = Utils.findRequiredViewAsType(source, R.id.rl_login_success, "field 'rlLoginSuccess'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        // iv_not_login, tvCertification, tvEdit and tvLoginOut all route to onLoginSuccess, which
        // receives the clicked view to distinguish them.
        view = Utils.findRequiredView(source, R.id.iv_not_login, "field 'iv_not_login' and method 'onLoginSuccess'");
        target.iv_not_login = Utils.castView(view, R.id.iv_not_login, "field 'iv_not_login'", ImageView.class);
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginSuccess(p0);
            }
        });
        target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onLoginSuccess'");
        target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        view7f090b55 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginSuccess(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onLoginSuccess'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f090bdb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginSuccess(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onLoginSuccess'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        view7f090cab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginSuccess(p0);
            }
        });
        // rlZhuxiao is bound last but shares onViewClicked with the settings rows above.
        view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rlZhuxiao' and method 'onViewClicked'");
        target.rlZhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rlZhuxiao'", RelativeLayout.class);
        view7f0908fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the view references so the fragment does not keep views alive after its view is
     * destroyed.
     */
    @Override
    public void unbind() {
        NewsPersonFragment target = this.target;
        // The target is copied to a local and the field nulled before any clearing, so a second
        // call sees null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty view fields the constructor set on the fragment are reset to null, including
        // the six that have no listener.
        target.topview = null;
        target.rlSafety = null;
        target.rlMyCollection = null;
        target.rlMyCustomerService = null;
        target.tvVersion = null;
        target.rlCheckVersion = null;
        target.rlSetSystem = null;
        target.rlAboutUs = null;
        target.tvLogin = null;
        target.tvRegister = null;
        target.llNotLogin = null;
        target.rlLoginSuccess = null;
        target.ivAvatar = null;
        target.iv_not_login = null;
        target.llAvatar = null;
        target.tvName = null;
        target.tvCertification = null;
        target.tvEdit = null;
        target.tvLoginOut = null;
        target.rlZhuxiao = null;

        // The listeners are removed from the saved views and not from the fragment's fields, which
        // are already null at this point.
        view7f0908db.setOnClickListener(null);
        view7f0908db = null;
        view7f0908cd.setOnClickListener(null);
        view7f0908cd = null;
        view7f0908cf.setOnClickListener(null);
        view7f0908cf = null;
        view7f090e76.setOnClickListener(null);
        view7f090e76 = null;
        view7f0908b0.setOnClickListener(null);
        view7f0908b0 = null;
        view7f0908e0.setOnClickListener(null);
        view7f0908e0 = null;
        view7f0908a1.setOnClickListener(null);
        view7f0908a1 = null;
        view7f090ca8.setOnClickListener(null);
        view7f090ca8 = null;
        view7f090d84.setOnClickListener(null);
        view7f090d84 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
        view7f090b55.setOnClickListener(null);
        view7f090b55 = null;
        view7f090bdb.setOnClickListener(null);
        view7f090bdb = null;
        view7f090cab.setOnClickListener(null);
        view7f090cab = null;
        view7f0908fc.setOnClickListener(null);
        view7f0908fc = null;
    }
}
