/*
 * Wires MyAssistActivity's four view fields and the add-button click to the inflated layout, and
 * undoes that wiring on unbind.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class MyAssistActivity_ViewBinding implements Unbinder {
  private MyAssistActivity target;

  private View view7f090417;

  public MyAssistActivity_ViewBinding(MyAssistActivity activity) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  public MyAssistActivity_ViewBinding(final MyAssistActivity target, View source) {
    this.target = target;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // A required lookup fails with the quoted field and method names when the layout lacks this
    // id.
    View view = Utils.findRequiredView(source, R.id.iv_add_assist, "field 'ivAddAssist' and method 'add_assist'");
    target.ivAddAssist = Utils.castView(view, R.id.iv_add_assist, "field 'ivAddAssist'", ImageView.class);
    // Kept so unbind can detach the click listener.
    this.view7f090417 = view;
    // The debouncing listener drops rapid repeat taps, so add_assist does not start two fetches or
    // two screens from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clickedView) {
            target.add_assist();
          }
        });
  }

  public void unbind() {
    MyAssistActivity myAssistActivity = this.target;
    // Clearing target makes a second unbind reach the IllegalStateException below.
    if (myAssistActivity != null) {
      this.target = null;
      myAssistActivity.topview = null;
      myAssistActivity.mTabs = null;
      myAssistActivity.mViewpager = null;
      myAssistActivity.ivAddAssist = null;
      this.view7f090417.setOnClickListener(null);
      this.view7f090417 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
