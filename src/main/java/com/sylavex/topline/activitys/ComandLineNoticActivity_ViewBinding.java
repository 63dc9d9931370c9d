/*
 * Assigns the invitation text and the accept and deny layouts to the activity's fields. Clicks on
 * both layouts are debounced and go to the activity's single onViewClicked, which tells them apart
 * by view id. The two clickable views are kept in viewSource and viewSource1 so unbind can remove
 * their listeners. unbind then clears the fields and throws if called a second time.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ComandLineNoticActivity_ViewBinding implements Unbinder {
  private ComandLineNoticActivity target;

  private View viewSource;

  private View viewSource1;

  public ComandLineNoticActivity_ViewBinding(ComandLineNoticActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComandLineNoticActivity_ViewBinding(final ComandLineNoticActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommandContent = Utils.findRequiredViewAsType(source, R.id.tv_command_content, "field 'tvCommandContent'", TextView.class);
    // Fetched once and used both for the field and for the listener; the description string names
    // both, so a lookup failure reports each use.
    view = Utils.findRequiredView(source, R.id.lay_command_accept, "field 'layCommandAccept' and method 'onViewClicked'");
    target.layCommandAccept = Utils.castView(view, R.id.lay_command_accept, "field 'layCommandAccept'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_command_deny, "field 'layCommandDeny' and method 'onViewClicked'");
    target.layCommandDeny = Utils.castView(view, R.id.lay_command_deny, "field 'layCommandDeny'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComandLineNoticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommandContent = null;
    target.layCommandAccept = null;
    target.layCommandDeny = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
