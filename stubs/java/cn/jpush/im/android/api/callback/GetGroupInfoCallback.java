// Stand-in for JMessage's GetGroupInfoCallback: the answer of the in-process IM store (status 0 = success).
package cn.jpush.im.android.api.callback;

public abstract class GetGroupInfoCallback {
    public abstract void gotResult(int status, String desc, cn.jpush.im.android.api.model.GroupInfo groupInfo);
}
