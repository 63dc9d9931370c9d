/*
 * Connects TextSizeShowActivity to its layout. fontSliderBar and topView are found by id under a
 * root view and assigned to the activity. unbind clears both fields. Unlike the address screen's
 * binding, it wires no click handlers.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

import fontsliderbar.FontSliderBar;

public class TextSizeShowActivity_ViewBinding implements Unbinder {
    private TextSizeShowActivity target;

    @UiThread
    public TextSizeShowActivity_ViewBinding(TextSizeShowActivity target) {
        // Uses the window's decor view as the root, so both ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextSizeShowActivity_ViewBinding(TextSizeShowActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or holds a view of another type.
        target.fontSliderBar = Utils.findRequiredViewAsType(source, R.id.fontSliderBar, "field 'fontSliderBar'", FontSliderBar.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextSizeShowActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fontSliderBar = null;
        target.topView = null;
    }
}
