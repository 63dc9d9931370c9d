/*
 * Connects BeExcuterActivity's six annotated fields to their views. The constructor looks up each
 * view by id under a root view, and unbind clears the same fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class BeExcuterActivity_ViewBinding implements Unbinder {
  private BeExcuterActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public BeExcuterActivity_ViewBinding(BeExcuterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeExcuterActivity_ViewBinding(BeExcuterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, so a
    // layout missing any of these ids fails at bind time.
    target.topViewLayout = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topViewLayout'", TopViewLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_be_excute, "field 'mListView'", ListView.class);
    target.mPropertyListView = Utils.findRequiredViewAsType(source, R.id.lv_property, "field 'mPropertyListView'", ListView.class);
    target.mPropertyTv = Utils.findRequiredViewAsType(source, R.id.tv_property_list, "field 'mPropertyTv'", TextView.class);
    target.ahTV = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'ahTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BeExcuterActivity target = this.target;
    // A second call to unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewLayout = null;
    target.empty_view = null;
    target.mListView = null;
    target.mPropertyListView = null;
    target.mPropertyTv = null;
    target.ahTV = null;
  }
}
