/*
 * ButterKnife binding for LostCreditQueryActivity. The constructor finds each required view under
 * a source view and stores it in the activity's matching field. For the two mode tabs and the two
 * buttons it also sets a DebouncingOnClickListener that passes the click to onViewClicked, and it
 * keeps each of those views in a field of its own. unbind sets the activity fields to null and
 * removes the four listeners, and it can run only once.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LostCreditQueryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, cleared in unbind so a second call is caught.
   */
  private LostCreditQueryActivity target;

  /**
   * view2131299554 keeps the tv_natural view so unbind can remove its click listener.
   */
  private View view2131299554;

  /**
   * view2131299483 keeps the tv_legal_person view for the same reason.
   */
  private View view2131299483;

  /**
   * view2131296550 keeps the bt_query view for the same reason.
   */
  private View view2131296550;

  /**
   * view2131296551 keeps the bt_reboot view for the same reason.
   */
  private View view2131296551;

  public LostCreditQueryActivity_ViewBinding(LostCreditQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call it.
   */
  public LostCreditQueryActivity_ViewBinding(final LostCreditQueryActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // The lookup and the type check are separate so the untyped view can be kept and given a
    // listener; the text names both the field and the method, so a failure points to both.
    view = Utils.findRequiredView(source, R.id.tv_natural, "field 'tvNatural' and method 'onViewClicked'");
    target.tvNatural = Utils.castView(view, R.id.tv_natural, "field 'tvNatural'", TextView.class);
    view2131299554 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_person, "field 'tvLegalPerson' and method 'onViewClicked'");
    target.tvLegalPerson = Utils.castView(view, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    view2131299483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvIdTitle = Utils.findRequiredViewAsType(source, R.id.tv_id_title, "field 'tvIdTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", EditText.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onViewClicked'");
    target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reboot, "field 'btReboot' and method 'onViewClicked'");
    target.btReboot = Utils.castView(view, R.id.bt_reboot, "field 'btReboot'", Button.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvLostCreditPeople = Utils.findRequiredViewAsType(source, R.id.lv_lost_credit_people, "field 'lvLostCreditPeople'", ListView.class);
    // emptyView is only bound here; the activity sets it as the list's empty view when a query
    // finds nothing.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    LostCreditQueryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvNatural = null;
    target.tvLegalPerson = null;
    target.tvNameTitle = null;
    target.tvIdTitle = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCaseNum = null;
    target.btQuery = null;
    target.btReboot = null;
    target.lvLostCreditPeople = null;
    target.emptyView = null;

    // Removing the listeners stops the kept views from holding the activity through the anonymous
    // classes; after this, taps on them do nothing.
    view2131299554.setOnClickListener(null);
    view2131299554 = null;
    view2131299483.setOnClickListener(null);
    view2131299483 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
