/*
 * Connects an AddEvaluateActivity to its layout. The constructors look up each required view by
 * resource id, cast it to the declared type and store it in the matching activity field. They also
 * attach a click handler to the commit view that calls the activity's onViewClicked. The binding
 * keeps the activity and the commit view so that unbind can later clear every field and detach
 * that handler. Binding must happen after the layout is set, because every lookup is required, and
 * unbind may run only once.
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

public class AddEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as already cleared.
     */
    private AddEvaluateActivity target;

    /**
     * Kept apart from the activity's field so unbind can still remove the click listener after the
     * activity reference has been dropped.
     */
    private View tvEvaCommitView;

    /**
     * Searches from the window's decor view, so the whole activity content is covered; call this
     * only after setContentView.
     */
    @UiThread
    public AddEvaluateActivity_ViewBinding(AddEvaluateActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddEvaluateActivity_ViewBinding(final AddEvaluateActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // from the layout or the view has another type, so a layout change fails here rather than
        // as a later null pointer.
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
        // Found untyped first because the same view serves both the field and the click binding;
        // the cast follows as a separate step.
        view = Utils.findRequiredView(source, R.id.tv_eva_commit, "field 'tvEvaCommit' and method 'onViewClicked'");
        target.tvEvaCommit = Utils.castView(view, R.id.tv_eva_commit, "field 'tvEvaCommit'", TextView.class);
        tvEvaCommitView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, which limits duplicate clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etEva = Utils.findRequiredViewAsType(source, R.id.et_eva, "field 'etEva'", EditText.class);
        target.tvCaseResultText = Utils.findRequiredViewAsType(source, R.id.tv_case_result_text, "field 'tvCaseResultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first; a second call then finds null and
        // throws.
        AddEvaluateActivity target = this.target;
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
        target.tvCaseResultText = null;

        // Detaching the listener releases the anonymous handler, which holds the activity through
        // the captured target.
        tvEvaCommitView.setOnClickListener(null);
        tvEvaCommitView = null;
    }
}
