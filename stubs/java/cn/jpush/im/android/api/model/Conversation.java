// Stand-in for JMessage's Conversation: a conversation of the in-process IM store (see ImStore),
// holding the messages the app sent in it. A single conversation is one for its two users: its
// target is the other user of whoever is signed in.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    private final ConversationType type;
    private final String targetId;
    private final String creator;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();

    Conversation(ConversationType type, String targetId, String creator, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.creator = creator;
        this.targetInfo = targetInfo;
    }

    public static Conversation createGroupConversation(long groupId) {
        return ImStore.conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    public static Conversation createSingleConversation(String userName) {
        return ImStore.conversation(ConversationType.single, userName, true);
    }

    public ConversationType getType() { return type; }
    public String getTargetId() {
        UserInfo me = ImStore.me();
        return type == ConversationType.single && me != null && me.getUserName().equals(targetId) ? creator : targetId;
    }

    /** A GroupInfo for a group conversation, a UserInfo for a single one. */
    public Object getTargetInfo() { return type == ConversationType.group ? targetInfo : ImStore.user(getTargetId()); }

    /** The group name (or id) or the peer's display name. */
    public String getTitle() {
        if (targetInfo instanceof GroupInfo) {
            String n = ((GroupInfo) targetInfo).getGroupName();
            return n == null || n.isEmpty() ? targetId : n;
        }
        return ((UserInfo) getTargetInfo()).getDisplayName();
    }

    public Message createSendMessage(MessageContent content) { return ImStore.newMessage(this, content); }

    public Message createSendTextMessage(String text) { return createSendMessage(new TextContent(text)); }

    public synchronized List<Message> getAllMessage() { return new ArrayList<>(messages); }

    public boolean resetUnreadCount() { return true; }

    synchronized void add(Message m) { messages.add(m); }

    /** Whether the user is one of a single conversation's two, or a member of the group. */
    boolean of(String userName) {
        return targetInfo instanceof GroupInfo ? ((GroupInfo) targetInfo).getGroupMemberInfo(userName) != null
                : userName.equals(targetId) || userName.equals(creator);
    }
}
