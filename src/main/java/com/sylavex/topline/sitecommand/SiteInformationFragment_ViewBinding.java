/*
 * Wires the list, the message input view and the refresh layout of SiteInformationFragment from
 * the inflated view tree and nulls them on unbind, which may run only once.
 */
package com.sylavex.topline.sitecommand;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MessageView;

public class SiteInformationFragment_ViewBinding implements Unbinder {
  private SiteInformationFragment target;

  @UiThread
  public SiteInformationFragment_ViewBinding(SiteInformationFragment target, View source) {
    this.target = target;

    // Lookups throw on a missing id or wrong view type, so the layout must contain all three ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'messageView'", MessageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.list = null;
    target.messageView = null;
    target.mRefreshLayout = null;
  }
}
