/*
 * Connects PoliceAssistActivity's fields to views inside a root view and wires the add button to
 * onViewClicked, then undoes both on unbind. Every field uses a required lookup, so a missing id
 * or a view of the wrong type stops binding with an exception naming the field. unbind may run
 * only once; a second call throws because the target is already cleared.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class PoliceAssistActivity_ViewBinding implements Unbinder {
  private PoliceAssistActivity target;

  private View mLayAddRequireView;

  /**
   * The decor view is the root, so the content view must be set before this runs, as onCreate does
   * before calling ButterKnife.bind.
   */
  public PoliceAssistActivity_ViewBinding(PoliceAssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliceAssistActivity_ViewBinding(final PoliceAssistActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBeExcuter = Utils.findRequiredViewAsType(source, R.id.tv_be_excuter, "field 'tvBeExcuter'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lay_add_require, "field 'layAddRequire' and method 'onViewClicked'");
    target.layAddRequire = Utils.castView(view, R.id.lay_add_require, "field 'layAddRequire'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    mLayAddRequireView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it resets, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.applicantContaner = Utils.findRequiredViewAsType(source, R.id.applicant_contaner, "field 'applicantContaner'", MyListView.class);
  }

  @Override
  public void unbind() {
    PoliceAssistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAh = null;
    target.tvBeExcuter = null;
    target.tvIdNumber = null;
    target.tvAddress = null;
    target.layAddRequire = null;
    target.applicantContaner = null;

    // Removing the listener drops the reference it holds to the activity.
    mLayAddRequireView.setOnClickListener(null);
    mLayAddRequireView = null;
  }
}
