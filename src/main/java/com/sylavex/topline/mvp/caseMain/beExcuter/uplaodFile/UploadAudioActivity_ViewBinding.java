/*
 * Binds the tab strip, view pager and top bar of UploadAudioActivity by view id, and throws if any
 * required view is missing. The one-argument constructor searches the window's decor view. unbind
 * nulls those fields and the target, so binding is single-use.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class UploadAudioActivity_ViewBinding implements Unbinder {
  private UploadAudioActivity target;

  public UploadAudioActivity_ViewBinding(UploadAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadAudioActivity_ViewBinding(UploadAudioActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    UploadAudioActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
    target.topview = null;
  }
}
