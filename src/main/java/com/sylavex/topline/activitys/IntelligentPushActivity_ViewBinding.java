/*
 * Binds the five widgets that IntelligentPushActivity marks with @BindView to its fields, looking
 * up each by id under the window's decor view or a given root, and clears them in unbind. No click
 * handlers are wired, so unbind only nulls fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class IntelligentPushActivity_ViewBinding implements Unbinder {
  private IntelligentPushActivity target;

  public IntelligentPushActivity_ViewBinding(IntelligentPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntelligentPushActivity_ViewBinding(IntelligentPushActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", ListView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", ListView.class);
    // The layout id is title while the field is tv_title, so renaming either one must keep this
    // mapping.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_gean_push = Utils.findRequiredViewAsType(source, R.id.tv_gean_push, "field 'tv_gean_push'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.list1 = null;
    target.list2 = null;
    target.tv_title = null;
    target.tv_gean_push = null;
  }
}
