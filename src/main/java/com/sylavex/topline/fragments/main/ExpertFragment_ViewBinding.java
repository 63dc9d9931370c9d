/*
 * Binds ExpertFragment's four header tabs and the child container to its layout. ButterKnife.bind
 * locates this class and runs the constructor, which fills the five view fields. There are no
 * click bindings because the fragment sets its own listeners in intitview. unbind clears the
 * fields and may run only once.
 */
package com.sylavex.topline.fragments.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ExpertFragment_ViewBinding implements Unbinder {
  private ExpertFragment target;

  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from expert_fragment_layout, and the cast checks the
    // expected widget type.
    target.need_solve = Utils.findRequiredViewAsType(source, R.id.need_solve, "field 'need_solve'", TextView.class);
    target.solved = Utils.findRequiredViewAsType(source, R.id.solved, "field 'solved'", TextView.class);
    target.my_problem = Utils.findRequiredViewAsType(source, R.id.my_problem, "field 'my_problem'", TextView.class);
    target.layFragment = Utils.findRequiredViewAsType(source, R.id.lay_fragment, "field 'layFragment'", LinearLayout.class);
    target.export_request = Utils.findRequiredViewAsType(source, R.id.export_request, "field 'export_request'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.need_solve = null;
    target.solved = null;
    target.my_problem = null;
    target.layFragment = null;
    target.export_request = null;
  }
}
