/*
 * Wires AddExcuteRewarkActivity's two fields and two click handlers to the views in its layout,
 * and undoes that wiring in unbind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddExcuteRewarkActivity_ViewBinding implements Unbinder {
  private AddExcuteRewarkActivity target;

  private View viewTvCancle;

  private View viewTvSave;

  public AddExcuteRewarkActivity_ViewBinding(AddExcuteRewarkActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddExcuteRewarkActivity_ViewBinding(final AddExcuteRewarkActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is absent from the layout or has the wrong
    // type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'tv_cancle'");
    // The clickable views are kept so unbind can remove their listeners.
    viewTvCancle = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap on save from
    // sending the remark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'tv_save'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_save();
      }
    });
  }

  @Override
  public void unbind() {
    AddExcuteRewarkActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.et_content = null;

    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
