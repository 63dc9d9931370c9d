/*
 * Connects BeExcuterListActivity's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required id and installs debouncing
 * listeners that call tv_add_reward and tv_look_reward. It keeps the two clickable views so unbind
 * can detach their listeners and null the same fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class BeExcuterListActivity_ViewBinding implements Unbinder {
  private BeExcuterListActivity target;

  private View tvAddRewardView;

  private View tvLookRewardView;

  public BeExcuterListActivity_ViewBinding(BeExcuterListActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BeExcuterListActivity_ViewBinding(final BeExcuterListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the string names the
    // field in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_be_excute, "field 'mListView'", ListView.class);
    target.ll_reward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
    target.grid_notic = Utils.findRequiredView(source, R.id.grid_notic, "field 'grid_notic'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_reward, "method 'tv_add_reward'");
    tvAddRewardView = view;
    // Debouncing listeners suppress rapid duplicate taps on the reward buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_reward();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_reward, "method 'tv_look_reward'");
    tvLookRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_look_reward();
      }
    });
  }

  @Override
  public void unbind() {
    BeExcuterListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.empty_view = null;
    target.mListView = null;
    target.ll_reward = null;
    target.grid_notic = null;

    // Removing the listeners stops these views from holding references back to the activity.
    tvAddRewardView.setOnClickListener(null);
    tvAddRewardView = null;
    tvLookRewardView.setOnClickListener(null);
    tvLookRewardView = null;
  }
}
