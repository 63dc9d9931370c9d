/*
 * Connects MediaFileListActivity to its layout: it fills five view fields and wires the upload,
 * select-all and delete buttons to the activity's handlers through debouncing listeners. unbind
 * nulls the fields, removes the listeners, and can run only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class MediaFileListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses this null to reject a second call.
   */
  private MediaFileListActivity target;

  private View llUploadView;

  private View llAllselectView;

  private View llDeleteView;

  public MediaFileListActivity_ViewBinding(MediaFileListActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MediaFileListActivity_ViewBinding(final MediaFileListActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    // ll_upload is both a field and a click target, so it is looked up once, cast to LinearLayout,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'll_upload'");
    target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_upload();
      }
    });
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    // The select-all and delete views have click handlers but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'll_allselect'");
    llAllselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_allselect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'll_delete'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_delete();
      }
    });
  }

  @Override
  public void unbind() {
    MediaFileListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so they no longer point at views from the old layout.
    target.viewpager = null;
    target.tab = null;
    target.topview = null;
    target.ll_upload = null;
    target.mTVSelectAll = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    llAllselectView.setOnClickListener(null);
    llAllselectView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
