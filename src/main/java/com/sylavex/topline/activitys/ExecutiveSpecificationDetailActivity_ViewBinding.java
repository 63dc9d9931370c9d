/*
 * Connects ExecutiveSpecificationDetailActivity's list, name label and title bar fields to views
 * by id, and clears them again. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when an id is missing or has another type. unbind drops target
 * before nulling the fields, so a second call throws IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExecutiveSpecificationDetailActivity_ViewBinding implements Unbinder {
  private ExecutiveSpecificationDetailActivity target;

  public ExecutiveSpecificationDetailActivity_ViewBinding(
      ExecutiveSpecificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveSpecificationDetailActivity_ViewBinding(
      ExecutiveSpecificationDetailActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    ExecutiveSpecificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tv_name = null;
    target.topview = null;
  }
}
