/*
 * Connects the activity's four annotated view fields to views found by id, then clears them again.
 * A constructor fills each field, and unbind nulls them all, after which this binder cannot be
 * unbound again.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HistoryMainLineListActivity_ViewBinding implements Unbinder {
    private HistoryMainLineListActivity target;

    /**
     * With no root given, lookup starts at the activity window's decor view, so the content view
     * must already be set.
     */
    public HistoryMainLineListActivity_ViewBinding(HistoryMainLineListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryMainLineListActivity_ViewBinding(HistoryMainLineListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.mTopViewLayout = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopViewLayout'", TopViewLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_command_history, "field 'mListView'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        HistoryMainLineListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopViewLayout = null;
        target.mListView = null;
        target.empty_view = null;
        target.mRefreshLayout = null;
    }
}
