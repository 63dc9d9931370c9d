/*
 * ButterKnife binding for LostCreditContentActivity. The constructor looks up each view by id
 * under a source view and stores it in the activity field of the same name, and unbind sets those
 * fields back to null. The one-argument constructor uses the window's decor view as the source, so
 * it only works after setContentView has inflated the layout. Every lookup is required: if an id
 * is missing or the view has another class, binding fails at once and the error names the field.
 * unbind works only once, because it clears the stored target that later calls check.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LostCreditContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; kept so unbind can reach its fields, and set to null there
   * so a second unbind is caught.
   */
  private LostCreditContentActivity target;

  public LostCreditContentActivity_ViewBinding(LostCreditContentActivity target) {
    // The decor view is the root of the activity window, so every id inflated by setContentView
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains these ids; the one-argument constructor passes
   * the decor view.
   */
  public LostCreditContentActivity_ViewBinding(LostCreditContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested class, and the quoted text names the field in the message. A layout change that
    // drops or retypes one of these ids therefore fails while binding, not when the view is first
    // used.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvLccTime = Utils.findRequiredViewAsType(source, R.id.tv_lcc_time, "field 'tvLccTime'", TextView.class);
    target.tvLccType = Utils.findRequiredViewAsType(source, R.id.tv_lcc_type, "field 'tvLccType'", TextView.class);
    target.tvLccAh = Utils.findRequiredViewAsType(source, R.id.tv_lcc_ah, "field 'tvLccAh'", TextView.class);
    target.tvLccBeTake = Utils.findRequiredViewAsType(source, R.id.tv_lcc_be_take, "field 'tvLccBeTake'", TextView.class);
    target.tvLccSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_lcc_sex_title, "field 'tvLccSexTitle'", TextView.class);
    target.tvLccSex = Utils.findRequiredViewAsType(source, R.id.tv_lcc_sex, "field 'tvLccSex'", TextView.class);
    target.tvLccOldTitle = Utils.findRequiredViewAsType(source, R.id.tv_lcc_old_title, "field 'tvLccOldTitle'", TextView.class);
    target.tvLccOld = Utils.findRequiredViewAsType(source, R.id.tv_lcc_old, "field 'tvLccOld'", TextView.class);
    target.tvLccIdTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_lcc_id_type_title, "field 'tvLccIdTypeTitle'", TextView.class);
    target.tvLccIdType = Utils.findRequiredViewAsType(source, R.id.tv_lcc_id_type, "field 'tvLccIdType'", TextView.class);
    target.tvLccIdNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_lcc_id_num_title, "field 'tvLccIdNumTitle'", TextView.class);
    target.tvLccIdNum = Utils.findRequiredViewAsType(source, R.id.tv_lcc_id_num, "field 'tvLccIdNum'", TextView.class);
    target.tvLccLuncaseTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_lcc_luncase_time_num, "field 'tvLccLuncaseTimeNum'", TextView.class);
    target.tvLccTakeUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_lcc_take_unit_title, "field 'tvLccTakeUnitTitle'", TextView.class);
    target.tvLccTakeUnit = Utils.findRequiredViewAsType(source, R.id.tv_lcc_take_unit, "field 'tvLccTakeUnit'", TextView.class);
    target.tvLccTakeFileunm = Utils.findRequiredViewAsType(source, R.id.tv_lcc_take_fileunm, "field 'tvLccTakeFileunm'", TextView.class);
    target.tvLccPerformDegree = Utils.findRequiredViewAsType(source, R.id.tv_lcc_perform_degree, "field 'tvLccPerformDegree'", TextView.class);
    target.tvLccLostCreditStation = Utils.findRequiredViewAsType(source, R.id.tv_lcc_lost_credit_station, "field 'tvLccLostCreditStation'", TextView.class);
    target.tvLccDuty = Utils.findRequiredViewAsType(source, R.id.tv_lcc_duty, "field 'tvLccDuty'", TextView.class);
    // The root layout must stay a LinearLayout or this cast fails.
    target.activityBeExcute = Utils.findRequiredViewAsType(source, R.id.activity_be_excute, "field 'activityBeExcute'", LinearLayout.class);
    // The two rows that the activity hides or shows are bound as RelativeLayout, so their layouts
    // must use that class.
    target.layLccSex = Utils.findRequiredViewAsType(source, R.id.lay_lcc_sex, "field 'layLccSex'", RelativeLayout.class);
    target.layLccOld = Utils.findRequiredViewAsType(source, R.id.lay_lcc_old, "field 'layLccOld'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // the activity to work on.
    LostCreditContentActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later read of these fields in
    // the activity returns null.
    target.topview = null;
    target.tvLccTime = null;
    target.tvLccType = null;
    target.tvLccAh = null;
    target.tvLccBeTake = null;
    target.tvLccSexTitle = null;
    target.tvLccSex = null;
    target.tvLccOldTitle = null;
    target.tvLccOld = null;
    target.tvLccIdTypeTitle = null;
    target.tvLccIdType = null;
    target.tvLccIdNumTitle = null;
    target.tvLccIdNum = null;
    target.tvLccLuncaseTimeNum = null;
    target.tvLccTakeUnitTitle = null;
    target.tvLccTakeUnit = null;
    target.tvLccTakeFileunm = null;
    target.tvLccPerformDegree = null;
    target.tvLccLostCreditStation = null;
    target.tvLccDuty = null;
    target.activityBeExcute = null;
    target.layLccSex = null;
    target.layLccOld = null;
  }
}
