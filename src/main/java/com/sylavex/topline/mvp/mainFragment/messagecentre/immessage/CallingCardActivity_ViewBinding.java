/*
 * Connects CallingCardActivity's layout views to its fields and click handlers through
 * ButterKnife's helper calls, and undoes this in unbind. The constructor finds each view by
 * resource id under the given root, the decor view by default, and fails at once if a required
 * view is missing or has the wrong type. Both message views call onViewClicked(View). The call
 * icon calls the no-argument onViewClicked and is not kept as an activity field. unbind nulls the
 * fields, detaches all three listeners and may run only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CallingCardActivity_ViewBinding implements Unbinder {
    private CallingCardActivity target;

    private View view7f09014a;
    private View view7f090db9;
    private View view7f090427;

    public CallingCardActivity_ViewBinding(CallingCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallingCardActivity_ViewBinding(final CallingCardActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.ivIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'ivIconUser'", ImageView.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
        target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The icon and the text both pass the clicked view to one handler, which treats the two
        // ids the same way.
        view = Utils.findRequiredView(source, R.id.calling_icon_message, "field 'callingIconMessage' and method 'onViewClicked'");
        target.callingIconMessage = Utils.castView(view, R.id.calling_icon_message, "field 'callingIconMessage'", ImageView.class);
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
        target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        view7f090db9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_calling has no matching field in the activity; it is looked up only to attach its
        // click listener, which is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_calling, "method 'onViewClicked'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CallingCardActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ivIconUser = null;
        target.tvNikeName = null;
        target.tvCourt = null;
        target.tvTel = null;
        target.tvEmail = null;
        target.callingIconMessage = null;
        target.tvSendMessage = null;

        // Removing the listeners stops the views from holding callbacks that reference the
        // activity after onDestroy.
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f090db9.setOnClickListener(null);
        view7f090db9 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
    }
}
