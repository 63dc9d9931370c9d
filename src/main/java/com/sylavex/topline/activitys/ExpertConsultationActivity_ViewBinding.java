/*
 * Binds ExpertConsultationActivity's view fields under a root view and wires the booking button to
 * makeAnAppointment. unbind nulls the fields and detaches that click listener.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertConsultationActivity_ViewBinding implements Unbinder {
  private ExpertConsultationActivity target;

  /**
   * Keeps the booking button so unbind can remove its listener after the field has been cleared.
   */
  private View view7f0906ef;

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
    // The view is looked up once, then castView checks its type. Both calls throw with the quoted
    // description if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.makeAnAppointment, "field 'makeAnAppointment' and method 'makeAnAppointment'");
    target.makeAnAppointment = Utils.castView(view, R.id.makeAnAppointment, "field 'makeAnAppointment'", TextView.class);
    view7f0906ef = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the booking screen only once.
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

    // Removing the listener drops the view's reference to the activity through the click callback.
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
  }
}
