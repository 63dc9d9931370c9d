/*
 * Connects DocumentStyleActivity's top bar, list, search view and empty-state text fields to their
 * layout views, and clears them on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class DocumentStyleActivity_ViewBinding implements Unbinder {
  private DocumentStyleActivity target;

  @UiThread
  public DocumentStyleActivity_ViewBinding(DocumentStyleActivity target) {
    // Looks views up from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentStyleActivity_ViewBinding(DocumentStyleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, naming the field in the message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", TopViewLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentStyleActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mListView = null;
    target.mSearchView = null;
    target.emptyView = null;
  }
}
