/*
 * Wires the activity's views and click handlers from a layout root. Each required view is looked
 * up by id and cast, and the two clickable rows call ll_allselect and ll_upload through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind()
 * clears fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LocaleMediaFileListActivity_ViewBinding implements Unbinder {
  private LocaleMediaFileListActivity target;

  private View llAllselectView;
  private View llUploadView;

  public LocaleMediaFileListActivity_ViewBinding(LocaleMediaFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocaleMediaFileListActivity_ViewBinding(final LocaleMediaFileListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.chooseUpload = Utils.findRequiredViewAsType(source, R.id.choose_upload, "field 'chooseUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'll_allselect'");
    llAllselectView = view;
    // Debouncing drops repeated taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_allselect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'll_upload'");
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_upload();
      }
    });
  }

  @Override
  public void unbind() {
    LocaleMediaFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.listview = null;
    target.mTVSelectAll = null;
    target.empty_view = null;
    target.chooseUpload = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    llAllselectView.setOnClickListener(null);
    llAllselectView = null;
    llUploadView.setOnClickListener(null);
    llUploadView = null;
  }
}
