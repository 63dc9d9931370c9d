/*
 * Connects the four @BindView fields of CarInfoActivity to views in its layout, and disconnects
 * them. The one-argument constructor searches from the window's decor view. The two-argument one
 * looks up each id under source, casts it to the field's type, and fails with the quoted field
 * name if the view is missing. unbind sets the fields back to null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListView'", ExpandableListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.expandableListView = null;
    target.tv_name = null;
    target.tv_idcard_number = null;
  }
}
