/*
 * Connects the level report screen's views to the activity's fields and routes clicks on the four
 * level rows and the report button to their handlers. The constructor finds each required view in
 * the source and installs the listeners. unbind reverses that, and a second call fails because the
 * target is already cleared.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EventsLevelReportActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it to mark the bindings as released.
     */
    private EventsLevelReportActivity target;

    /**
     * The click-wired views are kept so unbind can remove their listeners.
     */
    private View llLevelRedView;
    private View llLevelOrangeView;
    private View llLevelYellowView;
    private View llLevelBlueView;
    private View tvReportView;

    public EventsLevelReportActivity_ViewBinding(EventsLevelReportActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set, as onCreate
        // does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EventsLevelReportActivity_ViewBinding(final EventsLevelReportActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has a different type.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.iv_level_red = Utils.findRequiredViewAsType(source, R.id.iv_level_red, "field 'iv_level_red'", ImageView.class);
        target.iv_level_orange = Utils.findRequiredViewAsType(source, R.id.iv_level_orange, "field 'iv_level_orange'", ImageView.class);
        target.iv_level_yellow = Utils.findRequiredViewAsType(source, R.id.iv_level_yellow, "field 'iv_level_yellow'", ImageView.class);
        target.iv_level_blue = Utils.findRequiredViewAsType(source, R.id.iv_level_blue, "field 'iv_level_blue'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_level_red, "method 'll_level_red'");
        llLevelRedView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, ahead of
        // the activity's own two-second check on the report button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_level_red();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_orange, "method 'll_level_orange'");
        llLevelOrangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_level_orange();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_yellow, "method 'll_level_yellow'");
        llLevelYellowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_level_yellow();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_level_blue, "method 'll_level_blue'");
        llLevelBlueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_level_blue();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'tv_report'");
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tv_report();
            }
        });
    }

    @Override
    public void unbind() {
        EventsLevelReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later call hit the check above.
        this.target = null;

        target.topview = null;
        target.iv_level_red = null;
        target.iv_level_orange = null;
        target.iv_level_yellow = null;
        target.iv_level_blue = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it after unbind.
        llLevelRedView.setOnClickListener(null);
        llLevelRedView = null;
        llLevelOrangeView.setOnClickListener(null);
        llLevelOrangeView = null;
        llLevelYellowView.setOnClickListener(null);
        llLevelYellowView = null;
        llLevelBlueView.setOnClickListener(null);
        llLevelBlueView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
