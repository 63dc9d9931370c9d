/*
 * Binds and unbinds ConferenceFragment's three view fields. The constructor finds each id in the
 * given root view and casts it to the field's type, failing with the field's name when a view is
 * missing or has the wrong type. unbind sets all three fields to null, and a second unbind throws.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;

public class ConferenceFragment_ViewBinding implements Unbinder {
  private ConferenceFragment target;

  @UiThread
  public ConferenceFragment_ViewBinding(ConferenceFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_command_history, "field 'mListView'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.mListView = null;
    target.empty_view = null;
    target.mRefreshLayout = null;
  }
}
