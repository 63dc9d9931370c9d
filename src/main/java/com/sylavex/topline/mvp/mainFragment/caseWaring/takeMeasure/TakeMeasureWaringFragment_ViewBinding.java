/*
 * Connects the fragment's list and empty-state fields to views in the inflated layout, and later
 * clears them. The constructor looks up both views by id and fails if either is absent or of
 * another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class TakeMeasureWaringFragment_ViewBinding implements Unbinder {
    private TakeMeasureWaringFragment target;

    public TakeMeasureWaringFragment_ViewBinding(TakeMeasureWaringFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    public void unbind() {
        TakeMeasureWaringFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mList = null;
        target.empty_view = null;
    }
}
