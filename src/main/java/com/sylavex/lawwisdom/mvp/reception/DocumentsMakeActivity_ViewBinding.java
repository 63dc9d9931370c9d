/*
 * Looks up the four views DocumentsMakeActivity binds by id, stores them in its fields, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType puts the quoted field name in its error when a view is missing or of the
 * wrong type. unbind can run once: it drops target first, so a second call throws.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DocumentsMakeActivity_ViewBinding implements Unbinder {
  private DocumentsMakeActivity target;

  public DocumentsMakeActivity_ViewBinding(DocumentsMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentsMakeActivity_ViewBinding(DocumentsMakeActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentsMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.recycle = null;
    target.searchView = null;
    target.emptyView = null;
  }
}
