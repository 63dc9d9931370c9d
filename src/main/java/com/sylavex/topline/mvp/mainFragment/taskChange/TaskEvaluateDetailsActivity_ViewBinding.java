/*
 * Connects a TaskEvaluateDetailsActivity to its six layout views and releases them later. The
 * constructor looks up and type-checks each id, and unbind nulls the same fields once. None of
 * these views gets a click listener, so there is nothing to detach.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TaskEvaluateDetailsActivity_ViewBinding implements Unbinder {
  private TaskEvaluateDetailsActivity target;

  public TaskEvaluateDetailsActivity_ViewBinding(TaskEvaluateDetailsActivity target) {
    // The decor view is the search root, so this must run after setContentView, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public TaskEvaluateDetailsActivity_ViewBinding(TaskEvaluateDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException naming the field, leaving the
    // earlier fields assigned.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
    target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
    target.rcvStar = Utils.findRequiredViewAsType(source, R.id.rcv_star, "field 'rcvStar'", RecyclerView.class);
    target.llEvaDetails = Utils.findRequiredViewAsType(source, R.id.ll_eva_details, "field 'llEvaDetails'", LinearLayout.class);
    target.tvEvaluteText = Utils.findRequiredViewAsType(source, R.id.tv_evalute_text, "field 'tvEvaluteText'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskEvaluateDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvCaseAnhaoText = null;
    target.tvWaitMeasureText = null;
    target.rcvStar = null;
    target.llEvaDetails = null;
    target.tvEvaluteText = null;
  }
}
