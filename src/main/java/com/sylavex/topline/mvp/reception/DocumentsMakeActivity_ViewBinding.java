/*
 * Finds the four views in the activity's decor view, or in a given root, and assigns them to
 * DocumentsMakeActivity's package-visible fields. unbind nulls those fields and drops the target.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class DocumentsMakeActivity_ViewBinding implements Unbinder {
    private DocumentsMakeActivity target;

    public DocumentsMakeActivity_ViewBinding(DocumentsMakeActivity target) {
        // This uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public DocumentsMakeActivity_ViewBinding(DocumentsMakeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view isn't of the expected type.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        DocumentsMakeActivity target = this.target;
        // A second unbind throws, because the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.recycle = null;
        target.searchView = null;
        target.emptyView = null;
    }
}
