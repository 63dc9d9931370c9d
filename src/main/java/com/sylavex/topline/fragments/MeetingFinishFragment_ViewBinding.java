/*
 * Binds the list, empty_view and mRefreshLayout fields of MeetingFinishFragment to their views in
 * the inflated layout, and unbind sets all three to null.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;

public class MeetingFinishFragment_ViewBinding implements Unbinder {
    private MeetingFinishFragment target;

    /**
     * Each lookup throws if its id is missing from the source view or the view has another type,
     * so the layout must contain all three.
     */
    public MeetingFinishFragment_ViewBinding(MeetingFinishFragment target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        MeetingFinishFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no references to the released views.
        target.list = null;
        target.empty_view = null;
        target.mRefreshLayout = null;
    }
}
