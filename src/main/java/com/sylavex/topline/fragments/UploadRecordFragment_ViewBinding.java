/*
 * Connects the fragment's pull-to-refresh list and empty-text view to views found by id in the
 * inflated layout, and clears them on unbind. Both lookups are required, so a layout missing
 * either id fails at bind time.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;

public class UploadRecordFragment_ViewBinding implements Unbinder
{
    private UploadRecordFragment target;

    public UploadRecordFragment_ViewBinding(UploadRecordFragment target, View source)
    {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", PullToRefreshListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    public void unbind()
    {
        UploadRecordFragment target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty_view = null;
    }
}
