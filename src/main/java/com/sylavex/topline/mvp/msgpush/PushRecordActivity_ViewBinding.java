/*
 * Binds three views of a PushRecordActivity to its fields and later clears them. The constructors
 * look each id up under a root view, which defaults to the activity window's decor view. unbind
 * sets the same three fields to null so the activity no longer holds the views.
 */
package com.sylavex.topline.mvp.msgpush;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PushRecordActivity_ViewBinding implements Unbinder {
  private PushRecordActivity target;

  @UiThread
  public PushRecordActivity_ViewBinding(PushRecordActivity target) {
    // The decor view is the root, so an id anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushRecordActivity_ViewBinding(PushRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not the given class; the quoted field
    // name goes into that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.pushRecordRecycleview = Utils.findRequiredViewAsType(source, R.id.push_record_recycleview, "field 'pushRecordRecycleview'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushRecordActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.pushRecordRecycleview = null;
    target.empty_view = null;
  }
}
