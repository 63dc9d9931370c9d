/*
 * Looks up, by id in a root view, each view that the activity's bound fields name, casts it to the
 * field's type and assigns it. unbind nulls the same fields. The one-argument constructor uses the
 * window's decor view as the root. unbind may run only once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class HaveAQuestionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It becomes null on unbind, which is how a second unbind
     * is detected.
     */
    private HaveAQuestionActivity target;

    public HaveAQuestionActivity_ViewBinding(HaveAQuestionActivity target) {
        // The decor view spans the whole window, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HaveAQuestionActivity_ViewBinding(HaveAQuestionActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of the wrong type fails, with a message
        // naming the field from the quoted text.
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
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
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
