/*
 * ButterKnife binding for the select screen. It finds the back button, title, right text and three
 * entry images in the given root. Four of them get debounced click listeners that call
 * onViewClicked, onHealthRecord, onHealthStatistics and onHealthReport. unbind clears every field
 * and listener and may run only once.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthSelectActivity_ViewBinding implements Unbinder {
  private HealthSelectActivity target;

  private View view2131296508;

  private View view2131297382;

  private View view2131297384;

  private View view2131297383;

  public HealthSelectActivity_ViewBinding(HealthSelectActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthSelectActivity_ViewBinding(final HealthSelectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the id is missing, and castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the listener from this view.
    view2131296508 = view;
    // The debouncing listener suppresses clicks that arrive before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Title and right are bound without listeners; onCreate sets their text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_health_record, "field 'ivHealthRecord' and method 'onHealthRecord'");
    target.ivHealthRecord = Utils.castView(view, R.id.iv_health_record, "field 'ivHealthRecord'", ImageView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health_statistics, "field 'ivHealthStatistics' and method 'onHealthStatistics'");
    target.ivHealthStatistics = Utils.castView(view, R.id.iv_health_statistics, "field 'ivHealthStatistics'", ImageView.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health_report, "field 'ivHealthReport' and method 'onHealthReport'");
    target.ivHealthReport = Utils.castView(view, R.id.iv_health_report, "field 'ivHealthReport'", ImageView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthReport();
      }
    });
  }

  @Override
  public void unbind() {
    HealthSelectActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.right = null;
    target.ivHealthRecord = null;
    target.ivHealthStatistics = null;
    target.ivHealthReport = null;

    // Removing the listeners releases their reference to the activity held by the views.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
  }
}
