/*
 * Connects ReportActivity's four view fields to the views in its layout, looked up by id, and
 * sends taps on btnReport to onViewClicked. unbind undoes all of this once. Calling it a second
 * time throws.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View btnReportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each description string labels the field in the error reported when the id is missing or the
    // view has a different type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tabReport = Utils.findRequiredViewAsType(source, R.id.tab_report, "field 'tabReport'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", ImageView.class);
    btnReportView = view;
    // The debouncing listener ignores a burst of rapid repeat taps, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call to unbind hits the exception
    // above.
    this.target = null;

    target.topview = null;
    target.tabReport = null;
    target.vpContent = null;
    target.btnReport = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
