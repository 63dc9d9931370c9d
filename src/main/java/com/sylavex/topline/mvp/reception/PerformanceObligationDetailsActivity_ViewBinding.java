/*
 * Binds the title bar and the WebView of PerformanceObligationDetailsActivity by id onto its
 * fields and sets both back to null on unbind. The one-argument constructor searches from the
 * activity's decor view, and each lookup casts the view to the class given.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PerformanceObligationDetailsActivity_ViewBinding implements Unbinder {
    private PerformanceObligationDetailsActivity target;

    public PerformanceObligationDetailsActivity_ViewBinding(PerformanceObligationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceObligationDetailsActivity_ViewBinding(PerformanceObligationDetailsActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
    }

    @Override
    public void unbind() {
        PerformanceObligationDetailsActivity target = this.target;
        // target is cleared before the fields are, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.wvLawStart = null;
    }
}
