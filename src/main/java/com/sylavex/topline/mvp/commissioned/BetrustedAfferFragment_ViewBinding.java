/*
 * Fills BetrustedAfferFragment's three annotated view fields, including the search view, from the
 * inflated layout and clears them on unbind. ButterKnife.bind in the fragment creates this
 * binding.
 */
package com.sylavex.topline.mvp.commissioned;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class BetrustedAfferFragment_ViewBinding implements Unbinder {
    private BetrustedAfferFragment target;

    public BetrustedAfferFragment_ViewBinding(BetrustedAfferFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from the layout or its
        // view has another type.
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView_be, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        BetrustedAfferFragment target = this.target;
        // Unbinding twice throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
        target.empty_view = null;
        target.searchView = null;
    }
}
