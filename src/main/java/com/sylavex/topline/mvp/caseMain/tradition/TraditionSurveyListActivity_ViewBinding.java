/*
 * Binds the list screen's top bar, empty label and add button by id, and routes clicks on the
 * button to the activity's add method. The button view is kept in a field so that unbind can
 * detach its listener, and unbind throws if it is called twice.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class TraditionSurveyListActivity_ViewBinding implements Unbinder {
  private TraditionSurveyListActivity target;

  private View btnAddDireView;

  public TraditionSurveyListActivity_ViewBinding(TraditionSurveyListActivity target) {
    // Uses the decor view as the search root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public TraditionSurveyListActivity_ViewBinding(final TraditionSurveyListActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'add'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    btnAddDireView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    TraditionSurveyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.emptyView = null;
    target.btnAddDire = null;

    // Removing the listener drops the button's reference to target.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
  }
}
