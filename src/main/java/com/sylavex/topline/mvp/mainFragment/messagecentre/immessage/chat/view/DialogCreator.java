/*
 * Builds the dialogs used by the chat screens. The forward dialog looks up or creates the JMessage
 * conversation when the user confirms, sends a text message, and then finishes the calling
 * activity.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;

import com.sylavex.topline.utils.CustomToast;

/**
 * IM 界面用的对话框：加载中、转发确认。
 */
public class DialogCreator {

    /**
     * Not cancelable by back or outside touch. The caller must show and dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 转发确认：确定后把 text 以文字消息发到群（groupInfo）或单聊（userName）。
     */
    public static Dialog createForwardMsg(final Activity context, int width, boolean isSingle, final String userName,
                                          final GroupInfo groupInfo, String name, final String text, final String avatarPath) {
        // The dialog is shown here and also returned.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle("发送给：" + name)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, w) -> {
                    // A non-null groupInfo always picks the group path, whatever isSingle says. A
                    // missing conversation is created before sending.
                    Conversation conv = groupInfo != null ? JMessageClient.getGroupConversation(groupInfo.getGroupID())
                            : JMessageClient.getSingleConversation(userName);
                    if (conv == null) {
                        conv = groupInfo != null ? Conversation.createGroupConversation(groupInfo.getGroupID())
                                : Conversation.createSingleConversation(userName);
                    }
                    // An empty text falls back to ForwardMsgActivity's forward text, and to "" for
                    // any other activity.
                    String body = !android.text.TextUtils.isEmpty(text) ? text
                            : context instanceof com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity
                            ? ((com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity) context).getForwardText() : "";
                    Message m = conv.createSendTextMessage(body);
                    // Sending is not awaited. The toast and finish happen right away.
                    JMessageClient.sendMessage(m);
                    CustomToast.showToast("已发送");
                    context.finish();
                })
                .create();
        dialog.show();
        return dialog;
    }
}
