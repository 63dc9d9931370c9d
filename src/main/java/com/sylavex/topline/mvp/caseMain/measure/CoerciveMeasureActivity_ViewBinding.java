/*
 * Binds the activity's views by id into its package-visible fields and wires btn_add_dire to the
 * activity's onClick. unbind clears those fields and the listener, and the activity gets this
 * binder from ButterKnife.bind in onCreate and calls unbind in onDestroy.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CoerciveMeasureActivity_ViewBinding implements Unbinder {
    private CoerciveMeasureActivity target;

    private View btnAddDireView;

    public CoerciveMeasureActivity_ViewBinding(CoerciveMeasureActivity target) {
        // The one-argument form searches the window's decor view, so the activity must set its
        // content before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CoerciveMeasureActivity_ViewBinding(final CoerciveMeasureActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
        target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
        // The button view is kept separately so that unbind can remove its listener after the
        // field is nulled.
        btnAddDireView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.textTotalNumber = Utils.findRequiredViewAsType(
                source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
        target.pullSurRefreshList = Utils.findRequiredViewAsType(
                source, R.id.pull_refresh_mesure_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        CoerciveMeasureActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.textTitle = null;
        target.btnAddDire = null;
        target.textTotalNumber = null;
        target.pullSurRefreshList = null;
        target.emptyView = null;

        btnAddDireView.setOnClickListener(null);
        btnAddDireView = null;
    }
}
