// Stand-in for JMessage's CreateGroupCallback: the answer of the in-process IM store (status 0 = success).
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int status, String desc, long groupId);
}
