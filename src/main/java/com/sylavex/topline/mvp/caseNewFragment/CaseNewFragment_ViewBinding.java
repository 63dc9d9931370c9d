/*
 * Looks up the fragment's tab layout, pager, count label and title bar by id in the inflated view,
 * and sets them back to null on unbind.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;

public class CaseNewFragment_ViewBinding implements Unbinder {
  private CaseNewFragment target;

  /**
   * source is the root passed to bind, here the inflated content view; each lookup fails if its id
   * is missing or the view has another type.
   */
  public CaseNewFragment_ViewBinding(CaseNewFragment target, View source) {
    this.target = target;

    target.tablayoutCaseShanghai = Utils.findRequiredViewAsType(source, R.id.tablayout_case, "field 'tablayoutCaseShanghai'", TabLayout.class);
    target.viewpagerCaseShanghai = Utils.findRequiredViewAsType(source, R.id.viewpager_case, "field 'viewpagerCaseShanghai'", ViewPager.class);
    target.tvCaseShanghaiNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseShanghaiNum'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaseNewFragment target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutCaseShanghai = null;
    target.viewpagerCaseShanghai = null;
    target.tvCaseShanghaiNum = null;
    target.relTitle = null;
  }
}
