/*
 * Connects PropertyInfoActivity's @BindView fields to the views with matching ids and clears them
 * again on unbind. The constructor with a View looks up each id inside that view, and the
 * single-argument form uses the activity's window decor view. After unbind, the binding holds no
 * target.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PropertyInfoActivity_ViewBinding implements Unbinder {
    private PropertyInfoActivity target;

    public PropertyInfoActivity_ViewBinding(PropertyInfoActivity target) {
        // Searching from the decor view covers the whole content set by setContentView, so this
        // must run after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    public PropertyInfoActivity_ViewBinding(PropertyInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name appears in that error.
        target.mTopViewLayout = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopViewLayout'", TopViewLayout.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.tv_property_state, "field 'mStateTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_property_type, "field 'mTypeTv'", TextView.class);
        target.mOwnerTv = Utils.findRequiredViewAsType(source, R.id.tv_property_owner, "field 'mOwnerTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_property_date, "field 'mDateTv'", TextView.class);
        target.mMethodTv = Utils.findRequiredViewAsType(source, R.id.tv_property_method, "field 'mMethodTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_property_content, "field 'mContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PropertyInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mTopViewLayout = null;
        target.mStateTv = null;
        target.mTypeTv = null;
        target.mOwnerTv = null;
        target.mDateTv = null;
        target.mMethodTv = null;
        target.mContentTv = null;
    }
}
