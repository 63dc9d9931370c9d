/*
 * Wires CriminalDeportationActivity to its layout: the constructor finds each required view by id,
 * assigns it to the activity's field, and attaches debounced click listeners that forward to the
 * activity's handlers. Several views share a handler: onViewClicked(View) serves the type text,
 * type chooser, delte, update and back views, while the photo row calls the no-argument
 * onViewClicked(). The enforced-person text and its chooser icon both call
 * iv_enforced_user_choose, the date text and icon both call date_start_choose, and the reason text
 * and icon both call iv_reason_choose. unbind() undoes all of this and may run only once.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

/**
 * Links the activity's annotated fields and click methods to views in the layout. unbind()
 * reverses this.
 */
public class CriminalDeportationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null here marks the bindings as already cleared.
   */
  private CriminalDeportationActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity field, so unbind() can still
   * remove its listener after the fields are nulled.
   */
  private View viewLlPhoto;

  private View viewTvSave;

  private View viewTvEnforcedPerson;

  private View viewTvCriminalDate;

  private View viewTvCriminalReason;

  private View viewTvEnforcedTypeText;

  private View viewIvEnforcedUserChooseType;

  private View viewIvEnforcedUserChoose;

  private View viewDelte;

  private View viewDateStartChoose;

  private View viewIvReasonChoose;

  private View viewUpdate;

  private View viewTvCancle;

  /**
   * The back view has no activity field, so this reference is its only handle in the binding.
   */
  private View viewBack;

  /**
   * Binds against the decor view, so the activity's content view must already be set or every
   * required lookup throws.
   */
  public CriminalDeportationActivity_ViewBinding(CriminalDeportationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CriminalDeportationActivity_ViewBinding(final CriminalDeportationActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups find and type-check in one step and throw with the field name in the
    // message if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For views that are both field and click target, the view is found once, castView checks its
    // type for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    // This handler calls the no-argument overload, unlike the views further down that pass the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Saving goes through the debouncing listener, which drops a click arriving while one is
        // still pending, so a fast double tap calls commit() once.
        target.commit();
      }
    });
    // This text and the chooser icon further down open the same handler, so either one is a
    // working tap target.
    view = Utils.findRequiredView(source, R.id.tv_enforced_person, "field 'tvEnforcedPerson' and method 'iv_enforced_user_choose'");
    target.tvEnforcedPerson = Utils.castView(view, R.id.tv_enforced_person, "field 'tvEnforcedPerson'", TextView.class);
    viewTvEnforcedPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_enforced_user_choose();
      }
    });
    // Pairs with dateStartChoose below: both call date_start_choose.
    view = Utils.findRequiredView(source, R.id.tv_criminal_date, "field 'tvCriminalDate' and method 'date_start_choose'");
    target.tvCriminalDate = Utils.castView(view, R.id.tv_criminal_date, "field 'tvCriminalDate'", TextView.class);
    viewTvCriminalDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date_start_choose();
      }
    });
    // Pairs with imageView_reason_choose below: both call iv_reason_choose.
    view = Utils.findRequiredView(source, R.id.tv_criminal_reason, "field 'tvCriminalReason' and method 'iv_reason_choose'");
    target.tvCriminalReason = Utils.castView(view, R.id.tv_criminal_reason, "field 'tvCriminalReason'", TextView.class);
    viewTvCriminalReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_reason_choose();
      }
    });
    // This view and the others routed to onViewClicked(v) pass the clicked view, which is how that
    // shared handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText' and method 'onViewClicked'");
    target.tvEnforcedTypeText = Utils.castView(view, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText'", TextView.class);
    viewTvEnforcedTypeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These title views are bound as fields only and take no clicks.
    target.tvIdentityCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_identity_card_title, "field 'tvIdentityCardTitle'", TextView.class);
    target.tvFineNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_fine_number_title, "field 'tvFineNumberTitle'", TextView.class);
    target.tvDateStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_start_title, "field 'tvDateStartTitle'", TextView.class);
    target.tvSummonwArrantReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_reason_title, "field 'tvSummonwArrantReasonTitle'", TextView.class);
    target.tvEnforcedTitle = Utils.findRequiredViewAsType(source, R.id.tv_enforced_title, "field 'tvEnforcedTitle'", TextView.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
    // Bound as an EditText, so the view with id tv_criminal_unit must be an EditText or a
    // subclass, or binding throws.
    target.tvCriminalUnit = Utils.findRequiredViewAsType(source, R.id.tv_criminal_unit, "field 'tvCriminalUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType' and method 'onViewClicked'");
    target.ivEnforcedUserChooseType = Utils.castView(view, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType'", ImageView.class);
    viewIvEnforcedUserChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose' and method 'iv_enforced_user_choose'");
    target.ivEnforcedUserChoose = Utils.castView(view, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose'", ImageView.class);
    viewIvEnforcedUserChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_enforced_user_choose();
      }
    });
    // delte and update below also go to onViewClicked(v), in the same group as the type text and
    // type chooser.
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onViewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    viewDelte = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'date_start_choose'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    viewDateStartChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date_start_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reason_choose, "field 'imageView_reason_choose' and method 'iv_reason_choose'");
    target.imageView_reason_choose = Utils.castView(view, R.id.iv_reason_choose, "field 'imageView_reason_choose'", ImageView.class);
    viewIvReasonChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_reason_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; the RecyclerView type check means the layout must use that class
    // here.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Cancel calls canncel, a handler of its own outside the shared onViewClicked group.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'canncel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.canncel();
      }
    });
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    // Bound only for its click, with no field, so the lookup does not cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CriminalDeportationActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity reads null, so a handler running after unbind()
    // sees null views.
    target.title = null;
    target.llPhoto = null;
    target.tv = null;
    target.tvSave = null;
    target.tvEnforcedPerson = null;
    target.tvCriminalDate = null;
    target.tvCriminalReason = null;
    target.tvEnforcedTypeText = null;
    target.tvIdentityCardTitle = null;
    target.tvFineNumberTitle = null;
    target.tvDateStartTitle = null;
    target.tvSummonwArrantReasonTitle = null;
    target.tvEnforcedTitle = null;
    target.etIdentityCard = null;
    target.tvCriminalUnit = null;
    target.ivEnforcedUserChooseType = null;
    target.ivEnforcedUserChoose = null;
    target.delte = null;
    target.dateStartChoose = null;
    target.imageView_reason_choose = null;
    target.update = null;
    target.rcvImg = null;
    target.tvCancle = null;
    target.ptotoMessage = null;

    // Detaching each listener drops the anonymous class that holds the final target; the stored
    // view is released right after.
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvEnforcedPerson.setOnClickListener(null);
    viewTvEnforcedPerson = null;
    viewTvCriminalDate.setOnClickListener(null);
    viewTvCriminalDate = null;
    viewTvCriminalReason.setOnClickListener(null);
    viewTvCriminalReason = null;
    viewTvEnforcedTypeText.setOnClickListener(null);
    viewTvEnforcedTypeText = null;
    viewIvEnforcedUserChooseType.setOnClickListener(null);
    viewIvEnforcedUserChooseType = null;
    viewIvEnforcedUserChoose.setOnClickListener(null);
    viewIvEnforcedUserChoose = null;
    viewDelte.setOnClickListener(null);
    viewDelte = null;
    viewDateStartChoose.setOnClickListener(null);
    viewDateStartChoose = null;
    viewIvReasonChoose.setOnClickListener(null);
    viewIvReasonChoose = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
