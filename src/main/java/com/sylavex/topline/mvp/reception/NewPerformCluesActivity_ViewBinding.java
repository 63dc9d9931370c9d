/*
 * Connects NewPerformCluesActivity's annotated fields to views found under a root view and routes
 * clicks on the two tab containers to onViewClicked. The constructors do every lookup at once, and
 * each required lookup throws if its id is missing or has the wrong type. unbind reverses this: it
 * nulls every field, detaches both click listeners, and may run only once.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewPerformCluesActivity_ViewBinding implements Unbinder {
  private NewPerformCluesActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTabLeft;

  private View viewTab1Right;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public NewPerformCluesActivity_ViewBinding(NewPerformCluesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPerformCluesActivity_ViewBinding(final NewPerformCluesActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvTab1Left = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left, "field 'tvTab1Left'", TextView.class);
    target.tvTab1Right = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right, "field 'tvTab1Right'", TextView.class);
    target.tvTab2Left = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left, "field 'tvTab2Left'", TextView.class);
    target.tvTab2Right = Utils.findRequiredViewAsType(source, R.id.tv_tab2_right, "field 'tvTab2Right'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.tvTab1LeftNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left_num, "field 'tvTab1LeftNum'", TextView.class);
    // Tab containers are found as plain views first because the same view also gets a click
    // listener, then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_tab1_right, "field 'llTab1Right' and method 'onViewClicked'");
    target.llTab1Right = Utils.castView(view, R.id.ll_tab1_right, "field 'llTab1Right'", LinearLayout.class);
    viewTab1Right = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_left, "field 'llTabLeft' and method 'onViewClicked'");
    target.llTabLeft = Utils.castView(view, R.id.ll_tab_left, "field 'llTabLeft'", LinearLayout.class);
    viewTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab1RightNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num, "field 'tvTab1RightNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPerformCluesActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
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
    target.llTab1Right = null;
    target.llTabLeft = null;
    target.tvTab1RightNum = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    viewTab1Right.setOnClickListener(null);
    viewTab1Right = null;
    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
  }
}
