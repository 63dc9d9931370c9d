/*
 * Fills StageWaringFragment's list and empty_view fields from the fragment's root view by ID,
 * throwing if either is missing or mistyped, and nulls them in unbind.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class StageWaringFragment_ViewBinding implements Unbinder {
  private StageWaringFragment target;

  @UiThread
  public StageWaringFragment_ViewBinding(StageWaringFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageWaringFragment target = this.target;
    // Unbind works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.empty_view = null;
  }
}
