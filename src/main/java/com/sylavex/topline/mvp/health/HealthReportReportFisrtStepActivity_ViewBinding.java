/*
 * Connects the first-step activity's annotated fields to views in its layout and its commit button
 * to onViewClicked, and undoes both in unbind. The constructor looks up each id under a root view,
 * the window's decor view by default, and throws with the quoted field name if a view is missing
 * or of the wrong type. Only the commit button gets a listener, so it is the only view kept for
 * cleanup.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportReportFisrtStepActivity_ViewBinding implements Unbinder {
  private HealthReportReportFisrtStepActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own fields have been
   * nulled.
   */
  private View tvCommitView;

  public HealthReportReportFisrtStepActivity_ViewBinding(
      HealthReportReportFisrtStepActivity target) {
    // Searching from the decor view finds any view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportReportFisrtStepActivity_ViewBinding(
      final HealthReportReportFisrtStepActivity target, View source) {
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
    // Looking up the raw View first lets it serve as the listener host and be kept for cleanup,
    // while castView gives the field its typed reference.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap starts one submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", LinearLayout.class);
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthReportReportFisrtStepActivity target = this.target;
    // A second call throws; the activity guards against this by calling unbind once, in onDestroy.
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
    target.rlNext = null;
    target.ivStep = null;
    target.tvCourtTitle = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
