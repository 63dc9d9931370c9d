/*
 * Connects SiteInformationFragment's list, message view and refresh layout fields to views in an
 * inflated layout and releases them again. The constructor looks each one up by id and fails if a
 * view is missing or of the wrong type. unbind clears the fields and may run only once.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.MessageView;

public class SiteInformationFragment_ViewBinding implements Unbinder {
  private SiteInformationFragment target;

  /**
   * Every view is required; a missing id or a view of the wrong type fails at this point, not
   * later when it is used.
   */
  public SiteInformationFragment_ViewBinding(SiteInformationFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'messageView'", MessageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteInformationFragment target = this.target;
    // A repeated unbind finds target already null and throws, so the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.messageView = null;
    target.mRefreshLayout = null;
  }
}
