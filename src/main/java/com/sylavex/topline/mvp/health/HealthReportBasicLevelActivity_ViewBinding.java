/*
 * Assigns the activity's view fields from views found by id under a root view, and connects the
 * commit view's click to onViewClicked. unbind undoes both. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is a required one, so a missing or wrongly typed
 * view fails with the description string that names the field.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportBasicLevelActivity_ViewBinding implements Unbinder {
  private HealthReportBasicLevelActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewTvCommit;

  public HealthReportBasicLevelActivity_ViewBinding(HealthReportBasicLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportBasicLevelActivity_ViewBinding(final HealthReportBasicLevelActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etTbfgrs = Utils.findRequiredViewAsType(source, R.id.et_tbfgrs, "field 'etTbfgrs'", EditText.class);
    target.etXcqzbl = Utils.findRequiredViewAsType(source, R.id.et_xcqzbl, "field 'etXcqzbl'", EditText.class);
    target.etXcysbl = Utils.findRequiredViewAsType(source, R.id.et_xcysbl, "field 'etXcysbl'", EditText.class);
    target.etXczybl = Utils.findRequiredViewAsType(source, R.id.et_xczybl, "field 'etXczybl'", EditText.class);
    target.etJrxzqz = Utils.findRequiredViewAsType(source, R.id.et_jrxzqz, "field 'etJrxzqz'", EditText.class);
    target.etJrxzys = Utils.findRequiredViewAsType(source, R.id.et_jrxzys, "field 'etJrxzys'", EditText.class);
    target.etJrxzzy = Utils.findRequiredViewAsType(source, R.id.et_jrxzzy, "field 'etJrxzzy'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthReportBasicLevelActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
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
    target.etNote = null;
    target.tvCommit = null;
    target.tvCourtTitle = null;
    target.rlNext = null;

    // Removing the listener drops its reference to the activity held through target.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
