/*
 * Fills the fragment's list, empty view and refresh layout from the given root view and clears
 * them on unbind. The root is the view that onCreateView passes to ButterKnife.bind(this,
 * rootView).
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;

public class LeaveTraceingFragment_ViewBinding implements Unbinder {
  private LeaveTraceingFragment target;

  public LeaveTraceingFragment_ViewBinding(LeaveTraceingFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_command_history, "field 'mListView'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaveTraceingFragment target = this.target;
    // unbind works only once: it nulls target first, so a second call throws
    // IllegalStateException, and after it the three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.empty_view = null;
    target.mRefreshLayout = null;
  }
}
