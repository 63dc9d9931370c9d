/*
 * Finds the five views of DocumentTemplateActivity by id and assigns them to its fields, then
 * nulls them in unbind. The activity keeps the returned Unbinder and calls unbind from onDestroy.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DocumentTemplateActivity_ViewBinding implements Unbinder {
    private DocumentTemplateActivity target;

    public DocumentTemplateActivity_ViewBinding(DocumentTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocumentTemplateActivity_ViewBinding(DocumentTemplateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or of another type, so the layout must contain
        // all five ids.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
        target.commitSelsetContacts = Utils.findRequiredViewAsType(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    }

    @Override
    public void unbind() {
        DocumentTemplateActivity target = this.target;
        // A second unbind throws; the activity only guards against the Unbinder being null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.webview = null;
        target.cancel = null;
        target.llBottomContacts = null;
        target.commitSelsetContacts = null;
    }
}
