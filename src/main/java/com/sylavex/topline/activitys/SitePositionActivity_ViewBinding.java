/*
 * Binds the two ButterKnife-annotated fields of SitePositionActivity, topview and new_msg_notice,
 * by view id. By default the views are looked up under the window's decor view, and each one is
 * required. unbind clears the target's fields and drops the activity reference. A second unbind
 * throws IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SitePositionActivity_ViewBinding implements Unbinder {
    private SitePositionActivity target;

    public SitePositionActivity_ViewBinding(SitePositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SitePositionActivity_ViewBinding(SitePositionActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topviewtopview, "field 'topview'", TopViewLayout.class);
        target.new_msg_notice = Utils.findRequiredViewAsType(source, R.id.new_msg_notice, "field 'new_msg_notice'", TextView.class);
    }

    @Override
    public void unbind() {
        SitePositionActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topview = null;
        target.new_msg_notice = null;
    }
}
