/*
 * Connects PersonChooseActivity's annotated view fields and click methods to the inflated layout.
 * The constructor looks up each view by id, casts it, stores it in the activity, and attaches
 * DebouncingOnClickListener instances. Those listeners route tv_save and tv_cancle to
 * onViewClicked, and the three check icons to onViewIsCheckedClicked. unbind reverses this,
 * clearing the activity's fields and detaching every listener; the activity calls it from
 * onDestroy through the Unbinder that ButterKnife.bind returns.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PersonChooseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private PersonChooseActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners later.
   */
  private View tvSaveView;

  private View isCheckedView;

  private View isCheckedApplicantView;

  private View isCheckedEnforcementView;

  private View tvCancleView;

  /**
   * Uses the window's decor view as the root, so every id must be present in the content set by
   * setContentView before binding.
   */
  public PersonChooseActivity_ViewBinding(PersonChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonChooseActivity_ViewBinding(final PersonChooseActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails immediately; the quoted description names the field
    // in the resulting error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a click that follows another before the main thread has run
    // again, so a double tap on save calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewIsCheckedClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    isCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onViewIsCheckedClicked'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    isCheckedApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.etXingmingEnforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'etXingmingEnforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'isCheckedEnforcement' and method 'onViewIsCheckedClicked'");
    target.isCheckedEnforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'isCheckedEnforcement'", ImageView.class);
    isCheckedEnforcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIsCheckedClicked(p0);
      }
    });
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // Cancel has no field, only a click handler, so it is looked up but not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonChooseActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means later code that touches them fails instead of using
    // detached views.
    target.topview = null;
    target.tvSave = null;
    target.rvPersonChoose = null;
    target.tvFldw = null;
    target.etXingming = null;
    target.isChecked = null;
    target.etXingmingApplicant = null;
    target.isCheckedApplicant = null;
    target.etXingmingEnforcement = null;
    target.isCheckedEnforcement = null;
    target.layApplicant = null;
    target.emptyView = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    isCheckedView.setOnClickListener(null);
    isCheckedView = null;
    isCheckedApplicantView.setOnClickListener(null);
    isCheckedApplicantView = null;
    isCheckedEnforcementView.setOnClickListener(null);
    isCheckedEnforcementView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
