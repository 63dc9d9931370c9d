/*
 * Binds the three views of a CirclePreViewActivity from its layout into the activity's fields and
 * clears them again on unbind. The one-argument constructor searches under the window's decor
 * view, so the content view must already be set. unbind may run only once; a second call throws.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleCameraLayout;
import com.sylavex.topline.view.TopViewLayout;

public class CirclePreViewActivity_ViewBinding implements Unbinder {
    private CirclePreViewActivity target;

    public CirclePreViewActivity_ViewBinding(CirclePreViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CirclePreViewActivity_ViewBinding(CirclePreViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted string names the field in that error.
        target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.circlepre_layout, "field 'cameraLayout'", CircleCameraLayout.class);
        target.text_startcercation = Utils.findRequiredViewAsType(source, R.id.text_startcercation, "field 'text_startcercation'", TextView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    }

    @Override
    public void unbind() {
        CirclePreViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraLayout = null;
        target.text_startcercation = null;
        target.topview = null;
    }
}
