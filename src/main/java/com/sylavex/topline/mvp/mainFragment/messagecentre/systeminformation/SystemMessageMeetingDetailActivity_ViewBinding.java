/*
 * Connects SystemMessageMeetingDetailActivity's annotated fields to views in its layout and routes
 * clicks on tv_detail to onDetailClicked. ButterKnife.bind(this) in the activity creates it and
 * returns it as the Unbinder that onDestroy calls.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SystemMessageMeetingDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageMeetingDetailActivity target;

  private View tvDetailView;

  public SystemMessageMeetingDetailActivity_ViewBinding(SystemMessageMeetingDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageMeetingDetailActivity_ViewBinding(final SystemMessageMeetingDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onDetailClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the meeting
    // list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClicked();
      }
    });
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.tvApplicantText = Utils.findRequiredViewAsType(source, R.id.tv_applicant_text, "field 'tvApplicantText'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageMeetingDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTime = null;
    target.tvTheme = null;
    target.tvDetail = null;
    target.tvMessageType = null;
    target.tvApplicantText = null;

    // Removing the listener stops a late click from reaching a destroyed activity.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
