/*
 * Assigns CorrelativeCaseActivity's top view, tab layout and view pager fields from views under a
 * root view, and attaches a click listener to the right-arrow view that calls onViewClicked. The
 * arrow view is kept in a field so that unbind can remove its listener as well as clear the three
 * activity fields.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CorrelativeCaseActivity_ViewBinding implements Unbinder {
    private CorrelativeCaseActivity target;

    private View rlRightArrowView;

    public CorrelativeCaseActivity_ViewBinding(CorrelativeCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CorrelativeCaseActivity_ViewBinding(final CorrelativeCaseActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tablayoutCorrelativeCase = Utils.findRequiredViewAsType(source, R.id.tablayout_correlative_case, "field 'tablayoutCorrelativeCase'", TabLayout.class);
        target.viewpagerCorrelativeCase = Utils.findRequiredViewAsType(source, R.id.viewpager_correlative_case, "field 'viewpagerCorrelativeCase'", ViewPager.class);
        View view;
        // The arrow view is looked up as a plain View because only its click is used, and since it
        // is required, a layout without it fails here.
        view = Utils.findRequiredView(source, R.id.rl_right_arrow, "method 'onViewClicked'");
        rlRightArrowView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a fast double tap advances the tab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener uses the final constructor parameter rather than this.target, which
                // unbind later sets to null.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CorrelativeCaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.tablayoutCorrelativeCase = null;
        target.viewpagerCorrelativeCase = null;

        // Detaching the listener stops it from holding a reference to the activity after unbind.
        rlRightArrowView.setOnClickListener(null);
        rlRightArrowView = null;
    }
}
