// Part of the JMessage IM stand-in (no such class in the SDK): the in-process store behind
// JMessageClient, Conversation and GroupInfo. It holds the users that logged in, the groups and
// conversations the app created and the messages it sent; it lives as long as the process.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public final class ImStore {
    static final Map<String, UserInfo> users = new LinkedHashMap<>();
    static final Map<String, String> passwords = new LinkedHashMap<>();
    static final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    static UserInfo me;
    private static long nextGroupId = 10000001L;

    private ImStore() { }

    /** 0 on success, 801004 for a wrong password of a known user, 801003 for an empty name. */
    public static synchronized int login(String userName, String password) {
        if (userName == null || userName.isEmpty()) return 801003;
        String known = passwords.get(userName);
        if (known != null && !known.equals(password)) return 801004;
        passwords.put(userName, password);
        me = user(userName);
        return 0;
    }

    public static synchronized void logout() { me = null; }

    public static synchronized UserInfo me() { return me; }

    public static synchronized UserInfo user(String userName) {
        UserInfo u = users.get(userName);
        if (u == null) {
            u = new UserInfo(userName, null);
            users.put(userName, u);
        }
        return u;
    }

    public static synchronized GroupInfo createGroup(String name) {
        GroupInfo g = new GroupInfo(nextGroupId++, name);
        if (me != null) g.addMember(me);
        groups.put(g.getGroupID(), g);
        return g;
    }

    /** The group, taken as existing (with the logged-in user as member) if the app names a new id. */
    public static synchronized GroupInfo group(long groupId, boolean create) {
        GroupInfo g = groups.get(groupId);
        if (g == null && create) {
            g = new GroupInfo(groupId, null);
            if (me != null) g.addMember(me);
            groups.put(groupId, g);
        }
        return g;
    }

    public static synchronized void addMembers(GroupInfo g, List<String> userNames) {
        for (String n : userNames) g.addMember(user(n));
    }

    public static synchronized List<Long> myGroupIds() {
        List<Long> ids = new ArrayList<>();
        for (GroupInfo g : groups.values())
            if (me != null && g.getGroupMemberInfo(me.getUserName()) != null) ids.add(g.getGroupID());
        return ids;
    }

    /** A group's conversation, or the signed-in user's single conversation with targetId (one for both users). */
    public static synchronized Conversation conversation(ConversationType type, String targetId, boolean create) {
        String mine = me == null ? "" : me.getUserName();
        String key = type == ConversationType.group ? "group:" + targetId
                : "single:" + (mine.compareTo(String.valueOf(targetId)) < 0 ? mine + ":" + targetId : targetId + ":" + mine);
        Conversation c = conversations.get(key);
        if (c == null && create) {
            Object target = type == ConversationType.group ? group(Long.parseLong(targetId), true) : user(targetId);
            c = new Conversation(type, targetId, mine, target);
            conversations.put(key, c);
        }
        return c;
    }

    /** The signed-in user's conversations. */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> l = new ArrayList<>();
        for (Conversation c : conversations.values())
            if (me != null && c.of(me.getUserName())) l.add(c);
        return l;
    }

    static synchronized Message newMessage(Conversation c, MessageContent content) {
        return new Message(c, me, content);
    }

    /** Stores a sent message in its conversation; 871300 when nobody is logged in. */
    public static synchronized int send(Message m) {
        if (me == null) return JMessageClient.ERR_NOT_LOGGED_IN;
        m.conversation().add(m);
        m.markSent();
        return 0;
    }

    /** Forgets everything (for a fresh start, e.g. between tests). */
    public static synchronized void reset() {
        users.clear();
        passwords.clear();
        groups.clear();
        conversations.clear();
        me = null;
    }
}
