/*
 * Assigns MyRewardFragment's two bound view fields from the inflated layout and sets them to null
 * on unbind; ButterKnife.bind in the fragment creates this binder by its name.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.R;

public class MyRewardFragment_ViewBinding  implements Unbinder {

    private MyRewardFragment target;

    public MyRewardFragment_ViewBinding(MyRewardFragment target, View source) {
        this.target = target;

        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    public void unbind() {
        MyRewardFragment target = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
        target.empty_view  = null;
    }
}
