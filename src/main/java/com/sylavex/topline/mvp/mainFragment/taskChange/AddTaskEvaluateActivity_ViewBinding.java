/*
 * Connects an AddTaskEvaluateActivity to its layout and is reached by ButterKnife.bind(this) in
 * that activity's onCreate. Each constructor step finds a required view by id, checks its type and
 * stores it in the activity's package-private field. The commit view also gets a click handler
 * that calls onViewClicked. The binding keeps the activity and that view until unbind clears all
 * seventeen fields and detaches the handler, and a second unbind throws.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddTaskEvaluateActivity_ViewBinding implements Unbinder {
    private AddTaskEvaluateActivity target;

    private View tvEvaCommitView;

    /**
     * Searches from the window's decor view, so the content view must already be set, as onCreate
     * does before binding.
     */
    @UiThread
    public AddTaskEvaluateActivity_ViewBinding(AddTaskEvaluateActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddTaskEvaluateActivity_ViewBinding(final AddTaskEvaluateActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws IllegalStateException naming the quoted field,
        // so the layout and the field declarations must stay in step.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
        target.tvCaseAnhaoText = Utils.findRequiredViewAsType(source, R.id.tv_case_anhao_text, "field 'tvCaseAnhaoText'", TextView.class);
        target.tvWaitMeasure = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure, "field 'tvWaitMeasure'", TextView.class);
        target.tvWaitMeasureText = Utils.findRequiredViewAsType(source, R.id.tv_wait_measure_text, "field 'tvWaitMeasureText'", TextView.class);
        target.tvWaitHandle = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
        target.tvWaitHandleText = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_text, "field 'tvWaitHandleText'", TextView.class);
        target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
        target.tvHandleTimeText = Utils.findRequiredViewAsType(source, R.id.tv_handle_time_text, "field 'tvHandleTimeText'", TextView.class);
        target.tvWaitOverdueText = Utils.findRequiredViewAsType(source, R.id.tv_wait_overdue_text, "field 'tvWaitOverdueText'", TextView.class);
        target.tvHandleDec = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec, "field 'tvHandleDec'", TextView.class);
        target.tvHandleDecText = Utils.findRequiredViewAsType(source, R.id.tv_handle_dec_text, "field 'tvHandleDecText'", TextView.class);
        target.tvWaitTaskHandlerText = Utils.findRequiredViewAsType(source, R.id.tv_wait_task_handler_text, "field 'tvWaitTaskHandlerText'", TextView.class);
        target.rcvCaseResultImg = Utils.findRequiredViewAsType(source, R.id.rcv_case_result_img, "field 'rcvCaseResultImg'", RecyclerView.class);
        target.rcvStarDetails = Utils.findRequiredViewAsType(source, R.id.rcv_star_details, "field 'rcvStarDetails'", RecyclerView.class);
        View view;
        // One lookup feeds both the field and the click binding, so the view is found untyped and
        // cast separately.
        view = Utils.findRequiredView(source, R.id.tv_eva_commit, "field 'tvEvaCommit' and method 'onViewClicked'");
        target.tvEvaCommit = Utils.castView(view, R.id.tv_eva_commit, "field 'tvEvaCommit'", TextView.class);
        tvEvaCommitView = view;
        // Debouncing ignores a tap that arrives before the previous one was handled, which helps
        // keep a double tap from starting two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etEva = Utils.findRequiredViewAsType(source, R.id.et_eva, "field 'etEva'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled before clearing, so a repeated call hits the
        // null check and throws.
        AddTaskEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.tvAnhao = null;
        target.tvCaseAnhaoText = null;
        target.tvWaitMeasure = null;
        target.tvWaitMeasureText = null;
        target.tvWaitHandle = null;
        target.tvWaitHandleText = null;
        target.tvHandleTime = null;
        target.tvHandleTimeText = null;
        target.tvWaitOverdueText = null;
        target.tvHandleDec = null;
        target.tvHandleDecText = null;
        target.tvWaitTaskHandlerText = null;
        target.rcvCaseResultImg = null;
        target.rcvStarDetails = null;
        target.tvEvaCommit = null;
        target.etEva = null;

        // Removing the listener drops the anonymous handler's hold on the activity.
        tvEvaCommitView.setOnClickListener(null);
        tvEvaCommitView = null;
    }
}
