/*
 * Binds the view fields and click handlers of AllGridAssistDetailsActivity to a view hierarchy,
 * and later undoes the binding. The constructor looks up each view by id under source, checks its
 * type and assigns it to the matching activity field. It also attaches debouncing click listeners
 * for the phone row, the see-details text and the message row, which call tv_call_phone,
 * onSeeDetailsClicked and tv_message. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field it set and may run only once.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class AllGridAssistDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private AllGridAssistDetailsActivity target;

  private View layPhoneView;

  private View tvSeeDetailsView;

  private View layMessageView;

  /**
   * Uses the activity's window decor view as the root, so every id is searched for across the
   * whole window.
   */
  public AllGridAssistDetailsActivity_ViewBinding(AllGridAssistDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllGridAssistDetailsActivity_ViewBinding(final AllGridAssistDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sended_time = Utils.findRequiredViewAsType(source, R.id.tv_sended_time, "field 'tv_sended_time'", TextView.class);
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    target.tv_grid_operator = Utils.findRequiredViewAsType(source, R.id.tv_grid_operator, "field 'tv_grid_operator'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sended_desc = Utils.findRequiredViewAsType(source, R.id.tv_sended_desc, "field 'tv_sended_desc'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.tv_operator_address = Utils.findRequiredViewAsType(source, R.id.tv_operator_address, "field 'tv_operator_address'", TextView.class);
    // lay_phone is both a field and a click target, so the view is found once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'tv_call_phone'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    layPhoneView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_call_phone();
      }
    });
    target.myListView = Utils.findRequiredViewAsType(source, R.id.lv_feedback_grid_assist, "field 'myListView'", MyListView.class);
    target.tvCaseDirectorTel = Utils.findRequiredViewAsType(source, R.id.tv_case_director_tel, "field 'tvCaseDirectorTel'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.rlFeedbackTime = Utils.findRequiredViewAsType(source, R.id.rl_feedback_time, "field 'rlFeedbackTime'", RelativeLayout.class);
    target.tvFeedbackReason = Utils.findRequiredViewAsType(source, R.id.tv_feedback_reason, "field 'tvFeedbackReason'", TextView.class);
    target.rlTvFeedbackReason = Utils.findRequiredViewAsType(source, R.id.rl_tv_feedback_reason, "field 'rlTvFeedbackReason'", RelativeLayout.class);
    target.rlGridman = Utils.findRequiredViewAsType(source, R.id.rl_gridman, "field 'rlGridman'", RelativeLayout.class);
    target.rlGridtel = Utils.findRequiredViewAsType(source, R.id.rl_gridtel, "field 'rlGridtel'", RelativeLayout.class);
    target.rlSeeDetails = Utils.findRequiredViewAsType(source, R.id.rl_see_details, "field 'rlSeeDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_details, "field 'tvSeeDetails' and method 'onSeeDetailsClicked'");
    target.tvSeeDetails = Utils.castView(view, R.id.tv_see_details, "field 'tvSeeDetails'", TextView.class);
    tvSeeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeDetailsClicked();
      }
    });
    // lay_message has a handler but no field, so it is only looked up, not cast or assigned.
    view = Utils.findRequiredView(source, R.id.lay_message, "method 'tv_message'");
    layMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_message();
      }
    });
  }

  @Override
  public void unbind() {
    AllGridAssistDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released before the fields are nulled.
    this.target = null;

    target.mTopView = null;
    target.tv_type = null;
    target.tv_sended_time = null;
    target.tv_grid = null;
    target.tv_grid_operator = null;
    target.tv_phone_number = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_sended_desc = null;
    target.tv_ah = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.tv_operator_address = null;
    target.lay_phone = null;
    target.myListView = null;
    target.tvCaseDirectorTel = null;
    target.rcvImg = null;
    target.tvFeedbackTime = null;
    target.rlFeedbackTime = null;
    target.tvFeedbackReason = null;
    target.rlTvFeedbackReason = null;
    target.rlGridman = null;
    target.rlGridtel = null;
    target.rlSeeDetails = null;
    target.tvSeeDetails = null;

    // Detaching the listeners removes the references to the activity that the views hold through
    // them.
    layPhoneView.setOnClickListener(null);
    layPhoneView = null;
    tvSeeDetailsView.setOnClickListener(null);
    tvSeeDetailsView = null;
    layMessageView.setOnClickListener(null);
    layMessageView = null;
  }
}
