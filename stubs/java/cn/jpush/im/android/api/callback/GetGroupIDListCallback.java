// Stand-in for JMessage's GetGroupIDListCallback: the answer of the in-process IM store (status 0 = success).
package cn.jpush.im.android.api.callback;

public abstract class GetGroupIDListCallback {
    public abstract void gotResult(int status, String desc, java.util.List<Long> groupIds);
}
