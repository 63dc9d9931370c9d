/*
 * ButterKnife binding for the health-record screen. It finds the title, right-hand text, calendar,
 * month arrows and title label in the view tree and assigns them to the activity's fields. It also
 * connects the back button to onViewClicked through a debouncing listener. unbind sets every field
 * to null and detaches that listener, and it may be called only once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.calendarview.weiget.CalendarView;

public class MyHealthRecordActivity_ViewBinding implements Unbinder {
    private MyHealthRecordActivity target;

    private View backView;

    public MyHealthRecordActivity_ViewBinding(MyHealthRecordActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyHealthRecordActivity_ViewBinding(final MyHealthRecordActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
        // The back view is found once, then used both as a typed field and as the click source.
        // The error text names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener passes clicks to target.onViewClicked, which finishes the
        // activity.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
        target.ivLastMonth = Utils.findRequiredViewAsType(source, R.id.iv_lastMonth, "field 'ivLastMonth'", ImageView.class);
        target.tvCalendarTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tvCalendarTitle'", TextView.class);
        target.ivNextMonth = Utils.findRequiredViewAsType(source, R.id.iv_nextMonth, "field 'ivNextMonth'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyHealthRecordActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.back = null;
        target.calendar = null;
        target.ivLastMonth = null;
        target.tvCalendarTitle = null;
        target.ivNextMonth = null;

        // Removing the listener drops the view's reference to the captured activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
