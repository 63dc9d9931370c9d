/*
 * Links the activity's annotated fields and click handler to views found under a root view, and
 * undoes that link on unbind. The constructor looks up each view by id, stores it on the activity
 * and keeps the two clickable views so unbind can detach their listeners; unbind may run only
 * once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ComandLineNoticChatActivity_ViewBinding implements Unbinder {
  private ComandLineNoticChatActivity target;

  private View view2131297595;

  private View view2131297596;

  public ComandLineNoticChatActivity_ViewBinding(ComandLineNoticChatActivity target) {
    // Uses the window's decor view as the lookup root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ComandLineNoticChatActivity_ViewBinding(final ComandLineNoticChatActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommandContent = Utils.findRequiredViewAsType(source, R.id.tv_command_content, "field 'tvCommandContent'", TextView.class);
    // findRequiredView throws when the id is not in the layout, naming the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.lay_command_accept, "field 'layCommandAccept' and method 'onViewClicked'");
    target.layCommandAccept = Utils.castView(view, R.id.lay_command_accept, "field 'layCommandAccept'", LinearLayout.class);
    view2131297595 = view;
    // Both buttons route to the single onViewClicked, which tells them apart by view id; the
    // debouncing listener ignores a tap arriving right after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_command_deny, "field 'layCommandDeny' and method 'onViewClicked'");
    target.layCommandDeny = Utils.castView(view, R.id.lay_command_deny, "field 'layCommandDeny'", LinearLayout.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ComandLineNoticChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommandContent = null;
    target.layCommandAccept = null;
    target.layCommandDeny = null;

    // Clearing the listeners drops their reference to the activity, and nulling the stored views
    // lets the layout be collected.
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
