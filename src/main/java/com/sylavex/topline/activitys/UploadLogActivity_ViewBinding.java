/*
 * Connects UploadLogActivity to its layout by storing views looked up by id in the activity's
 * fields. It also routes debounced clicks on the save button to saveLog and on the add image view
 * to onViewClicked. unbind clears the fields and listeners again.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class UploadLogActivity_ViewBinding implements Unbinder {
  private UploadLogActivity target;

  private View tvSaveView;

  private View imageAddView;

  public UploadLogActivity_ViewBinding(UploadLogActivity target) {
    // With no source view, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UploadLogActivity_ViewBinding(final UploadLogActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // tv_save fills the tvSave field and also triggers saveLog. Each required lookup fails when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'saveLog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveLog();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etLogMsg = Utils.findRequiredViewAsType(source, R.id.et_log_msg, "field 'etLogMsg'", EditText.class);
    // image_add is kept only as a click source and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.image_add, "method 'onViewClicked'");
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadLogActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.etLogMsg = null;

    // Listeners are cleared on the kept views so they no longer call into the activity after
    // unbind.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
