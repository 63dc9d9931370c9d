/*
 * Links MyCaseActivity's annotated fields to views found by id under a root view, which defaults
 * to the window's decor view. It also routes clicks on rl_case_type to onViewClicked through a
 * debouncing listener. unbind nulls every field, detaches that listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class MyCaseActivity_ViewBinding implements Unbinder {
  private MyCaseActivity target;

  private View rlCaseTypeClickView;

  public MyCaseActivity_ViewBinding(MyCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCaseActivity_ViewBinding(final MyCaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_case_type, "field 'rlCaseType' and method 'onViewClicked'");
    target.rlCaseType = Utils.castView(view, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    // Kept so unbind can detach the click listener later.
    rlCaseTypeClickView = view;
    // Ignores rapid repeated clicks, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects any repeated call.
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;

    rlCaseTypeClickView.setOnClickListener(null);
    rlCaseTypeClickView = null;
  }
}
