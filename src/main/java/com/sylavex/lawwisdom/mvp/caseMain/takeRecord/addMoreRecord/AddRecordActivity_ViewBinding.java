/*
 * Connects AddRecordActivity to its layout. The constructor looks up the three annotated views by
 * id, assigns them to the activity's fields, and attaches debounced click listeners to the delete,
 * upload and select-all containers; all three listeners forward to onViewClicked. unbind reverses
 * this once, clearing the fields and listeners, and a second call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  /**
   * Kept so that unbind can remove the click listeners it attached here.
   */
  private View llDeleteView;
  private View llUploadView;
  private View llAllselectView;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set first, as
   * onCreate does before binding.
   */
  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw if a view id is missing from the layout or has a different
   * type.
   */
  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.lv_add_record, "field 'list'", ListView.class);
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onViewClicked'");
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'onViewClicked'");
    llAllselectView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.list = null;
    target.mTVSelectAll = null;

    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    llAllselectView.setOnClickListener(null);
    llAllselectView = null;
  }
}
