/*
 * Connects DealWithResultActivity to its layout: it fills seven view fields and routes clicks on
 * eight views to onViewClicked. The constructor looks up each id in a root view and checks its
 * type, stores each click-bound view in its own field, and sets a listener that forwards the
 * clicked view. unbind reverses this by nulling the activity's fields and removing every listener.
 * After the first unbind, the binding holds no target, and calling unbind again throws.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Keeps the target and each click-bound view so unbind can detach exactly the listeners set here.
 */
public class DealWithResultActivity_ViewBinding implements Unbinder {
    private DealWithResultActivity target;

    /**
     * Each of these fields holds one click-bound view so its listener can be removed in unbind.
     */
    private View view7f0909d0;
    private View view7f0902ef;
    private View view7f0904b5;
    private View view7f090153;
    private View view7f0901c7;
    private View view7f090945;
    private View view7f090946;
    private View view7f090944;

    /**
     * Uses the window's decor view as the root, so every bound id must be present in the
     * activity's content.
     */
    public DealWithResultActivity_ViewBinding(DealWithResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DealWithResultActivity_ViewBinding(final DealWithResultActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException when an id is absent or the view has a
        // different type, so the layout and the field types must agree.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.resultDescription = Utils.findRequiredViewAsType(source, R.id.result_description, "field 'resultDescription'", TextView.class);
        // success_result and failed_result are bound both as fields and to onViewClicked, and the
        // description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.success_result, "field 'successResult' and method 'onViewClicked'");
        target.successResult = Utils.castView(view, R.id.success_result, "field 'successResult'", TextView.class);
        view7f0909d0 = view;
        // Every listener forwards the clicked view to onViewClicked, which switches on its id; the
        // debouncing base class filters rapid repeat clicks, separately from the 3-second commit
        // guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.failed_result, "field 'failedResult' and method 'onViewClicked'");
        target.failedResult = Utils.castView(view, R.id.failed_result, "field 'failedResult'", TextView.class);
        view7f0902ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", EditText.class);
        // The six action views are bound only for clicks and have no matching field.
        view = Utils.findRequiredView(source, R.id.iv_scene_evidence_photo, "method 'onViewClicked'");
        view7f0904b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_deal_with_result, "method 'onViewClicked'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_deal_with_result, "method 'onViewClicked'");
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_evidence_record_audio, "method 'onViewClicked'");
        view7f090945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_evidence_video, "method 'onViewClicked'");
        view7f090946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_evidence_local, "method 'onViewClicked'");
        view7f090944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DealWithResultActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any activity code that touches these fields sees null.
        target.topview = null;
        target.resultDescription = null;
        target.successResult = null;
        target.failedResult = null;
        target.rcvImg = null;
        target.tv = null;
        target.meetingContent = null;

        // Each listener is removed before the stored view is dropped, so the views no longer
        // reference the listener that points back to the activity.
        view7f0909d0.setOnClickListener(null);
        view7f0909d0 = null;
        view7f0902ef.setOnClickListener(null);
        view7f0902ef = null;
        view7f0904b5.setOnClickListener(null);
        view7f0904b5 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f090945.setOnClickListener(null);
        view7f090945 = null;
        view7f090946.setOnClickListener(null);
        view7f090946 = null;
        view7f090944.setOnClickListener(null);
        view7f090944 = null;
    }
}
