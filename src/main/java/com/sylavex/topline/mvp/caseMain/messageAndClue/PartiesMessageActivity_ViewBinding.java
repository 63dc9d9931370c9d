/*
 * Connects PartiesMessageActivity to its layout: the constructor finds the list, top bar, case
 * name and empty text views under a root view and stores them in the activity's fields, and routes
 * clicks on imageView to caseinfo. unbind clears those fields and the click listener, and may be
 * called only once.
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

public class PartiesMessageActivity_ViewBinding implements Unbinder {
  private PartiesMessageActivity target;

  private View view7f0903ba;

  public PartiesMessageActivity_ViewBinding(PartiesMessageActivity target) {
    // Uses the activity's decor view as the root, so every view id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PartiesMessageActivity_ViewBinding(final PartiesMessageActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail when a view is missing or has the wrong type, naming the field
    // in the message.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "method 'caseinfo'");
    view7f0903ba = view;
    // DebouncingOnClickListener drops a second click that arrives too soon, so caseinfo does not
    // open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseinfo();
      }
    });
  }

  @Override
  public void unbind() {
    PartiesMessageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.case_name = null;
    target.empty_view = null;

    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
  }
}
