/*
 * Binds the top bar and the WebView into DoucmentStylesActivity's fields, taking them from the
 * decor view or a given root, and clears them on unbind.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DoucmentStylesActivity_ViewBinding implements Unbinder {
    private DoucmentStylesActivity target;

    public DoucmentStylesActivity_ViewBinding(DoucmentStylesActivity target) {
        // This depends on setContentView having already run, so the ids can be found in the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public DoucmentStylesActivity_ViewBinding(DoucmentStylesActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
    }

    @Override
    public void unbind() {
        DoucmentStylesActivity target = this.target;
        // Calling unbind a second time throws, because the target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.wvLawStart = null;
    }
}
