/*
 * Finds each view that BoardersInfoActivity marks with @BindView and assigns it to the matching
 * field, stopping with an error that names the field when a view is missing or has the wrong
 * class. unbind sets all those fields back to null and forgets the activity, so a second unbind
 * throws.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class BoardersInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private BoardersInfoActivity target;

  public BoardersInfoActivity_ViewBinding(BoardersInfoActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BoardersInfoActivity_ViewBinding(BoardersInfoActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the source tree and the view to match the given class.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
    target.tv_feedback_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab1, "field 'tv_feedback_tab1'", TextView.class);
    target.tv_feedback_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab2, "field 'tv_feedback_tab2'", TextView.class);
    target.tv_feedback_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab3, "field 'tv_feedback_tab3'", TextView.class);
    target.tv_feedback_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab4, "field 'tv_feedback_tab4'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_tab, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its views, so any repeated call fails on the check.
    BoardersInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references; using a bound field then dereferences
    // null.
    target.mTopView = null;
    target.tv_name = null;
    target.tv_idcard_number = null;
    target.tv_feedback_tab1 = null;
    target.tv_feedback_tab2 = null;
    target.tv_feedback_tab3 = null;
    target.tv_feedback_tab4 = null;
    target.listView = null;
    target.rootLayout = null;
  }
}
