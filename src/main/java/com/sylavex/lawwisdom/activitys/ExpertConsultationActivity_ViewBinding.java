/*
 * Binds ExpertConsultationActivity's fields by id and makes makeAnAppointment the click handler of
 * the booking view, through a DebouncingOnClickListener. That view is also kept in view7f0906cb,
 * so unbind can remove the listener as well as null the fields. A missing or wrongly typed view
 * throws during construction.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertConsultationActivity_ViewBinding implements Unbinder {
  private ExpertConsultationActivity target;

  private View view7f0906cb;

  public ExpertConsultationActivity_ViewBinding(ExpertConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertConsultationActivity_ViewBinding(final ExpertConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewLayout = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topViewLayout'", TopViewLayout.class);
    target.tv_caseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tv_caseno'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.makeAnAppointment, "field 'makeAnAppointment' and method 'makeAnAppointment'");
    target.makeAnAppointment = Utils.castView(view, R.id.makeAnAppointment, "field 'makeAnAppointment'", TextView.class);
    view7f0906cb = view;
    // ButterKnife's debouncing listener ignores a tap that follows another too closely, so a
    // double tap does not open the booking screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeAnAppointment();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewLayout = null;
    target.tv_caseno = null;
    target.list = null;
    target.empty_view = null;
    target.makeAnAppointment = null;

    // Removing the listener stops the view from calling back into the unbound activity.
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
