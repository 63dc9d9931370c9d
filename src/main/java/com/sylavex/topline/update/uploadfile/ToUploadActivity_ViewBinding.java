/*
 * Binds the views of ToUploadActivity's layout to the activity's fields and routes clicks from
 * five views to its onViewClicked handlers. The constructor looks up each view by id under the
 * given root, stores it in the activity and attaches a debouncing click listener. It also keeps
 * its own reference to every clickable view so that unbind can detach those listeners. Calling
 * unbind clears the activity's fields and listeners, and it may be called only once per binding.
 */
package com.sylavex.topline.update.uploadfile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ToUploadActivity_ViewBinding implements Unbinder {
  private ToUploadActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvUploadView;
  private View ivToUploadAllView;
  private View backView;
  private View tvDeleteView;
  private View tvSelectAllView;

  public ToUploadActivity_ViewBinding(ToUploadActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ToUploadActivity_ViewBinding(final ToUploadActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view is
    // of another class, so a layout change shows up at bind time rather than as a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvToUpload = Utils.findRequiredViewAsType(source, R.id.rv_To_upload, "field 'rvToUpload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_upload_all, "field 'ivToUploadAll' and method 'onViewClicked'");
    target.ivToUploadAll = Utils.castView(view, R.id.iv_to_upload_all, "field 'ivToUploadAll'", ImageView.class);
    ivToUploadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'tvRight'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // Back has no field and calls the no-argument onViewClicked overload, unlike the other four
    // views, which pass the clicked view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToUploadActivity target = this.target;
    // A second unbind fails fast here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUpload = null;
    target.rvToUpload = null;
    target.ivToUploadAll = null;
    target.tvRight = null;
    target.emptyView = null;

    // The listeners hold the activity through target, so detaching them lets the activity be
    // released.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    ivToUploadAllView.setOnClickListener(null);
    ivToUploadAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
