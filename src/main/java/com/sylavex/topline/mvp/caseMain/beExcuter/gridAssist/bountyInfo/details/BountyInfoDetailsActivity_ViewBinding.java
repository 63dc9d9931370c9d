/*
 * Binds the reward detail activity's widgets and two click handlers to the activity, then releases
 * them on unbind. The constructor looks up every widget by id, stores each in the activity's
 * fields, and wires tv_close_bounty and ll_bounty_info to the activity methods of the same name.
 * The two clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners. Construct it after the activity's layout is inflated and call unbind once,
 * after which the activity's view fields are null.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class BountyInfoDetailsActivity_ViewBinding implements Unbinder {
  private BountyInfoDetailsActivity target;

  private View view7f090b6e;

  private View view7f0905d6;

  /**
   * The one-argument form uses the window's decor view as the lookup root, so it needs a content
   * view to be set already.
   */
  public BountyInfoDetailsActivity_ViewBinding(BountyInfoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BountyInfoDetailsActivity_ViewBinding(final BountyInfoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_base_info = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'll_base_info'", LinearLayout.class);
    target.iv_up_down = Utils.findRequiredViewAsType(source, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
    target.lv_grid = Utils.findRequiredViewAsType(source, R.id.lv_grid, "field 'lv_grid'", MyListView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.lv_feedback_bounty_info, "field 'myListView'", MyListView.class);
    target.bounty_1 = Utils.findRequiredViewAsType(source, R.id.bounty_1, "field 'bounty_1'", TextView.class);
    target.bounty_type_1 = Utils.findRequiredViewAsType(source, R.id.bounty_type_1, "field 'bounty_type_1'", TextView.class);
    target.bounty_2 = Utils.findRequiredViewAsType(source, R.id.bounty_2, "field 'bounty_2'", TextView.class);
    target.bounty_type_2 = Utils.findRequiredViewAsType(source, R.id.bounty_type_2, "field 'bounty_type_2'", TextView.class);
    target.bounty_3 = Utils.findRequiredViewAsType(source, R.id.bounty_3, "field 'bounty_3'", TextView.class);
    target.bounty_type_3 = Utils.findRequiredViewAsType(source, R.id.bounty_type_3, "field 'bounty_type_3'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_close_bounty, "field 'tv_close_bounty' and method 'tv_close_bounty'");
    target.tv_close_bounty = Utils.castView(view, R.id.tv_close_bounty, "field 'tv_close_bounty'", TextView.class);
    // The view is retained here only so unbind can remove this listener.
    view7f090b6e = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first is handled, so a
    // quick double tap calls tv_close_bounty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_close_bounty();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recyclerView'", RecyclerView.class);
    // This view only gets a listener and is never stored on the activity, so its only reference is
    // view7f0905d6.
    view = Utils.findRequiredView(source, R.id.ll_bounty_info, "method 'll_bounty_info'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_bounty_info();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are reset, so a second call hits the guard and throws
    // instead of resetting twice.
    BountyInfoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_ah = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.tv_amount = null;
    target.ll_base_info = null;
    target.iv_up_down = null;
    target.lv_grid = null;
    target.myListView = null;
    target.bounty_1 = null;
    target.bounty_type_1 = null;
    target.bounty_2 = null;
    target.bounty_type_2 = null;
    target.bounty_3 = null;
    target.bounty_type_3 = null;
    target.tv_validity = null;
    target.tv_close_bounty = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    view7f090b6e.setOnClickListener(null);
    view7f090b6e = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
  }
}
