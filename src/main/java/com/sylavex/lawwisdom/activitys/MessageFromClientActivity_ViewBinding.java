/*
 * ButterKnife binding that finds list and empty_view in the given view tree and assigns them to
 * the activity's package-visible fields. unbind sets them to null and may be called only once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class MessageFromClientActivity_ViewBinding implements Unbinder {
    private MessageFromClientActivity target;

    public MessageFromClientActivity_ViewBinding(MessageFromClientActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageFromClientActivity_ViewBinding(MessageFromClientActivity target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageFromClientActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty_view = null;
    }
}
