// Stand-in for JPush's JPushMessageReceiver: a BroadcastReceiver that turns a delivered intent
// into the callback the app overrides, as the host SDK does. No push server exists here; a
// delivery is a broadcast to the app's package (declare the subclass in the manifest with an
// intent-filter holding these actions):
//
//   action (JPushInterface.ACTION_*)                       extras (JPushInterface.EXTRA_*)            -> callback
//   cn.jpush.android.intent.MESSAGE_RECEIVED              MESSAGE, TITLE, EXTRA, CONTENT_TYPE, MSG_ID -> onMessage(CustomMessage)
//   cn.jpush.android.intent.NOTIFICATION_RECEIVED         NOTIFICATION_ID (int), NOTIFICATION_CONTENT_TITLE,
//                                                         ALERT (content), EXTRA, MSG_ID               -> onNotifyMessageArrived
//   cn.jpush.android.intent.NOTIFICATION_OPENED           same as above                                -> onNotifyMessageOpened
//   cn.jpush.android.intent.NOTIFICATION_DISMISSED        same as above                                -> onNotifyMessageDismiss
//   cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION     cn.jpush.android.NOTIFIACATION_ACTION_EXTRA  -> onMultiActionClicked(intent)
//   cn.jpush.android.intent.REGISTRATION                  REGISTRATION_ID                              -> onRegister
//   cn.jpush.android.intent.CONNECTION                    CONNECTION_CHANGE (boolean)                  -> onConnected
//   cn.jpush.android.intent.ALIAS_RESULT                  ALIAS, SEQUENCE (int), ERROR_CODE (int)      -> onAliasOperatorResult
//   cn.jpush.android.intent.COMMAND_RESULT                CMD (int), ERROR_CODE (int), CMD_MSG         -> onCommandResult
//
// e.g. a custom message: sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
//          .setPackage(pkg).putExtra(JPushInterface.EXTRA_MESSAGE, "{\"source\":28,...}"))
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Dispatches only nine callbacks; JPush's receiver also declares onTagOperatorResult and
 * onMobileNumberOperatorResult, which this stub never calls.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        switch (action) {
            case JPushInterface.ACTION_MESSAGE_RECEIVED: {
                CustomMessage m = new CustomMessage();
                m.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                m.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                m.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
                m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onMessage(context, m);
                break;
            }
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(context, intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(context, intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(context, intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.ACTION_CONNECTION_CHANGE:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case JPushInterface.ACTION_ALIAS_RESULT:
                onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                        intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                        intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
                break;
            case JPushInterface.ACTION_COMMAND_RESULT: {
                CmdMessage c = new CmdMessage();
                c.cmd = intent.getIntExtra(JPushInterface.EXTRA_CMD, 0);
                c.errorCode = intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0);
                c.msg = intent.getStringExtra(JPushInterface.EXTRA_CMD_MSG);
                onCommandResult(context, c);
                break;
            }
            default:
                break;
        }
    }

    private static NotificationMessage notification(Context context, Intent intent) {
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        n.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        n.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        n.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        n.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return n;
    }

    public void onMessage(Context context, CustomMessage customMessage) { }
    public void onNotifyMessageArrived(Context context, NotificationMessage message) { }
    public void onNotifyMessageOpened(Context context, NotificationMessage message) { }
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) { }
    public void onMultiActionClicked(Context context, Intent intent) { }
    public void onRegister(Context context, String registrationId) { }
    public void onConnected(Context context, boolean isConnected) { }
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) { }
    public void onCommandResult(Context context, CmdMessage cmdMessage) { }
}
