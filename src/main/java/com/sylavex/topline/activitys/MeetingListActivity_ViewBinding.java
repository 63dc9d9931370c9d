/*
 * Binds MeetingListActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the appointment and immediate-meeting buttons to its onViewClicked. The
 * constructor does every lookup at once, and a missing required view fails there. unbind later
 * clears the fields and both click listeners, and may run only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  private View commitAppointmentView;
  private View immedMeetingView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found
   * by id.
   */
  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    // The view is kept in a field so unbind can remove its listener; DebouncingOnClickListener
    // drops rapid repeated clicks before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit_appointment, "field 'commitAppointment' and method 'onViewClicked'");
    target.commitAppointment = Utils.castView(view, R.id.commit_appointment, "field 'commitAppointment'", TextView.class);
    commitAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immed_meeting, "field 'immedMeeting' and method 'onViewClicked'");
    target.immedMeeting = Utils.castView(view, R.id.immed_meeting, "field 'immedMeeting'", TextView.class);
    immedMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    target.tablayoutCommissLeft = Utils.findRequiredViewAsType(source, R.id.tablayout_commiss_left, "field 'tablayoutCommissLeft'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.topview = null;
    target.commitAppointment = null;
    target.immedMeeting = null;
    target.llBottomContacts = null;
    target.tablayoutCommissLeft = null;

    // Clearing the listeners drops the references to the activity that the anonymous click classes
    // hold.
    commitAppointmentView.setOnClickListener(null);
    commitAppointmentView = null;
    immedMeetingView.setOnClickListener(null);
    immedMeetingView = null;
  }
}
