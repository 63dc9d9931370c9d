/*
 * ButterKnife binding for OverdueCaseCaseActivity: the constructor looks up five required views by
 * id and stores them in the activity's fields, and unbind sets those fields back to null. The
 * quoted field names appear only in the error thrown when a view is missing or has the wrong type.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class OverdueCaseCaseActivity_ViewBinding implements Unbinder {
  private OverdueCaseCaseActivity target;

  public OverdueCaseCaseActivity_ViewBinding(OverdueCaseCaseActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OverdueCaseCaseActivity_ViewBinding(OverdueCaseCaseActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.jdcqTV = Utils.findRequiredViewAsType(source, R.id.tv_jd_case_number, "field 'jdcqTV'", TextView.class);
    target.qacqTV = Utils.findRequiredViewAsType(source, R.id.tv_qa_case_number, "field 'qacqTV'", TextView.class);
  }

  @Override
  public void unbind() {
    OverdueCaseCaseActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.topview = null;
    target.jdcqTV = null;
    target.qacqTV = null;
  }
}
