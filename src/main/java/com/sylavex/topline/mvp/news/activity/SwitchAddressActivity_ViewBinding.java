/*
 * Connects SwitchAddressActivity to its layout. The constructor looks up five views by id under a
 * root view and assigns them to the activity's fields. It also sends tv_search clicks to
 * onViewClicked through a debouncing listener. unbind reverses both steps so nothing keeps a
 * reference to the activity.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class SwitchAddressActivity_ViewBinding implements Unbinder {
    private SwitchAddressActivity target;

    private View viewTvSearch;

    @UiThread
    public SwitchAddressActivity_ViewBinding(SwitchAddressActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwitchAddressActivity_ViewBinding(final SwitchAddressActivity target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing or the view has a different type. The
        // quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.recycleRecently = Utils.findRequiredViewAsType(source, R.id.recycle_recently, "field 'recycleRecently'", RecyclerView.class);
        target.recycleSelect = Utils.findRequiredViewAsType(source, R.id.recycle_select, "field 'recycleSelect'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so onViewClicked is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchAddressActivity target = this.target;
        // A second unbind fails, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.searchView = null;
        target.recycleRecently = null;
        target.recycleSelect = null;
        target.tvTitle = null;

        // Removing the listener releases the anonymous listener that holds the activity.
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
