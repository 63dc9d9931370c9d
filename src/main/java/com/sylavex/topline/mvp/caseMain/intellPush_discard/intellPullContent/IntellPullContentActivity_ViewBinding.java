/*
 * Binds the activity's topview and lvMorePull fields to the views with ids topview and
 * tv_more_pull. It searches a given root view or, by default, the window's decor view.
 * findRequiredViewAsType fails, naming the quoted field, when a view is missing or has the wrong
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class IntellPullContentActivity_ViewBinding implements Unbinder {
  private IntellPullContentActivity target;

  public IntellPullContentActivity_ViewBinding(IntellPullContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntellPullContentActivity_ViewBinding(IntellPullContentActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.lvMorePull = Utils.findRequiredViewAsType(source, R.id.tv_more_pull, "field 'lvMorePull'", ListView.class);
  }

  @Override
  public void unbind() {
    IntellPullContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.lvMorePull = null;
  }
}
