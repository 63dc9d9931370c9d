/*
 * Butter Knife binding for ChatActivity: the constructor finds the chat list, emoticon keyboard
 * and top bar in a view tree and stores them in the activity's fields, and unbind clears them. The
 * one-argument constructor uses the window decor view as the root, so the content view must
 * already be set.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.DropDownListView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.XhsEmoticonsKeyBoard;
import com.sylavex.topline.view.TopViewLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);

    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);

  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // Nulling the fields drops the activity's references to the bound views after unbinding.
    target.lvChat = null;

    target.ekBar = null;

    target.topView = null;

  }
}
