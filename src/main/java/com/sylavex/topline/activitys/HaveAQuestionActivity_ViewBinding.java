/*
 * Connects the question activity's view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor accepts any root view and fills all nine fields, each through a required,
 * type-checked lookup.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class HaveAQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; null means the bindings were already cleared.
     */
    private HaveAQuestionActivity target;

    public HaveAQuestionActivity_ViewBinding(HaveAQuestionActivity target) {
        // Searches the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HaveAQuestionActivity_ViewBinding(HaveAQuestionActivity target, View source) {
        this.target = target;

        // Each lookup is required and cast to the given class; the quoted field name identifies
        // the field if the view is missing or has the wrong type.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.typeTV = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTV'", TextView.class);
        target.typeSP = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'typeSP'", Spinner.class);
        target.titleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'titleET'", EditText.class);
        target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", EditText.class);
        target.attachmentLAY = Utils.findRequiredViewAsType(source, R.id.lay_attachment, "field 'attachmentLAY'", RelativeLayout.class);
        target.cancelTV = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTV'", TextView.class);
        target.commitTV = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'commitTV'", TextView.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    }

    @Override
    public void unbind() {
        HaveAQuestionActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the activity is no longer held after unbinding.
        this.target = null;

        target.topview = null;
        target.typeTV = null;
        target.typeSP = null;
        target.titleET = null;
        target.contentET = null;
        target.attachmentLAY = null;
        target.cancelTV = null;
        target.commitTV = null;
        target.horizontalListView = null;
    }
}
