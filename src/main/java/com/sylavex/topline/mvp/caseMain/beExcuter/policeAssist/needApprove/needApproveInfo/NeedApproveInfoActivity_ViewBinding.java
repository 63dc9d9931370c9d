/*
 * Wires NeedApproveInfoActivity to its layout for ButterKnife.bind. The constructor looks up each
 * bound view by id under the source view, casts it and stores it on the activity. It also gives
 * the three buttons debounced click listeners that all forward to onViewClicked. unbind reverses
 * this by clearing the activity's view fields and the listeners, and a binding can be unbound only
 * once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class NeedApproveInfoActivity_ViewBinding implements Unbinder {
  private NeedApproveInfoActivity target;

  /**
   * Kept so unbind can detach the click listener; the next two fields serve the deny and commit
   * buttons the same way.
   */
  private View viewApproveAccept;

  private View viewApproveDeny;

  private View viewApproveCommit;

  public NeedApproveInfoActivity_ViewBinding(NeedApproveInfoActivity target) {
    // Given only the activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NeedApproveInfoActivity_ViewBinding(final NeedApproveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when an id is missing or the view has
    // the wrong type. The description string names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvApproveInfoAh = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_ah, "field 'tvApproveInfoAh'", TextView.class);
    target.tvApproveInfoBeExcuted = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_be_excuted, "field 'tvApproveInfoBeExcuted'", TextView.class);
    target.tvApproveInfoType = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_type, "field 'tvApproveInfoType'", TextView.class);
    target.tvApproveInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_time, "field 'tvApproveInfoTime'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tvApproveInfoCbr = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_cbr, "field 'tvApproveInfoCbr'", TextView.class);
    target.tvApproveInfoState = Utils.findRequiredViewAsType(source, R.id.tv_approve_info_state, "field 'tvApproveInfoState'", TextView.class);
    // The button is first fetched as a plain View, so the same reference can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_approve_accept, "field 'tv_approve_accept' and method 'onViewClicked'");
    target.tv_approve_accept = Utils.castView(view, R.id.tv_approve_accept, "field 'tv_approve_accept'", TextView.class);
    viewApproveAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_deny, "field 'tv_approve_deny' and method 'onViewClicked'");
    target.tv_approve_deny = Utils.castView(view, R.id.tv_approve_deny, "field 'tv_approve_deny'", TextView.class);
    viewApproveDeny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_commit, "field 'tv_approve_commit' and method 'onViewClicked'");
    target.tv_approve_commit = Utils.castView(view, R.id.tv_approve_commit, "field 'tv_approve_commit'", TextView.class);
    viewApproveCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NeedApproveInfoActivity target = this.target;
    // Because target is cleared first, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvApproveInfoAh = null;
    target.tvApproveInfoBeExcuted = null;
    target.tvApproveInfoType = null;
    target.tvApproveInfoTime = null;
    target.tv_case_court = null;
    target.tvApproveInfoCbr = null;
    target.tvApproveInfoState = null;
    target.tv_approve_accept = null;
    target.tv_approve_deny = null;
    target.tv_approve_commit = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewApproveAccept.setOnClickListener(null);
    viewApproveAccept = null;
    viewApproveDeny.setOnClickListener(null);
    viewApproveDeny = null;
    viewApproveCommit.setOnClickListener(null);
    viewApproveCommit = null;
  }
}
