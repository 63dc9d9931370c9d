/*
 * Looks up the three views a DocumentListActivity needs inside a given root view and stores them
 * in its fields, then clears those fields again on unbind. Each lookup is a required one, so a
 * missing id or a view of another type stops binding with an exception naming the field.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DocumentListActivity_ViewBinding implements Unbinder {
  private DocumentListActivity target;

  /**
   * Uses the window's decor view as the root, so it must run only after the activity has set its
   * content view.
   */
  public DocumentListActivity_ViewBinding(DocumentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentListActivity_ViewBinding(DocumentListActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_document_list, "field 'mListView'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mListView = null;
    target.empty_view = null;
  }
}
