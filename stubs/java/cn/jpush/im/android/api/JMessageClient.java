// Stand-in for JMessage's JMessageClient: no IM server is reached. Users, groups, conversations
// and sent messages live in an in-process store (model.ImStore), so what the app reads back is
// what it put there. Callbacks answer on the main thread, as the SDK does. A group id the app
// names that the store has not seen (ids come from the app's backend) is taken as an existing
// group with the logged-in user as member.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import cn.jpush.im.android.api.callback.BasicCallback;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

public class JMessageClient {
    /** Error codes of the SDK used here. */
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_NO_SUCH_GROUP = 898002;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean debug;

    public static void setDebugMode(boolean enable) { debug = enable; }

    public static void init(Context context) { }

    public static void login(String userName, String password, final BasicCallback callback) {
        answer(callback, ImStore.login(userName, password));
    }

    public static void logout() { ImStore.logout(); }

    /** A copy of the logged-in user, or null: a change to it is kept only through updateMyInfo. */
    public static UserInfo getMyInfo() {
        UserInfo me = ImStore.me();
        return me == null ? null : new UserInfo(me.getUserName(), me.getNickname());
    }

    /** Keeps info's nickname (the one field of the stand-in) on the logged-in user, whom sent messages and chats name. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = ImStore.me();
        if (me != null) me.setNickname(info.getNickname());
        answer(callback, me == null ? ERR_NOT_LOGGED_IN : 0);
    }

    public static void createGroup(String name, String desc, final CreateGroupCallback callback) {
        if (ImStore.me() == null) {
            post(new Runnable() { @Override public void run() { callback.gotResult(ERR_NOT_LOGGED_IN, "user not login", 0); } });
            return;
        }
        final GroupInfo g = ImStore.createGroup(name);
        post(new Runnable() { @Override public void run() { callback.gotResult(0, "Success", g.getGroupID()); } });
    }

    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        GroupInfo g = ImStore.group(groupId, false);
        if (g != null) ImStore.addMembers(g, userNames);
        answer(callback, g == null ? ERR_NO_SUCH_GROUP : 0);
    }

    /** The ids of the groups the logged-in user belongs to. */
    public static void getGroupIDList(final GetGroupIDListCallback callback) {
        final boolean in = ImStore.me() != null;
        final List<Long> ids = ImStore.myGroupIds();
        post(new Runnable() {
            @Override public void run() {
                if (in) callback.gotResult(0, "Success", ids);
                else callback.gotResult(ERR_NOT_LOGGED_IN, "user not login", null);
            }
        });
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo g = ImStore.group(groupId, false);
        post(new Runnable() {
            @Override public void run() {
                if (g != null) callback.gotResult(0, "Success", g);
                else callback.gotResult(ERR_NO_SUCH_GROUP, "group not exist", null);
            }
        });
    }

    public static Conversation getGroupConversation(long groupId) {
        return ImStore.conversation(ConversationType.group, String.valueOf(groupId), false);
    }

    public static Conversation getSingleConversation(String userName) {
        return ImStore.conversation(ConversationType.single, userName, false);
    }

    public static List<Conversation> getConversationList() { return ImStore.conversations(); }

    /** Stores the message in its conversation and answers its send-complete callback. */
    public static void sendMessage(Message message) {
        int status = ImStore.send(message);
        if (debug) Log.d("JMessage", "send " + message.getId() + " -> " + status);
        answer(message.getSendCallbackForStandIn(), status);
    }

    private static void answer(final BasicCallback callback, final int status) {
        if (callback == null) return;
        post(new Runnable() {
            @Override public void run() { callback.gotResult(status, status == 0 ? "Success" : "error " + status); }
        });
    }

    private static void post(Runnable r) { MAIN.post(r); }
}
