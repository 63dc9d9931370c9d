/*
 * Connects QuestionFragment's six annotated view fields to the views of its inflated layout and
 * later clears them. The constructor looks each view up by id in the given root and throws if one
 * is missing or has a different type. unbind nulls every field and can run only once; a second
 * call finds no target and throws.
 */
package com.sylavex.topline.fragments.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which uses its null state to detect a repeated call.
   */
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.haveQuestion = Utils.findRequiredViewAsType(source, R.id.have_question, "field 'haveQuestion'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchDelete = null;
    target.mList = null;
    target.mRefreshLayout = null;
    target.searchView = null;
    target.haveQuestion = null;
    target.empty_view = null;
  }
}
