/*
 * Binds AddInterviewPersonActivity's annotated fields to views in its layout and sends clicks on
 * the cancel and save views to its onViewClicked. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. unbind later undoes every field assignment and
 * listener.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddInterviewPersonActivity_ViewBinding implements Unbinder {
  private AddInterviewPersonActivity target;

  /**
   * Held so unbind can detach the listener set on the tv_cancle view. The next field does the same
   * for tv_save.
   */
  private View view2131299094;

  private View view2131299751;

  public AddInterviewPersonActivity_ViewBinding(AddInterviewPersonActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddInterviewPersonActivity_ViewBinding(final AddInterviewPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view2131299094 = view;
    // The debounced listener ignores a click that arrives too soon after the previous one, so a
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131299751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInterviewPersonActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvPersonChoose = null;
    target.emptyView = null;

    view2131299094.setOnClickListener(null);
    view2131299094 = null;
    view2131299751.setOnClickListener(null);
    view2131299751 = null;
  }
}
