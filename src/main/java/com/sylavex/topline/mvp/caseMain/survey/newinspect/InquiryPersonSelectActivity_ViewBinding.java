/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also wraps the save, cancel and three check-icon clicks in debouncing listeners that call the
 * matching activity method. unbind must follow the constructor and may run only once: it nulls the
 * fields, detaches the listeners and throws on a second call.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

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

public class InquiryPersonSelectActivity_ViewBinding implements Unbinder {
  private InquiryPersonSelectActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners; views bound only as fields
   * are not stored here.
   */
  private View tvSaveView;

  private View isCheckedEnforcementView;

  private View isCheckedView;

  private View isCheckedApplicantView;

  private View tvCancleView;

  public InquiryPersonSelectActivity_ViewBinding(InquiryPersonSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryPersonSelectActivity_ViewBinding(final InquiryPersonSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // A required lookup fails instead of leaving the field null when the id is absent, and the
    // string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.tvFldw = Utils.findRequiredViewAsType(source, R.id.tv_fldw, "field 'tvFldw'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.et_xingming_enforcement = Utils.findRequiredViewAsType(source, R.id.et_xingming_enforcement, "field 'et_xingming_enforcement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_checked_enforcement, "field 'is_checked_enforcement' and method 'onCheckEnforcement'");
    target.is_checked_enforcement = Utils.castView(view, R.id.is_checked_enforcement, "field 'is_checked_enforcement'", ImageView.class);
    isCheckedEnforcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnforcement();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    isCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, a different overload from the one that save and
        // cancel use.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onChechedApplicant'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    isCheckedApplicantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChechedApplicant();
      }
    });
    target.layEnforcement = Utils.findRequiredViewAsType(source, R.id.lay_enforcement, "field 'layEnforcement'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    // Cancel has no field, so only its view is kept, to clear the listener later.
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
    InquiryPersonSelectActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvSave = null;
    target.rvPersonChoose = null;
    target.tvFldw = null;
    target.etXingming = null;
    target.et_xingming_enforcement = null;
    target.is_checked_enforcement = null;
    target.isChecked = null;
    target.isCheckedApplicant = null;
    target.layEnforcement = null;
    target.lay = null;
    target.layApplicant = null;
    target.etXingmingApplicant = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    isCheckedEnforcementView.setOnClickListener(null);
    isCheckedEnforcementView = null;
    isCheckedView.setOnClickListener(null);
    isCheckedView = null;
    isCheckedApplicantView.setOnClickListener(null);
    isCheckedApplicantView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
