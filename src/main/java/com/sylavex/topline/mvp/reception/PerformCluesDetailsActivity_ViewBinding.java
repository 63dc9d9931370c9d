/*
 * Binds five views of PerformCluesDetailsActivity by id onto its package-visible fields and sets
 * them back to null on unbind. The one-argument constructor uses the activity's decor view as the
 * root to search. Utils.findRequiredViewAsType looks up each id and casts the view to the given
 * class; the quoted field name labels the binding it fails on.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class PerformCluesDetailsActivity_ViewBinding implements Unbinder {
    private PerformCluesDetailsActivity target;

    public PerformCluesDetailsActivity_ViewBinding(PerformCluesDetailsActivity target) {
        // Delegates with the window's decor view, so the ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public PerformCluesDetailsActivity_ViewBinding(PerformCluesDetailsActivity target, View source) {
        this.target = target;

        target.recycleM = Utils.findRequiredViewAsType(source, R.id.recycle_m, "field 'recycleM'", RecyclerView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.llBottomReply = Utils.findRequiredViewAsType(source, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PerformCluesDetailsActivity target = this.target;
        // unbind can run once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleM = null;
        target.topview = null;
        target.emptyView = null;
        target.tvMessage = null;
        target.llBottomReply = null;
    }
}
