/*
 * Connects the health-report screen's six fields to views under a source view and wires two
 * debounced click handlers: the my-health text calls onMyHealthClicked and the back view calls
 * onViewClicked. unbind may run only once; it nulls the fields and detaches both listeners.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthReportActivity_ViewBinding implements Unbinder {
  private HealthReportActivity target;

  /**
   * Holds the my-health text view only so unbind can remove its listener; the field below does the
   * same for the back view.
   */
  private View view2131299548;

  private View view2131296508;

  public HealthReportActivity_ViewBinding(HealthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportActivity_ViewBinding(final HealthReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_health, "field 'tvMyHealth' and method 'onMyHealthClicked'");
    target.tvMyHealth = Utils.castView(view, R.id.tv_my_health, "field 'tvMyHealth'", TextView.class);
    view2131299548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyHealthClicked();
      }
    });
    target.rvMyHealth = Utils.findRequiredViewAsType(source, R.id.rv_my_health, "field 'rvMyHealth'", RecyclerView.class);
    target.llMyHealth = Utils.findRequiredViewAsType(source, R.id.ll_my_health, "field 'llMyHealth'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // The back view has no field on the activity, so it is looked up only to attach the listener
    // and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthReportActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvMyHealth = null;
    target.rvMyHealth = null;
    target.llMyHealth = null;
    target.emptyView = null;

    // Removing the listeners drops the callbacks that capture the activity.
    view2131299548.setOnClickListener(null);
    view2131299548 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
