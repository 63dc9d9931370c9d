// Stand-in for JPush's NotificationMessage (a notification handed to the onNotifyMessage* callbacks).
package cn.jpush.android.api;

/**
 * Five fields only; JPush's class has more, such as appkey.
 */
public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", msgId='" + msgId + "', notificationTitle='"
                + notificationTitle + "', notificationContent='" + notificationContent + "', notificationExtras='"
                + notificationExtras + "'}";
    }
}
