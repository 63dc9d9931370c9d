/*
 * Connects the activity's annotated fields and click handler to its views. The constructor looks
 * up each view by id and stores it on the target, and unbind clears those references and the click
 * listener. The one-argument constructor searches from the window's decor view.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;

public class ExecutiveSpervisionMessageActivity_ViewBinding implements Unbinder {
  private ExecutiveSpervisionMessageActivity target;

  private View view2131296509;

  public ExecutiveSpervisionMessageActivity_ViewBinding(
      ExecutiveSpervisionMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveSpervisionMessageActivity_ViewBinding(
      final ExecutiveSpervisionMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent,
    // so a layout missing any of these ids fails when binding.
    target.tbMessageState = Utils.findRequiredViewAsType(source, R.id.tb_message_state, "field 'tbMessageState'", TabLayout.class);
    target.vpMessageState = Utils.findRequiredViewAsType(source, R.id.vp_message_state, "field 'vpMessageState'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The back view is kept here so unbind can later remove its listener.
    view2131296509 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExecutiveSpervisionMessageActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMessageState = null;
    target.vpMessageState = null;
    target.backIv = null;
    target.ivRead = null;

    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
