/*
 * Connects the activity's annotated view fields to views found by id under a root view, and routes
 * clicks on the save button and the select-all row to onViewClicked and rv_all_select. Clicks pass
 * through a debouncing listener, so rapid repeat taps are ignored. unbind reverses every
 * assignment and may be called only once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SelectAssitTypeActivity_ViewBinding implements Unbinder {
  private SelectAssitTypeActivity target;

  private View tvSaveView;
  private View rvAllSelectView;

  public SelectAssitTypeActivity_ViewBinding(SelectAssitTypeActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAssitTypeActivity_ViewBinding(final SelectAssitTypeActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    // Each required lookup throws with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_all_select, "method 'rv_all_select'");
    rvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_all_select();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAssitTypeActivity target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvSelect = null;
    target.tvSave = null;
    target.ivSelect = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rvAllSelectView.setOnClickListener(null);
    rvAllSelectView = null;
  }
}
