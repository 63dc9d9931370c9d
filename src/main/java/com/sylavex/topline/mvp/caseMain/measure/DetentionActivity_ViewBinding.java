/*
 * Connects the views of a DetentionActivity layout to the activity's fields, and routes their
 * clicks to the activity's handler methods, under Butter Knife's Unbinder contract. The
 * constructor looks up each view by resource id and stores it on the activity. For each clickable
 * view it also installs a DebouncingOnClickListener that calls the matching activity method, and
 * it keeps its own reference to that view. unbind() later nulls the activity's view fields and
 * detaches every listener through those kept references, so the constructor must run first and
 * unbind only once.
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

public class DetentionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is what marks the bindings
   * as cleared.
   */
  private DetentionActivity target;

  /**
   * This and the other ClickTarget fields keep each view that got a listener, including back,
   * which has no activity field, so unbind() can still reach those views after the activity's
   * fields are nulled.
   */
  private View tvDateStartClickTarget;

  private View tvEnforcedPersonClickTarget;

  private View tvSummonwArrantReasonClickTarget;

  private View ivEnforcedUserChooseClickTarget;

  private View dateStartChooseClickTarget;

  private View dateOverChooseClickTarget;

  private View llPhotoClickTarget;

  private View tvEnforcedTypeTextClickTarget;

  private View ivEnforcedUserChooseTypeClickTarget;

  private View tvCancleClickTarget;

  private View tvSaveClickTarget;

  private View imageViewReasonChooseClickTarget;

  private View updateClickTarget;

  private View delteClickTarget;

  private View backClickTarget;

  /**
   * Binds against the whole window by using its decor view as the root for every id lookup, so the
   * activity's content view must already be set when this runs.
   */
  public DetentionActivity_ViewBinding(DetentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is missing under source or the view has the wrong type.
   * The quoted description names the field and method involved, so a layout mismatch shows up here
   * rather than as a later null pointer.
   */
  public DetentionActivity_ViewBinding(final DetentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the raw
    // View in the local variable so the same object can take a click listener and be saved as a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'date_start_choose'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    tvDateStartClickTarget = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a quick double tap runs date_start_choose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date_start_choose();
      }
    });
    // Views with no click handler are looked up and cast in one step; nothing else here keeps a
    // reference to them.
    target.tvDateOver = Utils.findRequiredViewAsType(source, R.id.tv_date_over, "field 'tvDateOver'", TextView.class);
    // The person text and the ivEnforcedUserChoose icon bound below both call
    // iv_enforced_user_choose, so tapping either one opens the same choice.
    view = Utils.findRequiredView(source, R.id.tv_enforced_person, "field 'tvEnforcedPerson' and method 'iv_enforced_user_choose'");
    target.tvEnforcedPerson = Utils.castView(view, R.id.tv_enforced_person, "field 'tvEnforcedPerson'", TextView.class);
    tvEnforcedPersonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_enforced_user_choose();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Bound as an EditText even though its title and reason neighbours are TextViews; the layout
    // view must really be an EditText or the cast fails.
    target.tvSummonwArrant = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant, "field 'tvSummonwArrant'", EditText.class);
    // Shares iv_reason_choose with the imageView_reason_choose icon bound later, so the reason
    // text and its icon act alike.
    view = Utils.findRequiredView(source, R.id.tv_summonw_arrant_reason, "field 'tvSummonwArrantReason' and method 'iv_reason_choose'");
    target.tvSummonwArrantReason = Utils.castView(view, R.id.tv_summonw_arrant_reason, "field 'tvSummonwArrantReason'", TextView.class);
    tvSummonwArrantReasonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_reason_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose' and method 'iv_enforced_user_choose'");
    target.ivEnforcedUserChoose = Utils.castView(view, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose'", ImageView.class);
    ivEnforcedUserChooseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_enforced_user_choose();
      }
    });
    // The start-date icon and tvDateStart both call date_start_choose. The end date only has this
    // pattern on its icon, since tvDateOver gets no listener.
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'date_start_choose'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    dateStartChooseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date_start_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_over_choose, "field 'dateOverChoose' and method 'date_over_choose'");
    target.dateOverChoose = Utils.castView(view, R.id.date_over_choose, "field 'dateOverChoose'", ImageView.class);
    dateOverChooseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.date_over_choose();
      }
    });
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    target.tvDetentionDay = Utils.findRequiredViewAsType(source, R.id.tv_detention_day, "field 'tvDetentionDay'", EditText.class);
    target.tvDetentionUnit = Utils.findRequiredViewAsType(source, R.id.tv_detention_unit, "field 'tvDetentionUnit'", EditText.class);
    // The photo row calls the no-argument onViewClicked, while the other onViewClicked bindings
    // pass the clicked view and so reach the one-argument overload.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvEnforcedTitle = Utils.findRequiredViewAsType(source, R.id.tv_enforced_title, "field 'tvEnforcedTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvDetentionDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_detention_day_title, "field 'tvDetentionDayTitle'", TextView.class);
    target.tvDateStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_start_title, "field 'tvDateStartTitle'", TextView.class);
    target.tvDateOverTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_over_title, "field 'tvDateOverTitle'", TextView.class);
    target.tvSummonwArrantTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_title, "field 'tvSummonwArrantTitle'", TextView.class);
    target.tvSummonwArrantReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_reason_title, "field 'tvSummonwArrantReasonTitle'", TextView.class);
    target.tvDetentionUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_detention_unit_title, "field 'tvDetentionUnitTitle'", TextView.class);
    // The type text and the type icon below both pass the clicked view, so one handler receives
    // them along with update, delte and back.
    view = Utils.findRequiredView(source, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText' and method 'onViewClicked'");
    target.tvEnforcedTypeText = Utils.castView(view, R.id.tv_enforced_type_text, "field 'tvEnforcedTypeText'", TextView.class);
    tvEnforcedTypeTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType' and method 'onViewClicked'");
    target.ivEnforcedUserChooseType = Utils.castView(view, R.id.iv_enforced_user_choose_type, "field 'ivEnforcedUserChooseType'", ImageView.class);
    ivEnforcedUserChooseTypeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel and save each have their own handler, canncel and commit, rather than going through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'canncel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.canncel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The view id is iv_reason_choose while the activity field is imageView_reason_choose; the
    // description string records both names for error messages.
    view = Utils.findRequiredView(source, R.id.iv_reason_choose, "field 'imageView_reason_choose' and method 'iv_reason_choose'");
    target.imageView_reason_choose = Utils.castView(view, R.id.iv_reason_choose, "field 'imageView_reason_choose'", ImageView.class);
    imageViewReasonChooseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_reason_choose();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // update and delte are kept as fields as well as given listeners, which lets the activity show
    // or hide them.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    updateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onViewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    delteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back gets only a listener and no activity field, so backClickTarget is the only reference
    // this binding holds to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the view references and listeners set up by the constructor, so the activity no
   * longer holds views and the views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    DetentionActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the field resets means a second call fails at the null
    // check even if one of the later steps throws.
    this.target = null;

    // Works on the local copy of target, since the field was already cleared above; every view
    // field the constructor assigned is reset here.
    target.tvDateStart = null;
    target.tvDateOver = null;
    target.tvEnforcedPerson = null;
    target.etAddress = null;
    target.tvSummonwArrant = null;
    target.tvSummonwArrantReason = null;
    target.ivEnforcedUserChoose = null;
    target.dateStartChoose = null;
    target.dateOverChoose = null;
    target.ptotoMessage = null;
    target.tvDetentionDay = null;
    target.tvDetentionUnit = null;
    target.llPhoto = null;
    target.tvEnforcedTitle = null;
    target.tvAddressTitle = null;
    target.tvDetentionDayTitle = null;
    target.tvDateStartTitle = null;
    target.tvDateOverTitle = null;
    target.tvSummonwArrantTitle = null;
    target.tvSummonwArrantReasonTitle = null;
    target.tvDetentionUnitTitle = null;
    target.tvEnforcedTypeText = null;
    target.ivEnforcedUserChooseType = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.imageView_reason_choose = null;
    target.title = null;
    target.update = null;
    target.delte = null;

    // Each kept view has its listener removed before its reference is dropped. Without this, a
    // click still queued on a view could run a handler on an activity whose fields are now null.
    tvDateStartClickTarget.setOnClickListener(null);
    tvDateStartClickTarget = null;
    tvEnforcedPersonClickTarget.setOnClickListener(null);
    tvEnforcedPersonClickTarget = null;
    tvSummonwArrantReasonClickTarget.setOnClickListener(null);
    tvSummonwArrantReasonClickTarget = null;
    ivEnforcedUserChooseClickTarget.setOnClickListener(null);
    ivEnforcedUserChooseClickTarget = null;
    dateStartChooseClickTarget.setOnClickListener(null);
    dateStartChooseClickTarget = null;
    dateOverChooseClickTarget.setOnClickListener(null);
    dateOverChooseClickTarget = null;
    llPhotoClickTarget.setOnClickListener(null);
    llPhotoClickTarget = null;
    tvEnforcedTypeTextClickTarget.setOnClickListener(null);
    tvEnforcedTypeTextClickTarget = null;
    ivEnforcedUserChooseTypeClickTarget.setOnClickListener(null);
    ivEnforcedUserChooseTypeClickTarget = null;
    tvCancleClickTarget.setOnClickListener(null);
    tvCancleClickTarget = null;
    tvSaveClickTarget.setOnClickListener(null);
    tvSaveClickTarget = null;
    imageViewReasonChooseClickTarget.setOnClickListener(null);
    imageViewReasonChooseClickTarget = null;
    updateClickTarget.setOnClickListener(null);
    updateClickTarget = null;
    delteClickTarget.setOnClickListener(null);
    delteClickTarget = null;
    // back is detached last; like the others it must have been bound, or this dereference fails
    // with a null pointer.
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
