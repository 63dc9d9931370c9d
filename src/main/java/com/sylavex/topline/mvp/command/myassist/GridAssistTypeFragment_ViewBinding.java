/*
 * ButterKnife binder for GridAssistTypeFragment. The constructor finds all thirteen bound views by
 * id inside the inflated source view and writes them into the fragment's fields; unbind nulls the
 * same thirteen fields and forgets the target.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class GridAssistTypeFragment_ViewBinding implements Unbinder {
    private GridAssistTypeFragment target;

    /**
     * Only a source-view constructor exists, because a fragment has no window of its own to
     * search; onCreateView passes the inflated layout through ButterKnife.bind.
     */
    @UiThread
    public GridAssistTypeFragment_ViewBinding(GridAssistTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, or, for the typed calls, if the
        // view is of another class; the quoted field name appears in that error. The four
        // underline views are bound as plain View, so any view type fits.
        target.tvHandledSubscript = Utils.findRequiredViewAsType(source, R.id.tv_handled_subscript, "field 'tvHandledSubscript'", TextView.class);
        target.tvNoHandledSubscript = Utils.findRequiredViewAsType(source, R.id.tv_no_handled_subscript, "field 'tvNoHandledSubscript'", TextView.class);
        target.tvRevokeSubscript = Utils.findRequiredViewAsType(source, R.id.tv_revoke_subscript, "field 'tvRevokeSubscript'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.tvFeedbackSubscript = Utils.findRequiredViewAsType(source, R.id.tv_feedback_subscript, "field 'tvFeedbackSubscript'", TextView.class);
        target.viewFeedback = Utils.findRequiredView(source, R.id.view_feedback, "field 'viewFeedback'");
        target.tv_handled = Utils.findRequiredViewAsType(source, R.id.tv_handled, "field 'tv_handled'", TextView.class);
        target.tv_no_handled = Utils.findRequiredViewAsType(source, R.id.tv_no_handled, "field 'tv_no_handled'", TextView.class);
        target.tv_revoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tv_revoke'", TextView.class);
        target.view_handled = Utils.findRequiredView(source, R.id.view_handled, "field 'view_handled'");
        target.view_no_handled = Utils.findRequiredView(source, R.id.view_no_handled, "field 'view_no_handled'");
        target.view_revoke = Utils.findRequiredView(source, R.id.view_revoke, "field 'view_revoke'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GridAssistTypeFragment target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the bound views; code that touches
        // them after unbind would hit null.
        target.tvHandledSubscript = null;
        target.tvNoHandledSubscript = null;
        target.tvRevokeSubscript = null;
        target.searchView = null;
        target.tvFeedback = null;
        target.tvFeedbackSubscript = null;
        target.viewFeedback = null;
        target.tv_handled = null;
        target.tv_no_handled = null;
        target.tv_revoke = null;
        target.view_handled = null;
        target.view_no_handled = null;
        target.view_revoke = null;
    }
}
