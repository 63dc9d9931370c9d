/*
 * Connects UnUpLoadActivity to its layout: the constructor finds the required views in source,
 * assigns topview and emptyView on the activity, and wires three click areas to their handler
 * methods. unbind() undoes this and can run only once.
 */
package com.sylavex.topline.mvp.mainFragment.notupload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class UnUpLoadActivity_ViewBinding implements Unbinder {
  private UnUpLoadActivity target;

  private View llUploadallselect;

  private View llUploadupload;

  private View llUploaddelete;

  public UnUpLoadActivity_ViewBinding(UnUpLoadActivity target) {
    // The window's decor view serves as the root that the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public UnUpLoadActivity_ViewBinding(final UnUpLoadActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing, naming the field or method in its message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_uploadallselect, "method 'll_uploadallselect'");
    llUploadallselect = view;
    // Clicks reach the handler through a debouncing listener instead of directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_uploadallselect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uploadupload, "method 'll_uploadupload'");
    llUploadupload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_uploadupload();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uploaddelete, "method 'll_uploaddelete'");
    llUploaddelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_uploaddelete();
      }
    });
  }

  @Override
  public void unbind() {
    UnUpLoadActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.emptyView = null;

    // Removing the listeners and dropping the views keeps them from holding the activity after
    // unbinding.
    llUploadallselect.setOnClickListener(null);
    llUploadallselect = null;
    llUploadupload.setOnClickListener(null);
    llUploadupload = null;
    llUploaddelete.setOnClickListener(null);
    llUploaddelete = null;
  }
}
