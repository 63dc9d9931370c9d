/*
 * Fills the activity's view fields from its layout and routes clicks on the clear, send and save
 * views to onViewClicked; unbind reverses both. The constructor looks up each view by id and casts
 * it to the field's type. It also keeps the three clickable views in fields so unbind can remove
 * their listeners. unbind works once: it clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class UpdateSendVerificationCodeActivity_ViewBinding implements Unbinder {
  private UpdateSendVerificationCodeActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View view2131297330;

  private View view2131299768;

  private View view2131299751;

  public UpdateSendVerificationCodeActivity_ViewBinding(
      UpdateSendVerificationCodeActivity target) {
    // With no explicit root, lookups search the window's decor view, so setContentView must
    // already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSendVerificationCodeActivity_ViewBinding(
      final UpdateSendVerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    // Required lookups throw with this description if the id is missing or the view has another
    // type, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    view2131297330 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, then
    // passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131299768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.titlePhone = Utils.findRequiredViewAsType(source, R.id.title_phone, "field 'titlePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateSendVerificationCodeActivity target = this.target;
    // Guards against unbinding twice; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views, which is why onDestroy also cancels the
    // countdown that writes to tvSendCode.
    target.topview = null;
    target.etVerCode = null;
    target.ivClearCode = null;
    target.tvSendCode = null;
    target.tvSave = null;
    target.etPhone = null;
    target.titlePhone = null;

    // Removing the listeners stops a late click from reaching the unbound activity.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131299768.setOnClickListener(null);
    view2131299768 = null;
    view2131299751.setOnClickListener(null);
    view2131299751 = null;
  }
}
