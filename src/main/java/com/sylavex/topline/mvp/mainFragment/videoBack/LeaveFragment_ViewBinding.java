/*
 * Fills LeaveFragment's three @BindView fields with views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;

public class LeaveFragment_ViewBinding implements Unbinder {
    private LeaveFragment target;

    public LeaveFragment_ViewBinding(LeaveFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, and the message
        // names the field.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_command_history, "field 'mListView'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        LeaveFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.empty_view = null;
        target.mRefreshLayout = null;
    }
}
