/*
 * Connects NewAddExpertListActivity's annotated fields to views in its layout and sends clicks on
 * the llParent row to onViewClicked, using ButterKnife's helpers. The one-argument constructor
 * searches the window's decor view. unbind clears every field and the click listener, and can run
 * only once.
 */
package com.sylavex.topline.mvp.experlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class NewAddExpertListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private NewAddExpertListActivity target;

  /**
   * The llParent row, kept so that unbind can remove its listener.
   */
  private View view7f0905a5;

  public NewAddExpertListActivity_ViewBinding(NewAddExpertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAddExpertListActivity_ViewBinding(final NewAddExpertListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // and the message names the quoted field.
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "method 'onViewClicked'");
    view7f0905a5 = view;
    // Clicks pass through DebouncingOnClickListener, which drops extra clicks that come too close
    // together before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddExpertListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddExpert = null;
    target.topView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.sl = null;

    // Removing the listener stops the row from calling into the activity after unbinding.
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
  }
}
