/*
 * Binds the activity's three views and routes taps on the delete, upload and select-all buttons to
 * onViewClicked; unbind undoes all of this. The two-argument constructor finds each required view
 * by id under source and fails if one is missing. It keeps the three button views so unbind can
 * remove their listeners. unbind may run only once.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  private View deleteView;

  private View uploadView;

  private View allSelectView;

  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.lv_add_record, "field 'list'", ListView.class);
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    deleteView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'onViewClicked'");
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.list = null;
    target.mTVSelectAll = null;

    // Removing the listeners drops the views' references to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
  }
}
