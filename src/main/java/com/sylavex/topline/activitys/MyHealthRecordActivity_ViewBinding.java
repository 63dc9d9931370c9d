/*
 * Wires MyHealthRecordActivity's seven view fields to the views with matching ids and routes
 * clicks on the back view to onViewClicked; unbind clears the fields and removes that listener.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.calendarview.weiget.CalendarView;

public class MyHealthRecordActivity_ViewBinding implements Unbinder {
  private MyHealthRecordActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View backClickView;

  public MyHealthRecordActivity_ViewBinding(MyHealthRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHealthRecordActivity_ViewBinding(final MyHealthRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
    View view;
    // Looked up as a plain View so the same reference can be cast for the field and also get the
    // listener; the description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.back = null;
    target.calendar = null;
    target.ivLastMonth = null;
    target.tvCalendarTitle = null;
    target.ivNextMonth = null;

    // Removing the listener drops its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
