/*
 * Finds the fragment's list, top bar and empty view by id in the given view and assigns them to
 * its fields, then sets those fields back to null on unbind. The string passed with each id names
 * the field for the library's error text.
 */
package com.sylavex.topline.mvp.mainFragment.onlineUser;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class OnLineUserFragment_ViewBinding implements Unbinder {
  private OnLineUserFragment target;

  public OnLineUserFragment_ViewBinding(OnLineUserFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    OnLineUserFragment target = this.target;
    // Bindings can be cleared only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.empty_view = null;
  }
}
