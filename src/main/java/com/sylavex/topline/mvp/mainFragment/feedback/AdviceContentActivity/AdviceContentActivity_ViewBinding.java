/*
 * Connects each view field of AdviceContentActivity to its layout view by id, and can clear them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the root it is given. Each lookup fails at once if the id is absent or
 * the view has another type. unbind first drops the target and then nulls each bound field.
 */
package com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

public class AdviceContentActivity_ViewBinding implements Unbinder {
  private AdviceContentActivity target;

  public AdviceContentActivity_ViewBinding(AdviceContentActivity target) {
    // Searching the whole window lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceContentActivity_ViewBinding(AdviceContentActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvFeedbacker = Utils.findRequiredViewAsType(source, R.id.tv_feedbacker, "field 'tvFeedbacker'", TextView.class);
    target.lyFeedback = Utils.findRequiredViewAsType(source, R.id.ly_feedback, "field 'lyFeedback'", LinearLayout.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", AddImageView.class);
  }

  @Override
  public void unbind() {
    AdviceContentActivity target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvFeedback = null;
    target.tvFeedbacker = null;
    target.lyFeedback = null;
    target.ad = null;
  }
}
