/*
 * Wires an EntrustDetailsActivity to the views in its layout and undoes that wiring later. The
 * constructor finds each required view by resource id, casts it to the field's declared type and
 * stores it on the activity. Four of those text views also get a debounced click listener that
 * forwards to the activity's onViewClicked. unbind clears every view field on the activity and
 * detaches the four listeners. A binding can be unbound only once, and it must be built after the
 * activity's layout is in its window, because every lookup searches that view tree.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EntrustDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind, so null here is what
   * marks the binding as already unbound.
   */
  private EntrustDetailsActivity target;

  /**
   * The four clickable views are kept apart from the activity's fields because unbind nulls those
   * fields before it removes listeners; without these references the listeners could not be
   * detached afterwards.
   */
  private View tvTaskResultView;
  private View tvTaskInfoView;
  private View tvTaskProcessView;
  private View tvRemindView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * calling this before the layout is set makes the required lookups fail.
   */
  public EntrustDetailsActivity_ViewBinding(EntrustDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of another type, makes the lookup throw, and the quoted
   * description names the field (and method) in that error; fields assigned before the failing
   * line stay assigned on the activity.
   */
  public EntrustDetailsActivity_ViewBinding(final EntrustDetailsActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each of the four clickable views in turn.
    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Lookup and cast are split here, unlike the plain fields below, so the same untyped View can
    // be both stored for unbind and given a listener; the description names the click method too,
    // so a missing view points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_task_result, "field 'tvTaskResult' and method 'onViewClicked'");
    target.tvTaskResult = Utils.castView(view, R.id.tv_task_result, "field 'tvTaskResult'", TextView.class);
    tvTaskResultView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, which keeps the activity
        // reachable from the view until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo' and method 'onViewClicked'");
    target.tvTaskInfo = Utils.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
    tvTaskInfoView = view;
    // Same pattern as the result tab: all four clickable views share one handler, so onViewClicked
    // has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_process, "field 'tvTaskProcess' and method 'onViewClicked'");
    target.tvTaskProcess = Utils.castView(view, R.id.tv_task_process, "field 'tvTaskProcess'", TextView.class);
    tvTaskProcessView = view;
    // Adding another clickable view means adding a stored View field, a listener here and the
    // matching removal in unbind; leaving out the removal keeps the listener and the activity it
    // captures alive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    // Last of the clickable views; the remaining views below are bound with no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, lookup and cast happen in one call because these views need no stored untyped
    // reference; their order does not matter, but each id must exist in the layout.
    target.tvWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
    target.tvWaitHandleText = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvHandleTimeText = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'", TextView.class);
    target.tvWaitOverdueText2 = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text2, "field 'tvWaitOverdueText2'", TextView.class);
    target.tvHandleDec = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
    target.tvHandleDecText = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'", TextView.class);
    target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text, "field 'tvWaitTaskHandlerText'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the
    // activity must supply them before the list shows anything.
    target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img, "field 'rcvCaseResultImg'", RecyclerView.class);
    target.rlTaskResult = Utils.findRequiredViewAsType(source, R.id.rl_task_result, "field 'rlTaskResult'", RelativeLayout.class);
    target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
    target.tvWaitMeasure = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure, "field 'tvWaitMeasure'", TextView.class);
    target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
    target.tvWaitTaskDec = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec, "field 'tvWaitTaskDec'", TextView.class);
    target.tvWaitTaskDecText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_dec_text, "field 'tvWaitTaskDecText'", TextView.class);
    target.tvWaitEndTerm = Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term, "field 'tvWaitEndTerm'", TextView.class);
    target.tvWaitEndTermText = Utils.findRequiredViewAsType(source, R.id.tv_wait_end_term_text, "field 'tvWaitEndTermText'", TextView.class);
    target.tvWaitOverdue = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue, "field 'tvWaitOverdue'", TextView.class);
    target.tvWaitOverdueText1 = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text1, "field 'tvWaitOverdueText1'", TextView.class);
    target.rcvCaseInfoImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_info_img, "field 'rcvCaseInfoImg'", RecyclerView.class);
    target.rlTaskInfo = Utils.findRequiredViewAsType(source, R.id.rl_task_info, "field 'rlTaskInfo'", RelativeLayout.class);
    target.textviewWtbs = Utils.findRequiredViewAsType(source, R.id.textview_wtbs, "field 'textviewWtbs'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.relTwo = Utils.findRequiredViewAsType(source, R.id.rel_two, "field 'relTwo'", RelativeLayout.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text_8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text_9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text_10, "field 'text10'", TextView.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    target.tvTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_process_scroll, "field 'tvTaskProcessScroll'", TextView.class);
    target.rcvTaskProcess = Utils.findRequiredViewAsType(source, R.id.rcv_task_process, "field 'rcvTaskProcess'", RecyclerView.class);
    target.tvTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_remind_scroll, "field 'tvTaskRemindScroll'", TextView.class);
    target.rcvTaskRemind = Utils.findRequiredViewAsType(source, R.id.rcv_task_remind, "field 'rcvTaskRemind'", RecyclerView.class);
    target.rcvTaskBack = Utils.findRequiredViewAsType(source, R.id.rcv_task_back, "field 'rcvTaskBack'", RecyclerView.class);
    // The ScrollView is bound like any other view; nothing here sets its scroll position.
    target.scvTask = Utils.findRequiredViewAsType(source, R.id.scv_task, "field 'scvTask'", ScrollView.class);
    target.tvTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_back_info, "field 'tvTaskBackInfo'", TextView.class);
    target.llTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_process_scroll, "field 'llTaskProcessScroll'", LinearLayout.class);
    target.llTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_remind_scroll, "field 'llTaskRemindScroll'", LinearLayout.class);
    target.tvTaskResultImg = Utils.findRequiredViewAsType(source, R.id.tv_task_result_img, "field 'tvTaskResultImg'", TextView.class);
    target.tvTaskResultInfoImg = Utils.findRequiredViewAsType(source, R.id.tv_task_result_info_img, "field 'tvTaskResultInfoImg'", TextView.class);
    target.tvWaitTaskHandlerAssistText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_assist_text, "field 'tvWaitTaskHandlerAssistText'", TextView.class);
    target.tvTaskResultRec = Utils.findRequiredViewAsType(source, R.id.tv_task_result_rec, "field 'tvTaskResultRec'", TextView.class);
    target.tvTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_rec, "field 'tvTaskInfoImgRec'", TextView.class);
    target.llTaskResultRec = Utils.findRequiredViewAsType(source, R.id.ll_task_result_rec, "field 'llTaskResultRec'", LinearLayout.class);
    // If this last lookup succeeds, every field declared above is non-null on the activity.
    target.llTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.ll_task_info_img_rec, "field 'llTaskInfoImgRec'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null on the
    // next lines.
    EntrustDetailsActivity target = this.target;
    // A second call to unbind, for example once from the activity and once from a base class,
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as unbound even if a later line throws.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be released; after this, any code in the
    // activity that reads these fields gets null and must not run after unbind.
    target.topview = null;
    target.tvTaskResult = null;
    target.tvTaskInfo = null;
    target.tvTaskProcess = null;
    target.tvRemind = null;
    target.tvWaitHandle = null;
    target.tvWaitHandleText = null;
    target.tvHandleTime = null;
    target.tvHandleTimeText = null;
    target.tvWaitOverdueText2 = null;
    target.tvHandleDec = null;
    target.tvHandleDecText = null;
    target.tvWaitTaskHandlerText = null;
    target.rcvCaseResultImg = null;
    target.rlTaskResult = null;
    target.tvTaskId = null;
    target.tvAnhao = null;
    target.tvCaseAnhaoText = null;
    target.tvWaitMeasure = null;
    target.tvWaitMeasureText = null;
    target.tvWaitTaskDec = null;
    target.tvWaitTaskDecText = null;
    target.tvWaitEndTerm = null;
    target.tvWaitEndTermText = null;
    target.tvWaitOverdue = null;
    target.tvWaitOverdueText1 = null;
    target.rcvCaseInfoImg = null;
    target.rlTaskInfo = null;
    target.textviewWtbs = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.relTwo = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.linTwo = null;
    target.tvTaskProcessScroll = null;
    target.rcvTaskProcess = null;
    target.tvTaskRemindScroll = null;
    target.rcvTaskRemind = null;
    target.rcvTaskBack = null;
    target.scvTask = null;
    target.tvTaskBackInfo = null;
    target.llTaskProcessScroll = null;
    target.llTaskRemindScroll = null;
    target.tvTaskResultImg = null;
    target.tvTaskResultInfoImg = null;
    target.tvWaitTaskHandlerAssistText = null;
    target.tvTaskResultRec = null;
    target.tvTaskInfoImgRec = null;
    target.llTaskResultRec = null;
    target.llTaskInfoImgRec = null;

    // Listeners are removed through the stored references because the activity's matching fields
    // were nulled above; this breaks the link from each view back to the activity held by the
    // anonymous listener.
    tvTaskResultView.setOnClickListener(null);
    tvTaskResultView = null;
    tvTaskInfoView.setOnClickListener(null);
    tvTaskInfoView = null;
    tvTaskProcessView.setOnClickListener(null);
    tvTaskProcessView = null;
    tvRemindView.setOnClickListener(null);
    // After this the binding holds no view and no activity; a new binding is needed to attach the
    // activity again.
    tvRemindView = null;
  }
}
