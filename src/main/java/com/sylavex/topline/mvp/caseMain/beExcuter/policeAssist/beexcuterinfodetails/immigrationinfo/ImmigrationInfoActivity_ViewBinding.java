/*
 * Connects ImmigrationInfoActivity's bound fields to views found under a root view and routes
 * clicks on tv_look to the activity's tv_look method; unbind reverses all of it. The constructor
 * must run after the activity's layout is set, since every lookup is required.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmigrationInfoActivity_ViewBinding implements Unbinder {
  private ImmigrationInfoActivity target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View view7f090cae;

  public ImmigrationInfoActivity_ViewBinding(ImmigrationInfoActivity target) {
    // Searches the whole window by using the decor view as root.
    this(target, target.getWindow().getDecorView());
  }

  public ImmigrationInfoActivity_ViewBinding(final ImmigrationInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_idcard_number = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tv_idcard_number'", TextView.class);
    target.tv_feedback_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab1, "field 'tv_feedback_tab1'", TextView.class);
    target.tv_feedback_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab2, "field 'tv_feedback_tab2'", TextView.class);
    target.tv_feedback_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab3, "field 'tv_feedback_tab3'", TextView.class);
    target.tv_feedback_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tab4, "field 'tv_feedback_tab4'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_feedback_tab, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'tv_look'");
    view7f090cae = view;
    // The debouncing listener suppresses rapid repeated clicks, so tv_look runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_look();
      }
    });
  }

  @Override
  public void unbind() {
    ImmigrationInfoActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_name = null;
    target.tv_idcard_number = null;
    target.tv_feedback_tab1 = null;
    target.tv_feedback_tab2 = null;
    target.tv_feedback_tab3 = null;
    target.tv_feedback_tab4 = null;
    target.listView = null;
    target.rootLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f090cae.setOnClickListener(null);
    view7f090cae = null;
  }
}
