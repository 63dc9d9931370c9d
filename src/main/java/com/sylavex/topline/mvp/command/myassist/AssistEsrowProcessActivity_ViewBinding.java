/*
 * ButterKnife binder for AssistEsrowProcessActivity. The constructors look up the list, the
 * empty-state text and the top bar by id in a source view and assign them to the activity's
 * fields; unbind clears those fields once.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AssistEsrowProcessActivity_ViewBinding implements Unbinder {
    private AssistEsrowProcessActivity target;

    @UiThread
    public AssistEsrowProcessActivity_ViewBinding(AssistEsrowProcessActivity target) {
        // With no source given, the window's decor view is searched, so setContentView must
        // already have run for the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistEsrowProcessActivity_ViewBinding(AssistEsrowProcessActivity target, View source) {
        this.target = target;

        target.rcvEscrowProcess = Utils.findRequiredViewAsType(source, R.id.rcv_escrow_process, "field 'rcvEscrowProcess'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistEsrowProcessActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvEscrowProcess = null;
        target.emptyView = null;
        target.topview = null;
    }
}
