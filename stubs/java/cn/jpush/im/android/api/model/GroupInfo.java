// Stand-in for JMessage's GroupInfo: a group of the in-process IM store (no avatars are kept).
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class GroupInfo {
    private final long groupID;
    private String groupName;
    private final List<UserInfo> members = new ArrayList<>();

    public GroupInfo(long groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public long getGroupID() { return groupID; }
    public String getGroupName() { return groupName; }
    public List<UserInfo> getGroupMembers() { return new ArrayList<>(members); }

    public UserInfo getGroupMemberInfo(String userName) {
        for (UserInfo u : members) if (u.getUserName().equals(userName)) return u;
        return null;
    }

    /** Answers "no avatar" (status 1) on the main thread: the store keeps no pictures. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.gotResult(1, "group has no avatar", null); }
        });
    }

    void addMember(UserInfo user) {
        if (getGroupMemberInfo(user.getUserName()) == null) members.add(user);
    }
}
