/*
 * Binds DocMakeActivity's title bar and list into its fields and routes clicks on the cancel and
 * ok buttons to onViewClicked. The two button views are kept only so unbind can detach their
 * listeners. unbind may run once; a second call throws.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DocMakeActivity_ViewBinding implements Unbinder {
    private DocMakeActivity target;

    /**
     * Held solely so unbind can remove the click listeners set below.
     */
    private View view7f090b15;
    private View view7f090d10;

    public DocMakeActivity_ViewBinding(DocMakeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocMakeActivity_ViewBinding(final DocMakeActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.rcvWs = Utils.findRequiredViewAsType(source, R.id.rcv_ws, "field 'rcvWs'", RecyclerView.class);
        View view;
        // Unlike the field lookups, this only needs the view to exist; the string is used in the
        // error if it does not.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090b15 = view;
        // ButterKnife's debouncing listener suppresses a repeated click arriving right after one
        // already dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view7f090d10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DocMakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.rcvWs = null;

        // Removing the listeners stops the buttons from keeping a reference to the activity
        // through the anonymous classes.
        view7f090b15.setOnClickListener(null);
        view7f090b15 = null;
        view7f090d10.setOnClickListener(null);
        view7f090d10 = null;
    }
}
