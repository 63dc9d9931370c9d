/*
 * Decorates a SpinnerAdapter by adding a hint entry at position 0 and shifting every real item
 * down by one. Every position-based call subtracts 1 before it reaches the wrapped adapter, and
 * data-set observers are forwarded so changes in the inner data refresh the spinner.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter and shows the hint row (hintLayout) while nothing is chosen: position 0
 * is the hint, the wrapped adapter's items follow at 1..n.
 */
public class HintSpinnerAdapter implements SpinnerAdapter {
    private final SpinnerAdapter adapter;
    private final int hintLayout;
    private final LayoutInflater inflater;

    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintLayout, Context context) {
        this.adapter = adapter;
        this.hintLayout = hintLayout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // In the dropdown the hint row becomes an empty View, so it is not shown as a choice.
        if (position == 0) {
            return new View(inflater.getContext());
        }
        // convertView is passed as null because a recycled view may be the hint or the empty View,
        // which the wrapped adapter could not reuse; this means every row is inflated fresh.
        return adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // In the closed spinner, position 0 shows the hint layout, and that stays until the user
        // picks a real item.
        if (position == 0) {
            return inflater.inflate(hintLayout, parent, false);
        }
        return adapter.getView(position - 1, null, parent);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) { adapter.registerDataSetObserver(observer); }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) { adapter.unregisterDataSetObserver(observer); }

    /**
     * For 3 real items the count is 4; when the wrapped adapter is empty the count is 0, so no
     * hint is shown either.
     */
    @Override
    public int getCount() { return adapter.getCount() == 0 ? 0 : adapter.getCount() + 1; }

    /**
     * The hint position has no item and returns null, so selection handlers must treat position 0
     * as "nothing chosen".
     */
    @Override
    public Object getItem(int position) { return position == 0 ? null : adapter.getItem(position - 1); }

    /**
     * The hint returns -1 as its id; other ids come from the wrapped adapter at position - 1.
     */
    @Override
    public long getItemId(int position) { return position >= 1 ? adapter.getItemId(position - 1) : -1; }

    @Override
    public boolean hasStableIds() { return adapter.hasStableIds(); }

    /**
     * Reports a single view type because recycled views are never reused by getView or
     * getDropDownView.
     */
    @Override
    public int getItemViewType(int position) { return 0; }

    @Override
    public int getViewTypeCount() { return 1; }

    @Override
    public boolean isEmpty() { return adapter.isEmpty(); }
}
