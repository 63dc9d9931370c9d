/*
 * Finds the pull-to-refresh list, the empty-state text and the search view of an
 * EntrustedAfferFragment by id in a given view, and assigns each to its field. unbind nulls those
 * fields and throws on a second call.
 */
package com.sylavex.topline.mvp.commissioned;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class EntrustedAfferFragment_ViewBinding implements Unbinder {
	private EntrustedAfferFragment target;

	/**
	 * Takes the fragment's inflated root; each lookup fails if its id is missing or the view has
	 * another type.
	 */
	public EntrustedAfferFragment_ViewBinding(EntrustedAfferFragment target, View source) {
		this.target = target;

		target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
		target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView_be, "field 'searchView'", SearchView.class);
	}

	@Override
	public void unbind() {
		EntrustedAfferFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPullRefreshListView = null;
		target.empty_view = null;
		target.searchView = null;
	}
}
