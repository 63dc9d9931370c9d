/*
 * Fills PoliceAssistFragment's two annotated view fields from the inflated layout and clears them
 * on unbind. ButterKnife.bind in the fragment creates this binding.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;

public class PoliceAssistFragment_ViewBinding implements Unbinder {
    private PoliceAssistFragment target;

    public PoliceAssistFragment_ViewBinding(PoliceAssistFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from the layout or its
        // view has another type.
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    public void unbind() {
        PoliceAssistFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
        target.empty_view = null;
    }
}
