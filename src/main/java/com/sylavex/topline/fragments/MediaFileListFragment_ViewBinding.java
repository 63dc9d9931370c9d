/*
 * Binds R.id.list from the inflated view into MediaFileListFragment's list field, and clears that
 * field on unbind.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MediaFileListFragment_ViewBinding implements Unbinder {
    private MediaFileListFragment target;

    public MediaFileListFragment_ViewBinding(MediaFileListFragment target, View source) {
        this.target = target;

        // Fails at once if the view is absent or of another type.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        MediaFileListFragment target = this.target;
        // Guards against a repeated unbind, which would otherwise null an already released field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
