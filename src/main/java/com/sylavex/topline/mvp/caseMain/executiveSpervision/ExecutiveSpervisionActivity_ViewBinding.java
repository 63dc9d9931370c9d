/*
 * ButterKnife binder for ExecutiveSpervisionActivity. The constructor looks up topview and
 * rv_supervision under the given root and assigns them to the activity's fields, and unbind clears
 * those fields again. The one-argument form uses the window's decor view as the root.
 */
package com.sylavex.topline.mvp.caseMain.executiveSpervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExecutiveSpervisionActivity_ViewBinding implements Unbinder {
    private ExecutiveSpervisionActivity target;

    public ExecutiveSpervisionActivity_ViewBinding(ExecutiveSpervisionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExecutiveSpervisionActivity_ViewBinding(ExecutiveSpervisionActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvSupervision = Utils.findRequiredViewAsType(source, R.id.rv_supervision, "field 'rvSupervision'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExecutiveSpervisionActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvSupervision = null;
    }
}
