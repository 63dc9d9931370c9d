/*
 * Connects views of FineActivity's layout to the activity's fields and routes their clicks to its
 * handler methods. The constructor finds each view by id, checks its type, stores it in the
 * activity and attaches a debounced listener that calls an activity method. Each clickable view is
 * also kept in a field here, so that unbind can detach its listener after the activity's own
 * references are cleared. unbind must run at most once per instance; a second call throws.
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

public class FineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private FineActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it even
   * though the activity's own field is nulled first.
   */
  private View tvDateStartView;

  private View tvEnforcedPersonView;

  private View tvSummonwArrantReasonView;

  private View ivEnforcedUserChooseView;

  private View dateStartChooseView;

  private View ivReasonChooseView;

  private View llPhotoView;

  private View tvEnforcedTypeTextView;

  private View ivEnforcedUserChooseTypeView;

  private View tvCancleView;

  private View tvSaveView;

  private View updateView;

  private View delteView;

  /**
   * Kept only here: the back view gets a click listener but no field in the activity.
   */
  private View backView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the activity's
   * whole window; the window must already have its content set.
   */
  public FineActivity_ViewBinding(FineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view is found and cast before its listener is attached, so a missing id or wrong view class
   * stops binding before any listener exists for that view.
   */
  public FineActivity_ViewBinding(final FineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted description names the
    // field and method to make that error readable.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'date_start_choose'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    tvDateStartView = view;
    // The debouncing listener drops a click while an earlier debounced click is still pending, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_start_choose();
      }
    });
    // This text view and ivEnforcedUserChoose both call iv_enforced_user_choose, so tapping either
    // the label or its icon opens the same choice.
    view = Utils.findRequiredView(source, R.id.tv_enforced_person, "field 'tvEnforcedPerson' and method 'iv_enforced_user_choose'");
    target.tvEnforcedPerson = Utils.castView(view, R.id.tv_enforced_person, "field 'tvEnforcedPerson'", TextView.class);
    tvEnforcedPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_enforced_user_choose();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Bound as an EditText, so the fine number is editable even though the field name starts with
    // tv.
    target.tvFineNumber = Utils.findRequiredViewAsType(source, R.id.tv_fine_number, "field 'tvFineNumber'", EditText.class);
    // The reason text and ivReasonChoose further down share iv_reason_choose.
    view = Utils.findRequiredView(source, R.id.tv_summonw_arrant_reason, "field 'tvSummonwArrantReason' and method 'iv_reason_choose'");
    target.tvSummonwArrantReason = Utils.castView(view, R.id.tv_summonw_arrant_reason, "field 'tvSummonwArrantReason'", TextView.class);
    tvSummonwArrantReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reason_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose' and method 'iv_enforced_user_choose'");
    target.ivEnforcedUserChoose = Utils.castView(view, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose'", ImageView.class);
    ivEnforcedUserChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_enforced_user_choose();
      }
    });
    // Icon twin of tvDateStart: both call date_start_choose.
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'date_start_choose'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_start_choose();
      }
    });
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reason_choose, "field 'ivReasonChoose' and method 'iv_reason_choose'");
    target.ivReasonChoose = Utils.castView(view, R.id.iv_reason_choose, "field 'ivReasonChoose'", ImageView.class);
    ivReasonChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_reason_choose();
      }
    });
    // llPhoto calls the onViewClicked overload with no argument, unlike the views below, which
    // pass the clicked view so one handler can branch on it.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEnforcedTitle = Utils.findRequiredViewAsType(source, R.id.tv_enforced_title, "field 'tvEnforcedTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvFineNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_fine_number_title, "field 'tvFineNumberTitle'", TextView.class);
    target.tvDateStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_start_title, "field 'tvDateStartTitle'", TextView.class);
    target.tvSummonwArrantReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_reason_title, "field 'tvSummonwArrantReasonTitle'", TextView.class);
    target.tvEnforcedType = Utils.findRequiredViewAsType(source, R.id.tv_enforced_type, "field 'tvEnforcedType'", TextView.class);
    // tvEnforcedTypeText and ivEnforcedUserChooseType both go to onViewClicked(View), so the
    // handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText' and method 'onViewClicked'");
    target.tvEnforcedTypeText = Utils.castView(view, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText'", TextView.class);
    tvEnforcedTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType' and method 'onViewClicked'");
    target.ivEnforcedUserChooseType = Utils.castView(view, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType'", ImageView.class);
    ivEnforcedUserChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and save each have a dedicated handler, canncel and commit, instead of the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'canncel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canncel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The image list, plain text and title are bound for the activity's own use; no listener is
    // set on them here.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // update, delte and back all share onViewClicked(View) with the type views above, so that
    // method must tell at least five views apart.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onViewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for back; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference this binding put into the activity and detaches all click listeners, so
   * the views no longer call into a destroyed activity.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    FineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call throws right away even if clearing fails
    // partway.
    this.target = null;

    // Only fields this binding assigned are nulled; back has no activity field and is handled
    // through backView alone.
    target.tvDateStart = null;
    target.tvEnforcedPerson = null;
    target.etAddress = null;
    target.tvFineNumber = null;
    target.tvSummonwArrantReason = null;
    target.ivEnforcedUserChoose = null;
    target.dateStartChoose = null;
    target.ptotoMessage = null;
    target.ivReasonChoose = null;
    target.llPhoto = null;
    target.tvEnforcedTitle = null;
    target.tvAddressTitle = null;
    target.tvFineNumberTitle = null;
    target.tvDateStartTitle = null;
    target.tvSummonwArrantReasonTitle = null;
    target.tvEnforcedType = null;
    target.tvEnforcedTypeText = null;
    target.addNterviewPhoto = null;
    target.ivEnforcedUserChooseType = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.title = null;
    target.update = null;
    target.delte = null;

    // Each listener captures the activity, so removing it ends the path from a surviving view back
    // to the activity; dropping the stored view afterwards releases it from this binding too.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvEnforcedPersonView.setOnClickListener(null);
    tvEnforcedPersonView = null;
    tvSummonwArrantReasonView.setOnClickListener(null);
    tvSummonwArrantReasonView = null;
    ivEnforcedUserChooseView.setOnClickListener(null);
    ivEnforcedUserChooseView = null;
    dateStartChooseView.setOnClickListener(null);
    dateStartChooseView = null;
    ivReasonChooseView.setOnClickListener(null);
    ivReasonChooseView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    tvEnforcedTypeTextView.setOnClickListener(null);
    tvEnforcedTypeTextView = null;
    ivEnforcedUserChooseTypeView.setOnClickListener(null);
    ivEnforcedUserChooseTypeView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delteView.setOnClickListener(null);
    delteView = null;
    // Last listener to detach; after this the binding holds no views and no activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
