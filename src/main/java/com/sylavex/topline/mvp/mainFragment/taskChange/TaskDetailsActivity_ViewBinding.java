/*
 * Connects a TaskDetailsActivity to the views of its layout and later releases them. The
 * constructor looks up each required id under a root view, casts it to the field's type and stores
 * it on the activity. Four text views also get a debounced click listener that forwards to the
 * activity's onViewClicked, and they are kept in this object's own fields as well. unbind must run
 * once, after binding: it nulls every activity field set here, then detaches those four listeners,
 * and a second call throws.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object as the handle it calls
 * unbind on when its views go away.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
   * the bindings as already cleared.
   */
  private TaskDetailsActivity target;

  /**
   * This field and the three below hold the clickable views tvTaskResult, tvTaskInfo,
   * tvTaskProcess and tvRemind, in that order. They are kept apart from the activity's fields
   * because unbind nulls those first and still needs these views to remove their listeners.
   */
  private View view7f090e1f;

  private View view7f090e15;

  private View view7f090e1b;

  private View view7f090d90;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * content. It must run after setContentView, or the first lookup finds nothing and throws.
   */
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. Each required lookup
   * throws IllegalStateException, naming the field, when the id is absent or the view has the
   * wrong type. Construction then stops with the fields before it already assigned.
   */
  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, since the untyped view is needed both for the cast and for
    // attaching the listener.
    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Finding and casting are separate steps here so the same View object can go into the typed
    // field, the local holder field and setOnClickListener. The message names both the field and
    // the method for errors.
    view = Utils.findRequiredView(source, R.id.tv_task_result, "field 'tvTaskResult' and method 'onViewClicked'");
    target.tvTaskResult = Utils.castView(view, R.id.tv_task_result, "field 'tvTaskResult'", TextView.class);
    view7f090e1f = view;
    // The listener keeps a reference to target, so the view keeps the activity reachable until
    // unbind removes it. ButterKnife's debouncing drops a click that arrives while an earlier
    // debounced click is still pending, so a rapid double tap on these views calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same handler, so onViewClicked has to tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_info, "field 'tvTaskInfo' and method 'onViewClicked'");
    target.tvTaskInfo = Utils.castView(view, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
    view7f090e15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_process, "field 'tvTaskProcess' and method 'onViewClicked'");
    target.tvTaskProcess = Utils.castView(view, R.id.tv_task_process, "field 'tvTaskProcess'", TextView.class);
    view7f090e1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view7f090d90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views only need to be read or updated. They are bound with a type check but
    // get no listener and are not kept in this object.
    target.tvWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
    target.tvWaitHandleText = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'", TextView.class);
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvHandleTimeText = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'", TextView.class);
    target.tvWaitOverdueText2 = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text2, "field 'tvWaitOverdueText2'", TextView.class);
    target.tvHandleDec = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
    target.tvHandleDecText = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'", TextView.class);
    target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text, "field 'tvWaitTaskHandlerText'", TextView.class);
    target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img, "field 'rcvCaseResultImg'", RecyclerView.class);
    target.rlTaskResult = Utils.findRequiredViewAsType(source, R.id.rl_task_result, "field 'rlTaskResult'", RelativeLayout.class);
    // view1 is bound as a plain View with no cast, so any view type with that id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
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
    target.tvWaitOverdueText = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text, "field 'tvWaitOverdueText'", TextView.class);
    target.tvWaitTaskCbr = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_cbr, "field 'tvWaitTaskCbr'", TextView.class);
    target.tvWaitTaskCbrText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_cbr_text, "field 'tvWaitTaskCbrText'", TextView.class);
    target.tvWaitTaskPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publish_time, "field 'tvWaitTaskPublishTime'", TextView.class);
    target.tvWaitTaskPublishTimeText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publish_time_text, "field 'tvWaitTaskPublishTimeText'", TextView.class);
    target.tvWaitTaskPublisher = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publisher, "field 'tvWaitTaskPublisher'", TextView.class);
    target.tvWaitTaskPublisherText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_publisher_text, "field 'tvWaitTaskPublisherText'", TextView.class);
    target.rcvCaseInfoImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_info_img, "field 'rcvCaseInfoImg'", RecyclerView.class);
    target.rlTaskInfo = Utils.findRequiredViewAsType(source, R.id.rl_task_info, "field 'rlTaskInfo'", RelativeLayout.class);
    target.tvTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_process_scroll, "field 'tvTaskProcessScroll'", TextView.class);
    target.rcvTaskProcess = Utils.findRequiredViewAsType(source, R.id.rcv_task_process, "field 'rcvTaskProcess'", RecyclerView.class);
    target.tvTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.tv_task_remind_scroll, "field 'tvTaskRemindScroll'", TextView.class);
    target.rcvTaskRemind = Utils.findRequiredViewAsType(source, R.id.rcv_task_remind, "field 'rcvTaskRemind'", RecyclerView.class);
    target.rcvTaskBack = Utils.findRequiredViewAsType(source, R.id.rcv_task_back, "field 'rcvTaskBack'", RecyclerView.class);
    target.scvTask = Utils.findRequiredViewAsType(source, R.id.scv_task, "field 'scvTask'", ScrollView.class);
    target.tvTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_back_info, "field 'tvTaskBackInfo'", TextView.class);
    target.llTaskProcessScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_process_scroll, "field 'llTaskProcessScroll'", LinearLayout.class);
    target.llTaskRemindScroll = Utils.findRequiredViewAsType(source, R.id.ll_task_remind_scroll, "field 'llTaskRemindScroll'", LinearLayout.class);
    target.llTaskBackInfo = Utils.findRequiredViewAsType(source, R.id.ll_task_back_info, "field 'llTaskBackInfo'", LinearLayout.class);
    target.tvTaskResultImg = Utils.findRequiredViewAsType(source, R.id.tv_task_result_img, "field 'tvTaskResultImg'", TextView.class);
    target.tvTaskInfoImgText = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_text, "field 'tvTaskInfoImgText'", TextView.class);
    target.tvWaitTaskHandlerAssistText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_assist_text, "field 'tvWaitTaskHandlerAssistText'", TextView.class);
    target.tvTaskResultRec = Utils.findRequiredViewAsType(source, R.id.tv_task_result_rec, "field 'tvTaskResultRec'", TextView.class);
    target.llTaskResultRec = Utils.findRequiredViewAsType(source, R.id.ll_task_result_rec, "field 'llTaskResultRec'", LinearLayout.class);
    target.tvTaskInfoImgRec = Utils.findRequiredViewAsType(source, R.id.tv_task_info_img_rec, "field 'tvTaskInfoImgRec'", TextView.class);
    target.llTaskInfoFujian = Utils.findRequiredViewAsType(source, R.id.ll_task_info_fujian, "field 'llTaskInfoFujian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are touched.
    TaskDetailsActivity target = this.target;
    // A second unbind, or an unbind after a failed construction left target null, fails here
    // instead of running the rest.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call always reaches the guard above.
    this.target = null;

    // After this block the activity no longer refers to any bound view, and any later use of these
    // fields in the activity sees null.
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
    target.view1 = null;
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
    target.tvWaitOverdueText = null;
    target.tvWaitTaskCbr = null;
    target.tvWaitTaskCbrText = null;
    target.tvWaitTaskPublishTime = null;
    target.tvWaitTaskPublishTimeText = null;
    target.tvWaitTaskPublisher = null;
    target.tvWaitTaskPublisherText = null;
    target.rcvCaseInfoImg = null;
    target.rlTaskInfo = null;
    target.tvTaskProcessScroll = null;
    target.rcvTaskProcess = null;
    target.tvTaskRemindScroll = null;
    target.rcvTaskRemind = null;
    target.rcvTaskBack = null;
    target.scvTask = null;
    target.tvTaskBackInfo = null;
    target.llTaskProcessScroll = null;
    target.llTaskRemindScroll = null;
    target.llTaskBackInfo = null;
    target.tvTaskResultImg = null;
    target.tvTaskInfoImgText = null;
    target.tvWaitTaskHandlerAssistText = null;
    target.tvTaskResultRec = null;
    target.llTaskResultRec = null;
    target.tvTaskInfoImgRec = null;
    target.llTaskInfoFujian = null;

    // Listeners are removed last, through this object's own fields because the activity's copies
    // are already null. Leaving them attached would keep the activity reachable from its views
    // through the captured target.
    view7f090e1f.setOnClickListener(null);
    view7f090e1f = null;
    view7f090e15.setOnClickListener(null);
    view7f090e15 = null;
    view7f090e1b.setOnClickListener(null);
    view7f090e1b = null;
    view7f090d90.setOnClickListener(null);
    view7f090d90 = null;
  }
}
