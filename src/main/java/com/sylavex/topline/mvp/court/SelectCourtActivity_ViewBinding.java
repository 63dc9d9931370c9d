/*
 * Connects SelectCourtActivity's annotated fields to views found by id and sends clicks to its
 * handler methods; ButterKnife.bind(this) in the activity creates this object and returns it as
 * the Unbinder. The constructor fills every field and fails if a required view is missing or has
 * the wrong type. It keeps the clickable views so that unbind can later remove their listeners and
 * clear every reference.
 */
package com.sylavex.topline.mvp.court;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SelectCourtActivity_ViewBinding implements Unbinder {
    private SelectCourtActivity target;
    private View ivParentNodeView;
    private View ivCheckView;
    private View tvParentNameView;
    /**
     * Searches from the window's decor view, so the content view must be set before binding.
     */
    public SelectCourtActivity_ViewBinding(SelectCourtActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    public SelectCourtActivity_ViewBinding(final SelectCourtActivity target, View source) {
        this.target = target;
        target.rvTree = Utils.findRequiredViewAsType(source, R.id.rv_tree, "field 'rvTree'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        // The arrow and the name text both call onViewClicked, so tapping either one toggles the
        // header.
        View view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
        target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
        ivParentNodeView = view;
        // A debouncing listener ignores repeat taps that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'ivCheck'");
        target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", TextView.class);
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parent_Name, "field 'tvParentName' and method 'onViewClicked'");
        target.tvParentName = Utils.castView(view, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
        tvParentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SelectCourtActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTree = null;
        target.topView = null;
        target.ivParentNode = null;
        target.ivCheck = null;
        target.tvParentName = null;
        target.llParent = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        ivParentNodeView.setOnClickListener(null);
        ivParentNodeView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        tvParentNameView.setOnClickListener(null);
        tvParentNameView = null;
    }
}
