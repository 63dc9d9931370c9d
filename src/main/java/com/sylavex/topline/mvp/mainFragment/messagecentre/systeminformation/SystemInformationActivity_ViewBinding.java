/*
 * Binds the four view fields of SystemInformationActivity by id and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view. unbind sets each field
 * to null and may be called only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class SystemInformationActivity_ViewBinding implements Unbinder {
  private SystemInformationActivity target;

  public SystemInformationActivity_ViewBinding(SystemInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemInformationActivity_ViewBinding(SystemInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the view is missing or has a different type,
    // and the message names the field.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemInformationActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.emptyView = null;
    target.searchView = null;
    target.rvSystemMessage = null;
  }
}
