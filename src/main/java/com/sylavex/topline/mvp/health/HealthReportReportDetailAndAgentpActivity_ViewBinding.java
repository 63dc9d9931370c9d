/*
 * Binds the detail activity's view fields to the views in its layout and routes commit-button
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as the root
 * for every lookup. Each lookup is required and typed, so a missing id or a wrong view class fails
 * during binding. unbind() clears each bound field and the click listener, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.sylavex.topline.mvp.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HealthReportReportDetailAndAgentpActivity_ViewBinding implements Unbinder {
    private HealthReportReportDetailAndAgentpActivity target;

    /**
     * Kept so that unbind can remove the click listener from this same view.
     */
    private View viewTvCommit;

    public HealthReportReportDetailAndAgentpActivity_ViewBinding(HealthReportReportDetailAndAgentpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthReportReportDetailAndAgentpActivity_ViewBinding(final HealthReportReportDetailAndAgentpActivity target, View source) {
        this.target = target;

        View view;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.etTbfgrs = Utils.findRequiredViewAsType(source, R.id.et_tbfgrs, "field 'etTbfgrs'", EditText.class);
        target.etXcqzbl = Utils.findRequiredViewAsType(source, R.id.et_xcqzbl, "field 'etXcqzbl'", EditText.class);
        target.etXcysbl = Utils.findRequiredViewAsType(source, R.id.et_xcysbl, "field 'etXcysbl'", EditText.class);
        target.etXczybl = Utils.findRequiredViewAsType(source, R.id.et_xczybl, "field 'etXczybl'", EditText.class);
        target.etJrxzqz = Utils.findRequiredViewAsType(source, R.id.et_jrxzqz, "field 'etJrxzqz'", EditText.class);
        target.etJrxzys = Utils.findRequiredViewAsType(source, R.id.et_jrxzys, "field 'etJrxzys'", EditText.class);
        target.etJrxzzy = Utils.findRequiredViewAsType(source, R.id.et_jrxzzy, "field 'etJrxzzy'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", LinearLayout.class);
        target.tvCourtTitle = Utils.findRequiredViewAsType(source, R.id.tv_court_title, "field 'tvCourtTitle'", TextView.class);
        // Fetched as a plain View first because it serves both as the field and as the click
        // source. castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // DebouncingOnClickListener filters rapid repeat clicks, which limits how often quick taps
        // can trigger onViewClicked and send duplicate submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HealthReportReportDetailAndAgentpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.etTbfgrs = null;
        target.etXcqzbl = null;
        target.etXcysbl = null;
        target.etXczybl = null;
        target.etJrxzqz = null;
        target.etJrxzys = null;
        target.etJrxzzy = null;
        target.etNote = null;
        target.ivStep = null;
        target.rlNext = null;
        target.tvCourtTitle = null;
        target.tvCommit = null;

        // Removing the listener drops the anonymous click handler, which holds the final target
        // reference, so the view no longer keeps the activity reachable.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;

    }
}
