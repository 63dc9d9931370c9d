/*
 * Connects LeaveMessageActivity to its layout for ButterKnife. The constructor looks up each bound
 * id under a source view and stores the typed view in the activity's field. It also puts click
 * listeners on the two tab containers, which forward to onViewClicked. unbind reverses this once,
 * clearing fields and listeners, and a second call throws.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private LeaveMessageActivity target;

  /**
   * Kept only so unbind can detach the listeners from these two views.
   */
  private View viewTab1Right;

  private View viewTabLeft;

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, with the quoted field name in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvTab1Left = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left, "field 'tvTab1Left'", TextView.class);
    target.tvTab1Right = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right, "field 'tvTab1Right'", TextView.class);
    target.tvTab2Left = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left, "field 'tvTab2Left'", TextView.class);
    target.tvTab2Right = Utils.findRequiredViewAsType(source, R.id.tv_tab2_right, "field 'tvTab2Right'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.tvTab1LeftNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left_num, "field 'tvTab1LeftNum'", TextView.class);
    target.tvTab1RightNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num, "field 'tvTab1RightNum'", TextView.class);
    // Both tab ids route to the same onViewClicked, which tells them apart by getId; the
    // debouncing listener drops clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_tab1_right, "method 'onViewClicked'");
    viewTab1Right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_left, "method 'onViewClicked'");
    viewTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvTab1Left = null;
    target.tvTab1Right = null;
    target.tvTab2Left = null;
    target.tvTab2Right = null;
    target.vpContent = null;
    target.rlTab1 = null;
    target.rlTab2 = null;
    target.tvTab1LeftNum = null;
    target.tvTab1RightNum = null;

    // Listeners are removed before the references go, so the views no longer point back to the
    // activity.
    viewTab1Right.setOnClickListener(null);
    viewTab1Right = null;
    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
  }
}
