/*
 * Connects the fourteen bound fields of ImmigrationInfoDetailsActivity to views under a root view
 * and clears them again in unbind. There are no click bindings, so unbind only has to null the
 * fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmigrationInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private ImmigrationInfoDetailsActivity target;

  public ImmigrationInfoDetailsActivity_ViewBinding(ImmigrationInfoDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImmigrationInfoDetailsActivity_ViewBinding(ImmigrationInfoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws IllegalStateException
    // with the field name. Binding then stops at the first bad entry and later fields stay unset.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
    target.tv_immigration_type = Utils.findRequiredViewAsType(source, R.id.tv_immigration_type, "field 'tv_immigration_type'", TextView.class);
    target.tv_immigration_number = Utils.findRequiredViewAsType(source, R.id.tv_immigration_number, "field 'tv_immigration_number'", TextView.class);
    target.tv_immigration_name = Utils.findRequiredViewAsType(source, R.id.tv_immigration_name, "field 'tv_immigration_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_birth_address = Utils.findRequiredViewAsType(source, R.id.tv_birth_address, "field 'tv_birth_address'", TextView.class);
    target.tv_birth_date = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tv_birth_date'", TextView.class);
    target.tv_isuse_address = Utils.findRequiredViewAsType(source, R.id.tv_isuse_address, "field 'tv_isuse_address'", TextView.class);
    target.tv_isuse_date = Utils.findRequiredViewAsType(source, R.id.tv_isuse_date, "field 'tv_isuse_date'", TextView.class);
    target.tv_isuse_office = Utils.findRequiredViewAsType(source, R.id.tv_isuse_office, "field 'tv_isuse_office'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    ImmigrationInfoDetailsActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, touching any bound field from the activity throws NullPointerException.
    target.mTopView = null;
    target.tv_name = null;
    target.tv_idcard_number = null;
    target.tv_immigration_type = null;
    target.tv_immigration_number = null;
    target.tv_immigration_name = null;
    target.tv_gender = null;
    target.tv_birth_address = null;
    target.tv_birth_date = null;
    target.tv_isuse_address = null;
    target.tv_isuse_date = null;
    target.tv_isuse_office = null;
    target.tv_validity = null;
    target.listView = null;
  }
}
