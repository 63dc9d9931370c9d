/*
 * Connects the detail screen's view fields and click handlers to the views of a layout, and undoes
 * that again. The two-argument constructor looks up each required view under `source`, casts it to
 * the type the field expects and stores it on `target`. It also gives eight views a debouncing
 * click listener that calls the matching method on `target`, and keeps those views in fields of
 * its own. `unbind` clears the fields and the listeners, and it may run only once: a second call
 * throws `IllegalStateException`.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

/**
 * One instance belongs to one activity. `target` is set while the bindings are live and becomes
 * null once they are cleared.
 */
public class BeExcuterInfoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that `unbind` can reach the activity's fields. A null value means the bindings have
   * already been cleared.
   */
  private BeExcuterInfoDetailsActivity target;

  /**
   * This field and the seven like it hold the clickable views, so `unbind` can remove their
   * listeners without searching the layout again.
   */
  private View view7f090650;

  private View view7f090622;

  private View view7f0905d1;

  private View view7f090627;

  private View view7f090623;

  private View view7f090611;

  private View view7f0905de;

  private View view7f090426;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window. The
   * activity's content must already be set, or every required lookup fails.
   */
  public BeExcuterInfoDetailsActivity_ViewBinding(BeExcuterInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeExcuterInfoDetailsActivity_ViewBinding(final BeExcuterInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each `findRequiredViewAsType` call throws if the id is missing from the layout or the view
    // has the wrong class. The quoted text only names the field in that error message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_sended_time = Utils.findRequiredViewAsType(source, R.id.tv_sended_time, "field 'tv_sended_time'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    // `tv_state` is found as an `ImageView`, so the activity field must have a type that can hold
    // one.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", ImageView.class);
    target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
    target.tv_police_phone = Utils.findRequiredViewAsType(source, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
    // The field name differs from the layout id: `listView` is found under `hv_image_list`.
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
    target.iv_identity_info = Utils.findRequiredViewAsType(source, R.id.iv_identity_info, "field 'iv_identity_info'", ImageView.class);
    target.iv_boarders_info = Utils.findRequiredViewAsType(source, R.id.iv_boarders_info, "field 'iv_boarders_info'", ImageView.class);
    target.iv_internet_info = Utils.findRequiredViewAsType(source, R.id.iv_internet_info, "field 'iv_internet_info'", ImageView.class);
    target.iv_immigration_nifo = Utils.findRequiredViewAsType(source, R.id.iv_immigration_nifo, "field 'iv_immigration_nifo'", ImageView.class);
    target.iv_car_info = Utils.findRequiredViewAsType(source, R.id.iv_car_info, "field 'iv_car_info'", ImageView.class);
    // This view is both a stored field and a click target. It is looked up untyped first, then
    // cast, so one instance serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_phone_layout, "field 'll_phone_layout' and method 'll_phone_layout'");
    target.ll_phone_layout = Utils.castView(view, R.id.ll_phone_layout, "field 'll_phone_layout'", LinearLayout.class);
    view7f090650 = view;
    // `DebouncingOnClickListener` drops rapid repeat taps, and only `doClick` is forwarded to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_phone_layout();
      }
    });
    // The remaining views are click targets only. Each is stored here, not on the activity, so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_identity_info, "method 'll_identity_info'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_identity_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boarders_info, "method 'll_boarders_info'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_boarders_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_internet_info, "method 'll_internet_info'");
    view7f090627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_internet_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_immigration_nifo, "method 'll_immigration_nifo'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_immigration_nifo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gps_address_info, "method 'll_gps_address_info'");
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_gps_address_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_info, "method 'll_car_info'");
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_car_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'iv_call_phone'");
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_call_phone();
      }
    });
  }

  @Override
  public void unbind() {
    // `this.target` is cleared before the fields are nulled, so a repeated call fails on the null
    // check instead of clearing twice.
    BeExcuterInfoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the bindings are released.
    target.mTopView = null;
    target.tv_sended_time = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_ah = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.tv_state = null;
    target.tv_police_name = null;
    target.tv_police_phone = null;
    target.listView = null;
    target.iv_identity_info = null;
    target.iv_boarders_info = null;
    target.iv_internet_info = null;
    target.iv_immigration_nifo = null;
    target.iv_car_info = null;
    target.ll_phone_layout = null;

    // The listeners reach the activity through `target`, so each one is detached before the stored
    // view reference is dropped.
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090627.setOnClickListener(null);
    view7f090627 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
  }
}
