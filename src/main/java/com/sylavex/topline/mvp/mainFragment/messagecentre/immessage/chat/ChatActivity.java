/*
 * Opens a JMessage conversation from intent extras and shows it as a simple text list. onCreate
 * picks a group conversation when fromGroup is true and a single one otherwise, creating it if
 * none exists. It then wires the list adapter and the keyboard's send listener. send creates and
 * sends a text message, and refresh rebuilds the lines list from every message in the
 * conversation, so each call redraws the whole history.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.DropDownListView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.XhsEmoticonsKeyBoard;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 聊天（JMessage）：单聊 extras targetId（对方账号）、conv_title；群聊 groupId、fromGroup。
 * 标题栏显示 conv_title 并可返回；显示会话里的消息，输入栏发送文字消息。
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @BindView(R.id.top_view)
    TopViewLayout topView;

    private Conversation conversation;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        topView.setTitle(getIntent().getStringExtra("conv_title"));
        topView.setFinishActivity(this);
        // Only warns; the screen still opens and the conversation lookups below run without a
        // logged-in user.
        if (JMessageClient.getMyInfo() == null) {
            CustomToast.showToast("即时通讯未登录");
        }
        if (getIntent().getBooleanExtra("fromGroup", false)) {
            // Defaults to 0 when the extra is missing, and that id is then looked up or created
            // like any other.
            long groupId = getIntent().getLongExtra("groupId", 0);
            conversation = JMessageClient.getGroupConversation(groupId);
            if (conversation == null) {
                conversation = Conversation.createGroupConversation(groupId);
            }
        } else {
            String targetId = getIntent().getStringExtra("targetId");
            conversation = JMessageClient.getSingleConversation(targetId);
            if (conversation == null) {
                // Creating on a miss means a brand-new chat still has a conversation to send into.
                conversation = Conversation.createSingleConversation(targetId);
            }
        }
        // The adapter wraps the same lines list that refresh clears and refills, so the adapter
        // must exist before refresh is first called.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        lvChat.setAdapter(adapter);
        ekBar.setOnSendListener(this::send);
        refresh();
        if (conversation != null) {
            // Clears the unread count after the history has been drawn.
            conversation.resetUnreadCount();
        }
    }

    private void send(String text) {
        if (conversation == null) {
            CustomToast.showToast("会话不存在");
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new cn.jpush.im.android.api.callback.BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status != 0) {
                    CustomToast.showToast("发送失败：" + desc);
                }
                // Runs again on completion so the list is rebuilt once the send finishes, whether
                // or not it succeeded.
                refresh();
            }
        });
        JMessageClient.sendMessage(message);
        // Redraws right away as well, before the callback arrives.
        refresh();
    }

    private void refresh() {
        lines.clear();
        if (conversation != null) {
            for (Message m : conversation.getAllMessage()) {
                UserInfo from = m.getFromUser();
                // A message without a sender shows an empty name before the colon, e.g. "：hello".
                String who = from == null ? "" : from.getDisplayName();
                // Non-text content such as an image shows a fixed placeholder instead of its data.
                String text = m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText() : "[消息]";
                lines.add(who + "：" + text);
            }
        }
        adapter.notifyDataSetChanged();
        lvChat.scrollToBottom();
    }
}
