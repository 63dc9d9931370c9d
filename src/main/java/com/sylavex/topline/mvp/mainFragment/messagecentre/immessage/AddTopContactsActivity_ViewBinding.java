/*
 * Connects AddTopContactsActivity's layout views to its fields and click handlers through
 * ButterKnife's helper calls, and undoes this in unbind. The constructor looks up each view by
 * resource id under the given root, which is the window's decor view by default. It fails at once
 * if a required view is missing or has the wrong type. Three clickable views are also kept here so
 * that unbind can detach their listeners. unbind nulls every bound field of the activity and may
 * run only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class AddTopContactsActivity_ViewBinding implements Unbinder {
    private AddTopContactsActivity target;

    /**
     * These clickable views are held only so that unbind can remove their listeners.
     */
    private View view7f0905a5;
    private View view7f09014f;
    private View view7f0901c8;

    /**
     * Binds against the whole window, so setContentView must already have run and every id must
     * exist somewhere in that content.
     */
    public AddTopContactsActivity_ViewBinding(AddTopContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTopContactsActivity_ViewBinding(final AddTopContactsActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        // A click on llParent calls the no-argument onViewClicked, while cancel and the commit
        // button call onViewClicked(View) with the clicked view.
        view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
        target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
        view7f0905a5 = view;
        // ButterKnife's debouncing listener ignores further clicks from any bound view until the
        // main thread posts back, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // cancel and commitSelsetContacts share one handler, which has to tell them apart by the
        // view's id.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
        target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
        view7f0901c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddTopContactsActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ivParentNode = null;
        target.tvParentName = null;
        target.tvOnline = null;
        target.llParent = null;
        target.rvAddExpert = null;
        target.sl = null;
        target.searchView = null;
        target.rvSearch = null;
        target.emptyView = null;
        target.cancel = null;
        target.commitSelsetContacts = null;
        target.llBottomContacts = null;

        // Removing the listeners stops the views from holding callbacks that reference the
        // activity after it is unbound.
        view7f0905a5.setOnClickListener(null);
        view7f0905a5 = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
    }
}
