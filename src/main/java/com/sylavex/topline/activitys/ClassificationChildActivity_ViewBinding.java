/*
 * Looks up the list, the title bar and the name label by id and assigns them to the activity's
 * fields. unbind clears them again and throws if called twice. No click handlers are bound, so
 * there are no listeners to detach.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ClassificationChildActivity_ViewBinding implements Unbinder {
  private ClassificationChildActivity target;

  public ClassificationChildActivity_ViewBinding(ClassificationChildActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationChildActivity_ViewBinding(ClassificationChildActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.tv_name = null;
  }
}
