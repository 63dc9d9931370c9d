/*
 * Binds the feedback details activity's top bar and container layout to its fields, and clears
 * them again on unbind.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class GridAssistFeedbackDetailsActivity_ViewBinding implements Unbinder {
  private GridAssistFeedbackDetailsActivity target;

  public GridAssistFeedbackDetailsActivity_ViewBinding(GridAssistFeedbackDetailsActivity target) {
    // Looks views up from the window's decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GridAssistFeedbackDetailsActivity_ViewBinding(GridAssistFeedbackDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and names the field in
    // the message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.lay_addview = Utils.findRequiredViewAsType(source, R.id.lay_addview, "field 'lay_addview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GridAssistFeedbackDetailsActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.lay_addview = null;
  }
}
