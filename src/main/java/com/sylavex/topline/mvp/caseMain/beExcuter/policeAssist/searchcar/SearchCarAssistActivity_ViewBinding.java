/*
 * Wires SearchCarAssistActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's field, and attaches debounced click listeners that call the
 * activity's handlers for adding documents, adding car images, picking the car type, cancelling
 * and committing. The five clickable views are kept in their own fields because no activity field
 * holds them, and unbind() needs them to detach the listeners. unbind() may run only once; it
 * nulls the activity's view fields and removes the listeners, whose anonymous classes capture the
 * activity, so neither side keeps the other reachable.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Links the activity's annotated fields and click methods to views in the layout. unbind()
 * reverses this.
 */
public class SearchCarAssistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads null here as proof that the bindings
   * were already cleared.
   */
  private SearchCarAssistActivity target;

  /**
   * This and the four view fields below belong to views bound only for a click, with no activity
   * field, and are held only so unbind() can remove their listeners.
   */
  private View viewAddDocument;

  private View viewAddCarImage;

  private View viewCarType;

  private View viewCancel;

  private View viewCommit;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set; otherwise every required lookup below fails.
   */
  public SearchCarAssistActivity_ViewBinding(SearchCarAssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCarAssistActivity_ViewBinding(final SearchCarAssistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, with the quoted description naming the field in the message, so a layout change shows
    // up at bind time rather than as a later NullPointerException.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.et_car_holder = Utils.findRequiredViewAsType(source, R.id.et_car_holder, "field 'et_car_holder'", EditText.class);
    target.et_car_number = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    target.et_car_type = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'et_car_type'", EditText.class);
    target.et_car_version = Utils.findRequiredViewAsType(source, R.id.et_car_version, "field 'et_car_version'", EditText.class);
    target.et_car_identification_number = Utils.findRequiredViewAsType(source, R.id.et_car_identification_number, "field 'et_car_identification_number'", EditText.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    target.horizontalCarListView = Utils.findRequiredViewAsType(source, R.id.hv_car_image_list, "field 'horizontalCarListView'", HorizontalListView.class);
    target.et_other_desc = Utils.findRequiredViewAsType(source, R.id.et_other_desc, "field 'et_other_desc'", EditText.class);
    // Views bound only for a click use findRequiredView with no cast; the view is stored before
    // its listener is attached so unbind() can reach it later.
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    viewAddDocument = view;
    // The debouncing listener drops a click that arrives while a previous click is still pending,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_car_image, "method 'rl_add_car_image'");
    viewAddCarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_car_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'll_car_type'");
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_car_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
    viewCommit = view;
    // Commit goes through the same debouncing, so a double tap on it does not call tv_commit()
    // twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_commit();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCarAssistActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the first call set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched so that every later call is rejected by the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // lives on; code reading these fields after unbind() gets null.
    target.mTopView = null;
    target.tv_ah = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.et_car_holder = null;
    target.et_car_number = null;
    target.et_car_type = null;
    target.et_car_version = null;
    target.et_car_identification_number = null;
    target.horizontalListView = null;
    target.horizontalCarListView = null;
    target.et_other_desc = null;

    // Removing each listener drops the anonymous class that captures the activity; the held view
    // reference is released right after.
    viewAddDocument.setOnClickListener(null);
    viewAddDocument = null;
    viewAddCarImage.setOnClickListener(null);
    viewAddCarImage = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
