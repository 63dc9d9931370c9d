/*
 * Assigns CaseDevelopActivity's three view fields from a root view, which by default is the
 * activity window's decor view, and sets them back to null on unbind.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CaseDevelopActivity_ViewBinding implements Unbinder {
    private CaseDevelopActivity target;

    public CaseDevelopActivity_ViewBinding(CaseDevelopActivity target) {
        // The one-argument form searches the activity's whole window for the views.
        this(target, target.getWindow().getDecorView());
    }

    public CaseDevelopActivity_ViewBinding(CaseDevelopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rcvCaseDev = Utils.findRequiredViewAsType(source, R.id.rcv_case_dev, "field 'rcvCaseDev'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        CaseDevelopActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rcvCaseDev = null;
        target.emptyView = null;
    }
}
