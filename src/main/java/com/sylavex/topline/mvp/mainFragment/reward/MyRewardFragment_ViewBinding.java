/*
 * Connects MyRewardFragment's pull-to-refresh list and empty-state text view to the inflated view,
 * and clears both fields again on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;

public class MyRewardFragment_ViewBinding implements Unbinder{
    private MyRewardFragment target;
    /**
     * Each lookup throws when the id is missing or the view has another type, so the layout must
     * contain both views.
     */
    public MyRewardFragment_ViewBinding(MyRewardFragment target, View source) {
        this.target = target;
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.empty_view= Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);

    }

    @Override
    public void unbind() {
        MyRewardFragment target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
        target.empty_view = null;
    }
}
