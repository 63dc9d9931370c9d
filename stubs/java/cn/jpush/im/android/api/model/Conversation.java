// Stand-in for JMessage's Conversation: a conversation of the in-process IM store (see ImStore),
// holding the messages the app sent in it.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    private final ConversationType type;
    private final String targetId;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();

    Conversation(ConversationType type, String targetId, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetInfo = targetInfo;
    }

    public static Conversation createGroupConversation(long groupId) {
        return ImStore.conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    public static Conversation createSingleConversation(String userName) {
        return ImStore.conversation(ConversationType.single, userName, true);
    }

    public ConversationType getType() { return type; }
    public String getTargetId() { return targetId; }

    /** A GroupInfo for a group conversation, a UserInfo for a single one. */
    public Object getTargetInfo() { return targetInfo; }

    /** The group name (or id) or the peer's display name. */
    public String getTitle() {
        if (targetInfo instanceof GroupInfo) {
            String n = ((GroupInfo) targetInfo).getGroupName();
            return n == null || n.isEmpty() ? targetId : n;
        }
        return ((UserInfo) targetInfo).getDisplayName();
    }

    public Message createSendMessage(MessageContent content) { return ImStore.newMessage(this, content); }

    public Message createSendTextMessage(String text) { return createSendMessage(new TextContent(text)); }

    public synchronized List<Message> getAllMessage() { return new ArrayList<>(messages); }

    public boolean resetUnreadCount() { return true; }

    synchronized void add(Message m) { messages.add(m); }
}
