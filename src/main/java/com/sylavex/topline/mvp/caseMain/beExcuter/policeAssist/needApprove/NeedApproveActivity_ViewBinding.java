/*
 * Finds the activity's three bound views by id under a root view and stores them in its
 * package-visible fields. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the same three fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class NeedApproveActivity_ViewBinding implements Unbinder {

	private NeedApproveActivity target;

	public NeedApproveActivity_ViewBinding(NeedApproveActivity target) {
		// The decor view is the root of the whole window, so each id is searched across the full
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public NeedApproveActivity_ViewBinding(NeedApproveActivity target, View source) {
		this.target = target;
		target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
		target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
	}

	@Override
	public void unbind() {
		NeedApproveActivity target = this.target;
		// A second unbind call throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is detached before its fields are cleared, so the binding keeps no reference
		// to the activity.
		this.target = null;

		target.topview = null;
		target.mPullRefreshListView = null;
		target.emptyView = null;
	}
}
