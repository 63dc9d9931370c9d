/*
 * Binds the seven view fields of LeaderMessageRepalyActivity to views found by id, in
 * ButterKnife's binding form. The one-argument constructor searches the activity window's decor
 * view, and each lookup fails if the view is missing or has another type. unbind clears the fields
 * again and may run only once.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

public class LeaderMessageRepalyActivity_ViewBinding implements Unbinder {
  private LeaderMessageRepalyActivity target;

  public LeaderMessageRepalyActivity_ViewBinding(LeaderMessageRepalyActivity target) {
    // Delegating with the decor view makes the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderMessageRepalyActivity_ViewBinding(LeaderMessageRepalyActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.applicant = Utils.findRequiredViewAsType(source, R.id.applicant, "field 'applicant'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.adiv, "field 'addImageView'", AddImageView.class);
  }

  @Override
  public void unbind() {
    LeaderMessageRepalyActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.empty_view = null;
    target.tvDate = null;
    target.applicant = null;
    target.content = null;
    target.addImageView = null;
  }
}
