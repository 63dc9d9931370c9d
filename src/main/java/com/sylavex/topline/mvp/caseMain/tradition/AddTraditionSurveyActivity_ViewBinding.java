/*
 * Fills the activity's bound view fields by id and sets them back to null on unbind.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddTraditionSurveyActivity_ViewBinding implements Unbinder {
  private AddTraditionSurveyActivity target;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public AddTraditionSurveyActivity_ViewBinding(AddTraditionSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTraditionSurveyActivity_ViewBinding(AddTraditionSurveyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent in source or the view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.rgRecycle = Utils.findRequiredViewAsType(source, R.id.rg_recycle, "field 'rgRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTraditionSurveyActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rgRecycle = null;
  }
}
