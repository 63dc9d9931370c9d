// Stand-in for JMessage's UserInfo: a user of the in-process IM store (no avatars are kept).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    /** The fields JMessageClient.updateMyInfo takes (the SDK has more). */
    public enum Field { nickname }

    private final String userName;
    private String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() { return userName; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    /** The nickname when there is one, else the user name. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    /** No avatar files exist in the stand-in store. */
    public File getAvatarFile() { return null; }
}
