/*
 * Binds GridAssistDetailsActivity's annotated fields to views under a root view and wires the
 * phone row's clicks to tv_call_phone. Each lookup goes through ButterKnife's Utils, which throws
 * with the quoted field description if the id is missing or the view has the wrong type, so the
 * layout must contain every id listed. unbind reverses this by nulling each field and detaching
 * the click listener, and it can run only once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class GridAssistDetailsActivity_ViewBinding implements Unbinder {
  private GridAssistDetailsActivity target;

  /**
   * Keeps the phone row so unbind can remove the listener set on it.
   */
  private View view7f090557;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before calling ButterKnife.bind.
   */
  public GridAssistDetailsActivity_ViewBinding(GridAssistDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridAssistDetailsActivity_ViewBinding(final GridAssistDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_sended_time = Utils.findRequiredViewAsType(source, R.id.tv_sended_time, "field 'tv_sended_time'", TextView.class);
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    target.tv_grid_operator = Utils.findRequiredViewAsType(source, R.id.tv_grid_operator, "field 'tv_grid_operator'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sended_desc = Utils.findRequiredViewAsType(source, R.id.tv_sended_desc, "field 'tv_sended_desc'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    // lay_phone is looked up untyped first because the same view serves as both a field and the
    // click source; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'tv_call_phone'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    view7f090557 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap starts one call attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_call_phone();
      }
    });
    target.myListView = Utils.findRequiredViewAsType(source, R.id.lv_feedback_grid_assist, "field 'myListView'", MyListView.class);
    target.rvNetPic = Utils.findRequiredViewAsType(source, R.id.rv_net_pic, "field 'rvNetPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridAssistDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_type = null;
    target.tv_sended_time = null;
    target.tv_grid = null;
    target.tv_grid_operator = null;
    target.tv_phone_number = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_sended_desc = null;
    target.tv_ah = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.lay_phone = null;
    target.myListView = null;
    target.rvNetPic = null;

    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
