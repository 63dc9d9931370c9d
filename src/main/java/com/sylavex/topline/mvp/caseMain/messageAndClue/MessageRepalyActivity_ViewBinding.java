/*
 * Connects MessageRepalyActivity's list, title bar, empty view and the three text views to its
 * fields by resource id, and clears them again on unbind. Because each lookup is a required one, a
 * layout lacking any of these ids fails during binding and reports the quoted field name. unbind
 * may run only once: it drops the activity reference, so a second call throws.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class MessageRepalyActivity_ViewBinding implements Unbinder {
    private MessageRepalyActivity target;

    public MessageRepalyActivity_ViewBinding(MessageRepalyActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MessageRepalyActivity_ViewBinding(MessageRepalyActivity target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.applicant = Utils.findRequiredViewAsType(source, R.id.applicant, "field 'applicant'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageRepalyActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call lands here instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.topview = null;
        target.empty_view = null;
        target.tvDate = null;
        target.applicant = null;
        target.content = null;
    }
}
