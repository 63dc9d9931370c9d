/*
 * Binds SummonWarrantActivity's views from its layout, wires click handlers to its methods and
 * undoes both in unbind. Each clickable view is kept in its own field so unbind can remove its
 * listener later. Display and input views are only assigned. Several views share one handler: the
 * start-date text and icon both call date_start_choose, the end-date pair calls date_over_choose,
 * and the person text and chooser icon call iv_enforced_user_choose. The constructor throws on the
 * first missing or mistyped view.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class SummonWarrantActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which is how a second unbind is detected.
   */
  private SummonWarrantActivity target;

  /**
   * Each view field below holds one view whose listener this binding set. Each is paired by name
   * with a setOnClickListener(null) step in unbind.
   */
  private View view2131297045;

  private View view2131296918;

  private View view2131296634;

  private View view2131296861;

  private View view2131296576;

  private View view2131296583;

  private View view2131297085;

  private View view2131296622;

  private View view2131296621;

  private View view2131297464;

  private View view2131296858;

  private View view2131296508;

  public SummonWarrantActivity_ViewBinding(SummonWarrantActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SummonWarrantActivity_ViewBinding(final SummonWarrantActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the raw view can be stored and given a listener after
    // the typed field is set.
    View view;
    // Finds the view and casts it in two steps, because the untyped view is also kept for removing
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'date_start_choose'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    view2131297045 = view;
    // ButterKnife's debouncing listener lets one click through per frame across all such
    // listeners, so a double tap does not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_start_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_over, "field 'tvDateOver' and method 'date_over_choose'");
    target.tvDateOver = Utils.castView(view, R.id.tv_date_over, "field 'tvDateOver'", TextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_over_choose();
      }
    });
    // The person text and the chooser icon below both run iv_enforced_user_choose, so tapping
    // either opens the same chooser.
    view = Utils.findRequiredView(source, R.id.tv_enforced_person, "field 'tvEnforcedPerson' and method 'iv_enforced_user_choose'");
    target.tvEnforcedPerson = Utils.castView(view, R.id.tv_enforced_person, "field 'tvEnforcedPerson'", TextView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_enforced_user_choose();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The field is named like a TextView but is bound as an EditText, so the activity must declare
    // it as EditText or a supertype.
    target.tvSummonwArrant = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant, "field 'tvSummonwArrant'", EditText.class);
    target.tvSummonwArrantReason = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_reason, "field 'tvSummonwArrantReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose' and method 'iv_enforced_user_choose'");
    target.ivEnforcedUserChoose = Utils.castView(view, R.id.iv_enforced_user_choose, "field 'ivEnforcedUserChoose'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_enforced_user_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_start_choose, "field 'dateStartChoose' and method 'date_start_choose'");
    target.dateStartChoose = Utils.castView(view, R.id.date_start_choose, "field 'dateStartChoose'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_start_choose();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_over_choose, "field 'dateOverChoose' and method 'date_over_choose'");
    target.dateOverChoose = Utils.castView(view, R.id.date_over_choose, "field 'dateOverChoose'", ImageView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.date_over_choose();
      }
    });
    target.ptotoMessage = Utils.findRequiredViewAsType(source, R.id.ptoto_message, "field 'ptotoMessage'", TextView.class);
    // The photo row calls the no-argument onViewClicked. The update, delete and back views call
    // onViewClicked(View), so the activity needs both overloads.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEnforcedTitle = Utils.findRequiredViewAsType(source, R.id.tv_enforced_title, "field 'tvEnforcedTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvDateStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_start_title, "field 'tvDateStartTitle'", TextView.class);
    target.tvDateOverTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_over_title, "field 'tvDateOverTitle'", TextView.class);
    target.tvSummonwArrantTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_title, "field 'tvSummonwArrantTitle'", TextView.class);
    target.tvSummonwArrantReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_summonw_arrant_reason_title, "field 'tvSummonwArrantReasonTitle'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    target.addNterviewPhoto = Utils.findRequiredViewAsType(source, R.id.add_nterview_photo, "field 'addNterviewPhoto'", ImageView.class);
    // The cancel text runs canncel and the save text below runs commit.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'canncel'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.canncel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'commit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The update and delete icons pass the clicked view, letting one handler tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte, "field 'delte' and method 'onViewClicked'");
    target.delte = Utils.castView(view, R.id.delte, "field 'delte'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity. Only this binding keeps it, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SummonWarrantActivity target = this.target;
    // unbind may run once. It is normally called from the activity's teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding views after teardown. Any
    // later use of these fields then fails with NullPointerException.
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
    target.llPhoto = null;
    target.tvEnforcedTitle = null;
    target.tvAddressTitle = null;
    target.tvDateStartTitle = null;
    target.tvDateOverTitle = null;
    target.tvSummonwArrantTitle = null;
    target.tvSummonwArrantReasonTitle = null;
    target.three = null;
    target.addNterviewPhoto = null;
    target.tvCancle = null;
    target.tvSave = null;
    target.rcvImg = null;
    target.tv = null;
    target.title = null;
    target.update = null;
    target.delte = null;

    // Each anonymous listener captures target. Removing them keeps the views from holding the
    // activity after it is gone.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    // The back view is detached here too, although the activity never had a field for it.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
