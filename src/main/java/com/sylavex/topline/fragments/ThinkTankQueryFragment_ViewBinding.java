/*
 * Connects the fragment's grid and search view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Both lookups are required, so a layout missing either id fails
 * at bind time instead of leaving a null field.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class ThinkTankQueryFragment_ViewBinding implements Unbinder
{
    private ThinkTankQueryFragment target;

    public ThinkTankQueryFragment_ViewBinding(ThinkTankQueryFragment target, View source)
    {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'search_edit'", SearchView.class);
    }

    @Override
    public void unbind()
    {
        ThinkTankQueryFragment target = this.target;
        // Because target is nulled on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.search_edit = null;
    }
}
