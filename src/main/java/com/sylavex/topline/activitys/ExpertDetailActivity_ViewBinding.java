/*
 * Connects ExpertDetailActivity's annotated view fields to the views in its window, and clears
 * them again in unbind. The one-argument constructor looks the views up in the window's decor
 * view, so setContentView must already have run. Each lookup fails if an id is missing or if its
 * view is not of the expected type. unbind nulls every field and can succeed only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class; the quoted field name is used in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.organizationTV = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'organizationTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentTV'", TextView.class);
    target.yearsTV = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'yearsTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTV'", TextView.class);
    target.adeptTV = Utils.findRequiredViewAsType(source, R.id.tv_adept, "field 'adeptTV'", TextView.class);
    target.resumeTV = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'resumeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.avatarIv = null;
    target.nameTV = null;
    target.organizationTV = null;
    target.departmentTV = null;
    target.yearsTV = null;
    target.phoneTV = null;
    target.adeptTV = null;
    target.resumeTV = null;
  }
}
