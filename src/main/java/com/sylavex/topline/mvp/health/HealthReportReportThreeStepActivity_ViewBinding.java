/*
 * ButterKnife binding for the third-step screen. The constructor looks up each annotated view in
 * the given root, assigns it to the activity's fields, and wires tvModify to onViewClicked and
 * tvExport to onExport; unbind reverses all of it. The activity creates it through
 * ButterKnife.bind in onCreate and calls unbind in onDestroy, so the fields are valid only between
 * those two points.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportReportThreeStepActivity_ViewBinding implements Unbinder {
  private HealthReportReportThreeStepActivity target;

  private View view2131299536;

  private View view2131299316;

  public HealthReportReportThreeStepActivity_ViewBinding(
      HealthReportReportThreeStepActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportReportThreeStepActivity_ViewBinding(
      final HealthReportReportThreeStepActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description when the id is missing or the view
    // has another type, so the layout and the fields must agree.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etTbfgrs = Utils.findRequiredViewAsType(source, R.id.et_tbfgrs, "field 'etTbfgrs'", EditText.class);
    target.etXcqzbl = Utils.findRequiredViewAsType(source, R.id.et_xcqzbl, "field 'etXcqzbl'", EditText.class);
    target.etXcysbl = Utils.findRequiredViewAsType(source, R.id.et_xcysbl, "field 'etXcysbl'", EditText.class);
    target.etXczybl = Utils.findRequiredViewAsType(source, R.id.et_xczybl, "field 'etXczybl'", EditText.class);
    target.etJrxzqz = Utils.findRequiredViewAsType(source, R.id.et_jrxzqz, "field 'etJrxzqz'", EditText.class);
    target.etJrxzys = Utils.findRequiredViewAsType(source, R.id.et_jrxzys, "field 'etJrxzys'", EditText.class);
    target.etJrxzzy = Utils.findRequiredViewAsType(source, R.id.et_jrxzzy, "field 'etJrxzzy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    // Clickable views are kept so unbind can detach their listeners.
    view2131299536 = view;
    // The debouncing listener suppresses clicks that arrive before the previous one has finished
    // dispatching, so rapid repeated taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onExport'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    view2131299316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExport();
      }
    });
  }

  @Override
  public void unbind() {
    HealthReportReportThreeStepActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etTbfgrs = null;
    target.etXcqzbl = null;
    target.etXcysbl = null;
    target.etXczybl = null;
    target.etJrxzqz = null;
    target.etJrxzys = null;
    target.etJrxzzy = null;
    target.tvModify = null;
    target.ivStep = null;
    target.tvCourtTitle = null;
    target.tvExport = null;

    // Detaching the listeners drops their hold on target, so the views no longer reference the
    // finished activity.
    view2131299536.setOnClickListener(null);
    view2131299536 = null;
    view2131299316.setOnClickListener(null);
    view2131299316 = null;
  }
}
