/*
 * Binds PerformCluesActivity's list, empty_view, case_name and topview fields to views looked up
 * by id. Clicks on the imageView view go to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and calling it a second time throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PerformCluesActivity_ViewBinding implements Unbinder {
  private PerformCluesActivity target;

  private View view2131297210;

  /**
   * Looks views up under the activity's decor view, so it must run after setContentView.
   */
  public PerformCluesActivity_ViewBinding(PerformCluesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformCluesActivity_ViewBinding(final PerformCluesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // instead of leaving the field null.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    // Keeps the clicked view so unbind can remove its listener.
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PerformCluesActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;
    target.case_name = null;
    target.topview = null;

    view2131297210.setOnClickListener(null);
    view2131297210 = null;
  }
}
