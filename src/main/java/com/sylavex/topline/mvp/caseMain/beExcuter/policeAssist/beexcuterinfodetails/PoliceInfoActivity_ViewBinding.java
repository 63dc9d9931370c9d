package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Assigns the three view fields of `PoliceInfoActivity` from a root view and nulls them again in
 * `unbind`. Each lookup throws if its id is missing or its view has the wrong class. There are no
 * click listeners, so unbinding only clears fields. A second `unbind` throws
 * `IllegalStateException` because `target` is already null.
 */
public class PoliceInfoActivity_ViewBinding implements Unbinder {
  private PoliceInfoActivity target;

  public PoliceInfoActivity_ViewBinding(PoliceInfoActivity target) {
    // Searches the whole window through the decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PoliceInfoActivity_ViewBinding(PoliceInfoActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
    target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    PoliceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared first, so any later `unbind` call fails on the null check.
    this.target = null;

    target.mTopView = null;
    target.tv_police_name = null;
    target.tv_police_phone = null;
  }
}
