/*
 * Binds the activity's list and empty-view fields by looking up their ids in a view, defaulting to
 * the window's decor view, and fails if either is missing or of another type. unbind nulls both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class OtherPerformCluesActivity_ViewBinding implements Unbinder {
  private OtherPerformCluesActivity target;

  public OtherPerformCluesActivity_ViewBinding(OtherPerformCluesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherPerformCluesActivity_ViewBinding(OtherPerformCluesActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherPerformCluesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;
  }
}
