/*
 * Binds the activity's views by id and wires click listeners to its tv_year, tv_type, tv_cbr,
 * tv_cancle and tv_save methods. The constructor does all binding, and unbind reverses it by
 * nulling the fields and detaching the listeners. The views that received click listeners are kept
 * so that unbind can reach them after the target is cleared.
 */
package com.sylavex.topline.mvp.mainFragment.addcase;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddCaseActivity_ViewBinding implements Unbinder {
  private AddCaseActivity target;

  private View tvYearView;
  private View tvTypeView;
  private View tvCbrView;
  private View tvCancleView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the root to search for ids.
   */
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCaseActivity_ViewBinding(final AddCaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks the id, so a missing view is
    // caught at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    // Kept so that unbind can remove this listener.
    tvYearView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens a dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_year();
      }
    });
    target.tv_daizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tv_daizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_type();
      }
    });
    target.tv_court = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tv_court'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cbr, "field 'tv_cbr' and method 'tv_cbr'");
    target.tv_cbr = Utils.castView(view, R.id.tv_cbr, "field 'tv_cbr'", TextView.class);
    tvCbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cbr();
      }
    });
    target.tv_sjcbr = Utils.findRequiredViewAsType(source, R.id.tv_sjcbr, "field 'tv_sjcbr'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // Cancel and save are bound only for clicks and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'tv_cancle'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'tv_save'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_save();
      }
    });
  }

  @Override
  public void unbind() {
    AddCaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tv_year = null;
    target.tv_daizi = null;
    target.tv_type = null;
    target.tv_court = null;
    target.tv_cbr = null;
    target.tv_sjcbr = null;
    target.et_number = null;

    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCbrView.setOnClickListener(null);
    tvCbrView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
