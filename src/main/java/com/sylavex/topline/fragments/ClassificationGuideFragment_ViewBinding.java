/*
 * Binds the fragment's list field to the inflated view and sets it back to null on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ClassificationGuideFragment_ViewBinding implements Unbinder {
  private ClassificationGuideFragment target;

  public ClassificationGuideFragment_ViewBinding(ClassificationGuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view has no R.id.list or it is not a ListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ClassificationGuideFragment target = this.target;
    // The target is set to null below, so this check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
