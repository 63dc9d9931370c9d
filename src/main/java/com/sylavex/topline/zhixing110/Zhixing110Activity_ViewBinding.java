/*
 * Fills the activity's view fields by looking up ids under a root view and routes the two header
 * tabs' clicks to onViewClicked. unbind later nulls every field and detaches those click
 * listeners. The constructor must run after the layout is set, because every lookup is required,
 * and unbind may be called only once.
 */
package com.sylavex.topline.zhixing110;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;
import com.sylavex.topline.view.Zhixing110SearchView;

public class Zhixing110Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them released.
   */
  private Zhixing110Activity target;

  /**
   * Keeps the ll_tab1_right view so unbind can detach its click listener.
   */
  private View view7f09066d;
  /**
   * Keeps the ll_tab_left view for the same reason.
   */
  private View view7f09066e;

  public Zhixing110Activity_ViewBinding(Zhixing110Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Zhixing110Activity_ViewBinding(final Zhixing110Activity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout or the view is not of the given class; the quoted
    // field name appears in the error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", Zhixing110SearchView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTab1Left = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left, "field 'tvTab1Left'", TextView.class);
    target.tvTab1LeftNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_left_num, "field 'tvTab1LeftNum'", TextView.class);
    target.tvTab1Right = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right, "field 'tvTab1Right'", TextView.class);
    // Looked up untyped first because the same view serves as both a field and a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_tab1_right, "field 'llTab1Right' and method 'onViewClicked'");
    target.llTab1Right = Utils.castView(view, R.id.ll_tab1_right, "field 'llTab1Right'", LinearLayout.class);
    view7f09066d = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.tvTab2Left = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left, "field 'tvTab2Left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_left, "field 'llTabLeft' and method 'onViewClicked'");
    target.llTabLeft = Utils.castView(view, R.id.ll_tab_left, "field 'llTabLeft'", LinearLayout.class);
    view7f09066e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab2Right = Utils.findRequiredViewAsType(source, R.id.tv_tab2_right, "field 'tvTab2Right'", TextView.class);
    target.tvTab1RightNum = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num, "field 'tvTab1RightNum'", TextView.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvTab1RightNum1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1_right_num1, "field 'tvTab1RightNum1'", TextView.class);
    target.tvTab2LeftNum2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_left_num2, "field 'tvTab2LeftNum2'", TextView.class);
  }

  @Override
  public void unbind() {
    Zhixing110Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.topview = null;
    target.searchView = null;
    target.searchDelete = null;
    target.rl = null;
    target.tvTab1Left = null;
    target.tvTab1LeftNum = null;
    target.tvTab1Right = null;
    target.llTab1Right = null;
    target.rlTab1 = null;
    target.tvTab2Left = null;
    target.llTabLeft = null;
    target.tvTab2Right = null;
    target.tvTab1RightNum = null;
    target.rlTab2 = null;
    target.vpContent = null;
    target.tvTab1RightNum1 = null;
    target.tvTab2LeftNum2 = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
  }
}
