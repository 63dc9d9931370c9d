/*
 * Connects the second-step activity's annotated fields to views in its layout and routes both the
 * urge and the commit buttons to onViewClicked, then undoes all of it in unbind. Each lookup
 * starts from the given root, the decor view by default, and throws with the quoted field name if
 * a view is missing or of the wrong type. The two clickable views are kept so their listeners can
 * be removed later.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportReportSecondNextStepActivity_ViewBinding implements Unbinder {
  private HealthReportReportSecondNextStepActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View tvUrgeView;

  private View tvCommitView;

  public HealthReportReportSecondNextStepActivity_ViewBinding(
      HealthReportReportSecondNextStepActivity target) {
    // Searching from the decor view finds any view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HealthReportReportSecondNextStepActivity_ViewBinding(
      final HealthReportReportSecondNextStepActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvCourt = Utils.findRequiredViewAsType(source, R.id.rv_court, "field 'rvCourt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_urge, "field 'tvUrge' and method 'onViewClicked'");
    target.tvUrge = Utils.castView(view, R.id.tv_urge, "field 'tvUrge'", TextView.class);
    tvUrgeView = view;
    // Both buttons call the same onViewClicked with the tapped view, and that method chooses its
    // action by the view's id. Debouncing drops a click that arrives right after one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthReportReportSecondNextStepActivity target = this.target;
    // A second unbind throws; the activity calls unbind only once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvCourt = null;
    target.tvUrge = null;
    target.tvCommit = null;
    target.ivStep = null;
    target.llBottomContacts = null;
    target.tvCourtTitle = null;

    // Detaching both listeners drops their hold on the activity before the kept views are
    // released.
    tvUrgeView.setOnClickListener(null);
    tvUrgeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
