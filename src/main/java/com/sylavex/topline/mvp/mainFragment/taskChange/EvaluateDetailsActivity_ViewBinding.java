/*
 * Connects an EvaluateDetailsActivity to its layout by finding six required views by id, checking
 * their types and storing them in the activity's fields. unbind clears those fields and may run
 * only once. No click handlers are attached, so unbinding only drops references.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
    private EvaluateDetailsActivity target;

    /**
     * Searches from the decor view, which requires the activity's content view to be set first.
     */
    @UiThread
    public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field when the layout lacks the id or the
        // view's type differs.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
        target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
        target.tvEvaluteText = Utils.findRequiredViewAsType(source, R.id.tv_evalute_text, "field 'tvEvaluteText'", TextView.class);
        target.rcvStar = Utils.findRequiredViewAsType(source, R.id.rcv_star, "field 'rcvStar'", RecyclerView.class);
        target.llEvaDetails = Utils.findRequiredViewAsType(source, R.id.ll_eva_details, "field 'llEvaDetails'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the field before clearing makes a second unbind fail the null check and throw.
        EvaluateDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.tvCaseAnhaoText = null;
        target.tvWaitMeasureText = null;
        target.tvEvaluteText = null;
        target.rcvStar = null;
        target.llEvaDetails = null;
    }
}
