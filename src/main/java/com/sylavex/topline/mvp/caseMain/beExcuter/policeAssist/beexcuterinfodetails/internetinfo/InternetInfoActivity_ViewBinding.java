/*
 * Connects the activity's annotated view fields to views under a root. The one-argument
 * constructor uses the window's decor view, and the two-argument one looks up each id and casts it
 * to the field's type. unbind reverses this by clearing the stored target and nulling every bound
 * field, so the activity no longer holds the views.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class InternetInfoActivity_ViewBinding implements Unbinder {
    private InternetInfoActivity target;

    public InternetInfoActivity_ViewBinding(InternetInfoActivity target) {
        // The activity's content must already be set, or the lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public InternetInfoActivity_ViewBinding(InternetInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source or the view has a different type;
        // the quoted field name goes into that error message.
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
        target.tv_feedback_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab1, "field 'tv_feedback_tab1'", TextView.class);
        target.tv_feedback_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab2, "field 'tv_feedback_tab2'", TextView.class);
        target.tv_feedback_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab3, "field 'tv_feedback_tab3'", TextView.class);
        target.tv_feedback_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab4, "field 'tv_feedback_tab4'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_tab, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InternetInfoActivity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, which drops the binding's hold on the
        // activity.
        this.target = null;

        target.mTopView = null;
        target.tv_name = null;
        target.tv_idcard_number = null;
        target.tv_feedback_tab1 = null;
        target.tv_feedback_tab2 = null;
        target.tv_feedback_tab3 = null;
        target.tv_feedback_tab4 = null;
        target.listView = null;
        target.rootLayout = null;
    }
}
