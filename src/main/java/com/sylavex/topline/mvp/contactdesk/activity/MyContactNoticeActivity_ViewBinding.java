/*
 * Binds the notice list screen's views onto the activity's fields and wires the status row's click
 * to onTypeSelect; unbind undoes both. The row's view is also kept in this class, so its listener
 * can still be removed after the activity's fields are cleared.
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

public class MyContactNoticeActivity_ViewBinding implements Unbinder {
  private MyContactNoticeActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View rlCaseTypeView;

  public MyContactNoticeActivity_ViewBinding(MyContactNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContactNoticeActivity_ViewBinding(final MyContactNoticeActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    // The row is looked up once as a plain view, so the same view serves both the field and the
    // click binding.
    View view = Utils.findRequiredView(source, R.id.rl_case_type, "field 'rlCaseType' and method 'onTypeSelect'");
    target.rlCaseType = Utils.castView(view, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    rlCaseTypeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTypeSelect();
      }
    });
  }

  @Override
  public void unbind() {
    MyContactNoticeActivity target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;

    // Removes the listener so the view no longer reaches the activity through it.
    rlCaseTypeView.setOnClickListener(null);
    rlCaseTypeView = null;
  }
}
