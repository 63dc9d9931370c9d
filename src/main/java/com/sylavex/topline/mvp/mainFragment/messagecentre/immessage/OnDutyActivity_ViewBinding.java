/*
 * Binds the views of an OnDutyActivity to its fields by resource id and sends clicks on the
 * start-time and end-time texts to the activity's single onViewClicked handler. unbind() undoes
 * both steps. The constructor must run after the activity's layout is set, because each lookup is
 * a required one that fails if its id is absent from the source view tree.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class OnDutyActivity_ViewBinding implements Unbinder {
  private OnDutyActivity target;

  /**
   * These two fields exist only so that unbind() can detach the click listeners after the target's
   * own fields have been nulled.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * hierarchy can be found.
   */
  public OnDutyActivity_ViewBinding(OnDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnDutyActivity_ViewBinding(final OnDutyActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.textShowTel = Utils.findRequiredViewAsType(source, R.id.text_show_tel, "field 'textShowTel'", TextView.class);
    target.switchIsOnduty = Utils.findRequiredViewAsType(source, R.id.switch_is_onduty, "field 'switchIsOnduty'", ToggleButton.class);
    target.textShowMail = Utils.findRequiredViewAsType(source, R.id.text_show_mail, "field 'textShowMail'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding. The description string names both,
    // so a failure message shows which member needed the id.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Both clickable texts call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOnDutyTime = Utils.findRequiredViewAsType(source, R.id.ll_on_duty_time, "field 'llOnDutyTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnDutyActivity target = this.target;
    // A second unbind() throws instead of passing silently, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.textShowTel = null;
    target.switchIsOnduty = null;
    target.textShowMail = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llOnDutyTime = null;

    // Clearing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable through them.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
