// Stand-in for JMessage's GetAvatarBitmapCallback: the answer of the in-process IM store (status 0 = success).
package cn.jpush.im.android.api.callback;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int status, String desc, android.graphics.Bitmap bitmap);
}
