/*
 * Connects InterviewPersonActivity's annotated fields and click handlers to views in its layout,
 * and undoes that wiring on unbind. The constructor looks up each id in the source view and
 * assigns the typed view to the activity field. For each clickable id, it also keeps the view in a
 * field and attaches a debouncing listener that calls the matching handler. unbind clears the
 * activity fields and detaches those listeners, and may succeed only once per instance.
 */
package com.sylavex.topline.mvp.caseMain.interview;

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

public class InterviewPersonActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses a null target to reject a second call.
   */
  private InterviewPersonActivity target;

  /**
   * Clickable views are held so unbind can remove their listeners after the activity fields are
   * cleared.
   */
  private View saveClickView;
  private View enforcementClickView;
  private View checkedClickView;
  private View applicantClickView;
  private View cancelClickView;

  /**
   * Uses the window's decor view as the search root, so each id must be present in the activity's
   * current content.
   */
  public InterviewPersonActivity_ViewBinding(InterviewPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterviewPersonActivity_ViewBinding(final InterviewPersonActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with a message naming the field when an id is absent, so a
    // layout missing any of these ids stops construction here.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on save does
    // not run the save branch twice.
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
    enforcementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnforcement();
      }
    });
    // is_checked and tv_save both bind to onViewClicked, but to different overloads; this one
    // calls the no-argument version.
    view = Utils.findRequiredView(source, R.id.is_checked, "field 'isChecked' and method 'onViewClicked'");
    target.isChecked = Utils.castView(view, R.id.is_checked, "field 'isChecked'", ImageView.class);
    checkedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_checked_applicant, "field 'isCheckedApplicant' and method 'onChechedApplicant'");
    target.isCheckedApplicant = Utils.castView(view, R.id.is_checked_applicant, "field 'isCheckedApplicant'", ImageView.class);
    applicantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChechedApplicant();
      }
    });
    target.layEnforcement = Utils.findRequiredViewAsType(source, R.id.lay_enforcement, "field 'layEnforcement'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.layApplicant = Utils.findRequiredViewAsType(source, R.id.lay_applicant, "field 'layApplicant'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.etXingmingApplicant = Utils.findRequiredViewAsType(source, R.id.et_xingming_applicant, "field 'etXingmingApplicant'", EditText.class);
    // tv_cancle gets no field, only a listener, and shares the View-taking onViewClicked with
    // tv_save, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the activity's fields are still
    // reachable.
    InterviewPersonActivity target = this.target;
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
    target.emptyView = null;
    target.etXingmingApplicant = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references to the activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    enforcementClickView.setOnClickListener(null);
    enforcementClickView = null;
    checkedClickView.setOnClickListener(null);
    checkedClickView = null;
    applicantClickView.setOnClickListener(null);
    applicantClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
