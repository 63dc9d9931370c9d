// Stand-in for JMessage's Message: a message kept in a conversation of the in-process IM store.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.callback.BasicCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * Has no status or server id; JMessage's Message also offers getStatus and getServerMessageId,
 * which this stub lacks.
 */
public class Message {
    private static int nextId = 1;
    private final int id;
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final long createTime;
    private boolean sent;
    private BasicCallback sendCallback;

    Message(Conversation conversation, UserInfo fromUser, MessageContent content) {
        synchronized (Message.class) { id = nextId++; }
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() { return id; }
    public MessageContent getContent() { return content; }
    public UserInfo getFromUser() { return fromUser; }
    public ConversationType getTargetType() { return conversation.getType(); }
    public String getTargetID() { return conversation.getTargetId(); }
    public long getCreateTime() { return createTime; }
    /** True once JMessageClient.sendMessage has stored it. */
    public boolean isSent() { return sent; }

    public void setOnSendCompleteCallback(BasicCallback callback) { this.sendCallback = callback; }

    Conversation conversation() { return conversation; }
    /** Stand-in internal: the callback JMessageClient.sendMessage answers. */
    public BasicCallback getSendCallbackForStandIn() { return sendCallback; }
    void markSent() { sent = true; }
}
