/*
 * Connects ProcessUserActivity's annotated fields and its save click to views in the layout, and
 * releases them again in unbind. The constructors look up each required view by id and cast it,
 * failing when one is missing. The save view gets a debouncing click listener that calls tv_save.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ProcessUserActivity_ViewBinding implements Unbinder {
    private ProcessUserActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view7f090da7;

    public ProcessUserActivity_ViewBinding(ProcessUserActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProcessUserActivity_ViewBinding(final ProcessUserActivity target, View source) {
        this.target = target;

        View view;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'tv_save'");
        view7f090da7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_save();
            }
        });
    }

    @Override
    public void unbind() {
        ProcessUserActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.mPullRefreshListView = null;
        target.empty_view = null;

        view7f090da7.setOnClickListener(null);
        view7f090da7 = null;
    }
}
