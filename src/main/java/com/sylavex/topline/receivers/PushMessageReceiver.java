/*
 * Receives JPush callbacks and turns custom push messages into app actions. onMessage hands the
 * raw string to parData, which parses it into a TheGetMessageBean and switches on its numeric
 * source. A few sources become EventBus posts; every other source goes to dealWithNotice, which
 * parses the notice payload into beans and opens one activity per item. The connection and alias
 * callbacks post sticky ReconnectBean events, some of them after a delay. The notification helpers
 * wrap an intent in a PendingIntent and post it, with ids cycling through a fixed range kept in
 * static fields that all instances share.
 */
package com.sylavex.topline.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ComandLineNoticActivity;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.activitys.SitePositionActivity;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.events.BannerEvent;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo.NeedApproveInfoActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PerformCluesActivity;
import com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessageBoxActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.bean.MessageInfoEvent;
import com.sylavex.topline.mvp.mainService.AssistNoticBean;
import com.sylavex.topline.mvp.mainService.CommandBean;
import com.sylavex.topline.mvp.mainService.CooNotice;
import com.sylavex.topline.mvp.mainService.RewardNoticBean;
import com.sylavex.topline.services.TheGetMessageBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.RxTimer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Instance fields belong to one receiver object, while the static fields (the notification
 * counters, isConnected and soundPath) are shared by every instance in the process.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    public static final String TAG ="PushMessageReceiver";
    /**
     * Base notification id; addNotifId keeps posted ids between this value and this value plus
     * 100.
     */
    private static int NOTIFICATION_MESSAGE = 1200;
    /**
     * Last notification id used. It starts equal to the base, so the first posted notification
     * gets 1201.
     */
    private static int NOTIFICATION_MESSAGE_CUURENT = 1200;
    /**
     * Written by onConnected through this.isConnected, which sets this static field, so any class
     * can read the latest connection state.
     */
    public static boolean isConnected=false;
    private Intent intent;
    private Gson gson = new Gson();
    /**
     * Built once when the class loads, from PathHolder.getRoot(); loadSound copies the bundled
     * asset to this path.
     */
    private static String soundPath = PathHolder.getRoot() + "/lawinforce/sound/ring2.mp3";
    /**
     * Notice ids recorded by case 9, policeAssistNotificationProperty and hasReverse. Only
     * hasReverse reads the list, to skip source-20 notices whose id is already present.
     */
    private List<String> reversedMessages=new ArrayList<>();
    /**
     * Parses the push JSON and dispatches on source. Sources 14, 141, 144, 30 and 28 are handled
     * here with EventBus posts; every other value goes to dealWithNotice. The catch takes any
     * Throwable, so a malformed string, a null bean or a failing activity start is only logged and
     * never reaches the JPush callback.
     */
    public void parData(Context context,String string){
        try {
            TheGetMessageBean commonBeanTemp = ParseJsonUtils.parseByGson(string,TheGetMessageBean.class);
            switch (commonBeanTemp.source) {
                case 14:

                    // For source 14, notice is a JSON object holding one CommandItemBean, which is
                    // wrapped and posted for subscribers to act on.
                    CommandItemBean cib = ParseJsonUtils.parseByGson(commonBeanTemp.notice,CommandItemBean.class);
                    EventBus.getDefault().post(new PushMessageCommandItemBean(cib));

                    break;
                // Source 141 has no body of its own, so it runs the 144 branch below.
                case 141:

                case 144:

                    // Same single-object parse and post as source 14.
                    CommandItemBean cibc = ParseJsonUtils.parseByGson(commonBeanTemp.notice,CommandItemBean.class);
                    EventBus.getDefault().post(new PushMessageCommandItemBean(cibc));

                    break;

                case 30:

                    // The BannerEvent carries no data, so subscribers learn only that a source-30
                    // message arrived.
                    EventBus.getDefault().post(new BannerEvent());
                    break;
                case 28:

                    EventBus.getDefault().post(new MessageInfoEvent(1));
                    break;

                default:
                    // Everything not listed above, including unknown sources, which dealWithNotice
                    // ignores.
                    dealWithNotice(commonBeanTemp, context);
                    break;
            }
        }catch (Throwable e){
            e.printStackTrace();
            PLog.e(TAG,"parData  "+e.getMessage());
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Error code 0 means the alias was set. The codes below are only told apart by their log
        // text, except 6002 and 6022, which also schedule a reconnect request. Any other code is
        // logged only by the debug line above.
        super.onAliasOperatorResult(context, jPushMessage);
        PLog.d(TAG, "[onAliasOperatorResult] =" + jPushMessage);
        if (jPushMessage != null) {
            if (jPushMessage.getErrorCode() == 0) {
                PLog.i(TAG, "[onAliasOperatorResult] setAlias success ");
            } else if (jPushMessage.getErrorCode() == 6003) {
                PLog.e(TAG, "[onAliasOperatorResult] setAlias failed  Illegal account  ");
            } else if (jPushMessage.getErrorCode() == 6001) {
                PLog.e(TAG, "[onAliasOperatorResult] setAlias failed  delete account  ");
            } else if (jPushMessage.getErrorCode() == 6002) {
                PLog.e(TAG, "[onAliasOperatorResult] setAlias set timeout set again   ");
                // ask for a reconnect after a delay
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted as sticky so a subscriber that registers after the 20-second
                        // delay still receives the request.
                        EventBus.getDefault().postSticky(new ReconnectBean(1002));
                    }
                }, 20000L);
            } else if (jPushMessage.getErrorCode() == 6022) {
                PLog.e(TAG, "[onAliasOperatorResult] setAlias failed  other reason   ");
                // Same reconnect request as for 6002, but posted after 40 seconds instead of 20.
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new ReconnectBean(1002));
                    }
                }, 40000L);
            }
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // A null message is ignored. Otherwise the raw payload string goes to parData, which
        // catches its own failures.
        PLog.i(TAG, "[onMessage] "+ customMessage);
        if (customMessage != null) {
            PLog.i(TAG,"customMessage.message ="+customMessage.message);
            parData(context,customMessage.message);

        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            PLog.e(TAG, "[onNotifyMessageOpened] " + message);
            // The opened NotificationMessage itself is posted as a sticky event, so a screen that
            // subscribes after the tap still receives it. Failures are printed and not rethrown.
            EventBus.getDefault().postSticky(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        PLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The pressed button is identified by this extra. A missing value stops here, and the
        // three known values are only logged; no action is taken for any of them.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra==null){
            PLog.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {

            PLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {

            PLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {

            PLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            PLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival, dismissal, registration and command results are only logged; none of them
        // changes state or posts events.
        PLog.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        PLog.e(TAG, "[onNotifyMessageDismiss] " + message);
    }


    @Override
    public void onRegister(Context context, String registrationId) {
        PLog.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        PLog.i(TAG, "[onConnected] " + isConnected);
        // A disconnect only clears the flag. A connect also posts a sticky ReconnectBean(1004),
        // but only after a successful login (Constants.loginSucess), so the event cannot fire
        // before the user is signed in.
        this.isConnected = isConnected;
        if (isConnected && Constants.loginSucess){
            EventBus.getDefault().postSticky(new ReconnectBean(1004));
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        PLog.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * The notice string's shape depends on the source: a single JSON object for 3, 12 and 13, and
     * a JSON array for the others. Each parsed item opens its screen directly through
     * startOpenActivity rather than through a notification. Gson errors are not caught here
     * (except in case 3), so they end in parData's catch. A source with no branch does nothing.
     */
    private void dealWithNotice( TheGetMessageBean message, Context mContext) {
        List<CommandItemBean> cib;
        List<RewardNoticBean> rewardNoticList;
        List<CooNotice> cooNoticeList;
        List<AssistNoticBean> assistNoticeList;

        switch (message.source) {

            case 3:
                try {
                    // Case 3 parses a CommandBean and walks its online list. Only items whose own
                    // source is 3 open the meeting list with their case number (vcaseno) and ajbs.
                    // The local try makes a parse failure here log and continue into case 9.
                    CommandBean cb = ParseJsonUtils.parseByGson(message.notice,CommandBean.class);
                    if(cb!=null && cb.online!=null &&cb.online.size()>0){
                        CommandItemBean temp=null;
                        for (int i=0;i<cb.online.size();i++) {

                            temp = cb.online.get(i);
                            switch (temp.source) {
                                case 3:
                                    Intent intent = new Intent(mContext, MeetingListActivity.class);
                                    intent.putExtra("ah", temp.vcaseno);
                                    intent.putExtra("ajbs", temp.ajbs);
                                    startOpenActivity(mContext, intent);
                                    break;
                                default:
                                    break;

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.i(TAG, " commandNotificationType3 ");
                }
                // falls through: the notice is also handled as a police assist notice list
            case 9:
                // The same notice string is parsed again, now as a list of CooNotice, and each
                // entry opens one screen.
                cooNoticeList = gson.fromJson(message.notice, (new TypeToken<List<CooNotice>>() {}.getType()));
                if (cooNoticeList != null && cooNoticeList.size() > 0) {
                    for (int i = 0; i < cooNoticeList.size(); i++) {
                        CooNotice cooNotice = cooNoticeList.get(i);
                        // Recording the id here makes hasReverse report it as already seen later
                        // on.
                        reversedMessages.add(cooNotice.noticeid);
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
                        Intent intent = new Intent();
                        // State 0 means the notice goes to the approval screen. The notice fields
                        // are copied into a NeedApproveBean, passed inside a Bundle under
                        // "bundle", and the id is also given as its own extra.
                        if (cooNotice.state==0){
                            NeedApproveBean needApproveBean = new NeedApproveBean();
                            needApproveBean.setAnhao(cooNotice.anhao);
                            needApproveBean.setBeizhixingren(cooNotice.beizhixingren);
                            needApproveBean.setRequesttime(cooNotice.sendTime);
                            needApproveBean.setChengbanren(cooNotice.chengbanren);
                            needApproveBean.setType(""+cooNotice.type);
                            needApproveBean.setState(cooNotice.state);
                            needApproveBean.setId(cooNotice.sourceId);
                            needApproveBean.setDiyishenpiren(cooNotice.diyishenpiren);
                            needApproveBean.setDiershenpiren(cooNotice.diershenpiren);
                            intent.setClass(mContext, NeedApproveInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("needApproveBean", needApproveBean);
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("id", needApproveBean.getId());
                        }else {
                            // Otherwise type 0 to 3 picks the details screen. Any other type
                            // leaves the intent with no target class, yet it is still started
                            // below.
                            if (cooNotice.type==0) {//异常冻结
                                intent.setClass(mContext, BeExcuterInfoDetailsActivity.class);
                            }else if (1==cooNotice.type){//移民管控
                                intent.setClass(mContext, ImmigrationDetailsActivity.class);
                            }else if (2==cooNotice.type){//查控车辆
                                intent.setClass(mContext, SearchCarInfoDetailsActivity.class);
                            }else if (3==cooNotice.type){//司法拘留
                                intent.setClass(mContext, JudicialDetentionDetailsActivity.class);
                            }
                            intent.putExtra("id", cooNotice.sourceId);
                        }
                        // Every branch attaches the notice id so the opened screen knows which
                        // notice it came from.
                        intent.putExtra("noticeid", cooNotice.noticeid);
                        startOpenActivity(mContext, intent);
                    }
                }
                break;
            case 12: {
                // A single object: a null parse result (for example from a null notice) opens
                // nothing. Otherwise the clue screen gets the case number, ajbs and pkEmergency.
                CommandItemBean temp = gson.fromJson(message.notice, CommandItemBean.class);
                if (temp != null) {
                    Intent intent = new Intent(mContext, PerformCluesActivity.class);
                    intent.putExtra("ah", temp.vcaseno);
                    intent.putExtra("ajbs", temp.ajbs);
                    intent.putExtra("pkEmergency", temp.pkEmergency);
                    startOpenActivity(mContext, intent);
                }
                break;
            }
            case 13: {
                // Same single-object payload as case 12, sent to the parties message screen with
                // the same three extras.
                CommandItemBean temp = gson.fromJson(message.notice, CommandItemBean.class);
                Intent intent = new Intent(mContext, PartiesMessageActivity.class);
                intent.putExtra("ah", temp.vcaseno);
                intent.putExtra("ajbs", temp.ajbs);
                intent.putExtra("pkEmergency", temp.pkEmergency);
                startOpenActivity(mContext, intent);
                break;
            }
            case 11:
                // Each list item opens the leader message screen with type set to
                // LeaderMessageBoxActivity.READED.
                cib = gson.fromJson(message.notice, (new TypeToken<List<CommandItemBean>>() {}.getType()));
                if (cib != null && cib.size() > 0) {
                    for (int i = 0; i < cib.size(); i++) {
                        CommandItemBean temp = cib.get(i);
                        Intent intent = new Intent(mContext, LeaderMessageActivity.class);
                        intent.putExtra("ah", temp.vcaseno);
                        intent.putExtra("ajbs", temp.ajbs);
                        intent.putExtra("type", LeaderMessageBoxActivity.READED);
                        startOpenActivity(mContext, intent);
                    }
                }
                break;
            case 16:
                cib = gson.fromJson(message.notice, (new TypeToken<List<CommandItemBean>>() {}.getType()));
                if (cib != null && cib.size() > 0) {
                    for (int i = 0; i < cib.size(); i++) {
                        CommandItemBean temp = cib.get(i);
                        Intent intentD = new Intent(mContext, SitePositionActivity.class);
                        // The whole item is passed as the "cib" extra instead of single fields,
                        // and isFromNotification tells the site screen where it was opened from.
                        intentD.putExtra("cib", temp);
                        intentD.putExtra("isFromNotification", true);
                        startOpenActivity(mContext, intentD);
                    }
                }


                break;
            case 25:
                cib = gson.fromJson(message.notice, (new TypeToken<List<CommandItemBean>>() {}.getType()));
                if (cib != null && cib.size() > 0) {
                    for (int i = 0; i < cib.size(); i++) {
                        CommandItemBean temp = cib.get(i);
                        // messageType "10" opens the clue screen and "11" the parties screen; any
                        // other value, null included, is skipped. Calling equals on the literal
                        // keeps a null messageType from throwing.
                        if ("10".equals(temp.messageType)) {
                            Intent intent = new Intent(mContext, PerformCluesActivity.class);
                            intent.putExtra("ah", temp.vcaseno);
                            intent.putExtra("ajbs", temp.ajbs);
                            intent.putExtra("pkEmergency", temp.pkEmergency);
                            startOpenActivity(mContext, intent);
                        } else if ("11".equals(temp.messageType)) {
                            Intent intent = new Intent(mContext, PartiesMessageActivity.class);
                            intent.putExtra("ah", temp.vcaseno);
                            intent.putExtra("ajbs", temp.ajbs);
                            intent.putExtra("pkEmergency", temp.pkEmergency);
                            startOpenActivity(mContext, intent);
                        }
                    }
                }
                break;

            case 14:
            case 141:
                // Each list item is posted as its own event, the same way parData posts a single
                // 14 or 141 item.
                List<CommandItemBean> audiList = gson.fromJson(message.notice, (new TypeToken<List<CommandItemBean>>() {}.getType()));
                if (audiList != null && audiList.size() > 0) {
                    for (int i = 0; i < audiList.size(); i++) {
                        EventBus.getDefault().post(new PushMessageCommandItemBean(audiList.get(i)));
                    }
                }
                break;

            case 22:
                rewardNoticList = gson.fromJson(message.notice, (new TypeToken<List<RewardNoticBean>>() {}.getType()));
                if (rewardNoticList != null && rewardNoticList.size() > 0) {
                    for (int i = 0; i< rewardNoticList.size(); i++) {
                        RewardNoticBean temp = rewardNoticList.get(i);
                        Intent intent = new Intent(mContext, BountyInfoDetailsActivity.class);
                        // The reward's sourceId becomes "id" and its toId becomes "fbrid" for the
                        // bounty details screen.
                        intent.putExtra("id", temp.getSourceId());
                        intent.putExtra("fbrid", temp.getToId());
                        startOpenActivity(mContext, intent);
                    }
                }
                break;

            case 20:
                assistNoticeList = gson.fromJson(message.notice, (new TypeToken<List<AssistNoticBean>>() {}.getType()));
                if (assistNoticeList != null && assistNoticeList.size() > 0) {
                    for (int i = 0; i < assistNoticeList.size(); i++) {
                        AssistNoticBean assistNoticeBean = assistNoticeList.get(i);
                        // Only the first notice with a given id opens the feedback screen;
                        // hasReverse records the id, so repeats in this list or in later messages
                        // are skipped.
                        if (!hasReverse(assistNoticeBean.getId())){
                            Intent intent = new Intent(mContext, GridAssistFeedbackDetailsActivity.class);
                            intent.putExtra("id", assistNoticeBean.getSourceId());
                            // The notice's messageType is passed as batchNumber, and newflag is
                            // always "0".
                            intent.putExtra("batchNumber", assistNoticeBean.getMessageType());
                            intent.putExtra("newflag", "0");
                            startOpenActivity(mContext, intent);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the ring2.mp3 asset to soundPath once. It returns true if the file already exists or
     * the copy finishes, and false on any exception. Later calls return early because the file
     * check at the top succeeds.
     */
    public boolean loadSound(Context context) {
        try {
            String path = PathHolder.getRoot() + "/lawinforce/sound/";
            File file = new File(soundPath);
            if (file.exists())
                return true;
            // The parent folder is created first so that createNewFile and the output stream can
            // open the target file.
            file = new File(path);
            if (!file.exists())
                file.mkdirs();
            InputStream inputStream = context.getAssets().open("ring2.mp3");
            file = new File(soundPath);
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
           byte[] buffer = new byte[1024];
            int byteCount = 0;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the byteCount bytes actually read.
            while ((byteCount = inputStream.read(buffer)) > 0) {  //循环从输入流读取 buffer字节
                fileOutputStream.write(buffer, 0, byteCount);     //将读取的输入流写入到输出流
            }
            fileOutputStream.flush(); //刷新缓冲区
            inputStream.close();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Linear scan of reversedMessages with a side effect: an id not yet present is added before
     * returning false. For example, the first call with "a" returns false and stores "a", and a
     * second call with "a" returns true.
     */
    private  boolean hasReverse(String noticeid){
        for (String tempId:reversedMessages) {
            if (tempId.equals(noticeid))
                return true;
        }
        reversedMessages.add(noticeid);
        return false;
    }
    /**
     * Posts a "留言提醒" notification that opens the leader message screen when tapped. FLAG_IMMUTABLE
     * is added only on API 23 and up, where that flag exists.
     */
    void commandNotificationType7(CommandItemBean temp,Context mContext){
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(mContext, LeaderMessageActivity.class);
        intent.putExtra("ah", temp.vcaseno);
        intent.putExtra("ajbs", temp.ajbs);
        intent.putExtra("type", LeaderMessageBoxActivity.READED);
        // Extras do not count when intents are matched, so each notification gets its own request
        // code; otherwise a new one would replace the extras behind notifications already shown.
        PendingIntent p = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        notification(mContext,p,temp.content, "留言提醒");

    }
    /**
     * Unlike the other helpers, this one both posts a "会议预约" notification and opens the meeting
     * list at once. The flags are set on the intent only after it has been wrapped in the
     * PendingIntent.
     */
    void commandNotificationType3(CommandItemBean temp,Context mContext){
        Intent intent = new Intent(mContext, MeetingListActivity.class);
        intent.putExtra("ah", temp.vcaseno);
        intent.putExtra("ajbs", temp.ajbs);
        PendingIntent p = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        notification(mContext,p,temp.content, "会议预约");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity. setFlags
     * replaces any flags set earlier on the intent, and CLEAR_TOP removes activities above an
     * existing instance of the target.
     */
    public void startOpenActivity(Context mMontext,Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mMontext.startActivity(intent);
    }
     /**
      * The command screen opens only when the main activity is up (Constants.ISMAINACTICITY) and
      * the video SDK has finished initialising. If either is not ready yet, it polls both flags
      * every 100 ms, starts the screen on the first tick where both are true, and cancels the
      * timer. Polling goes on for as long as either flag stays false.
      */
     void commandNotification(CommandItemBean item, Context mContext) {
        if (Constants.ISMAINACTICITY && MainActivity.isHSVideoSDKInitOver){
            Intent intent = new Intent(mContext, ComandLineNoticActivity.class);
            intent.putExtra("CommandItemBean", item);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            PLog.d(TAG," commandNotification =" + Constants.ISMAINACTICITY);
        }else {
            // poll until the main activity and video SDK are ready
            RxTimer rxTimer = new RxTimer();
            rxTimer.interval(100L, new RxTimer.IRxNext() {
                @Override
                public void doNext(long number) {
                    if (Constants.ISMAINACTICITY && MainActivity.isHSVideoSDKInitOver) {
                        rxTimer.cancel();
                        Intent intent = new Intent(mContext, ComandLineNoticActivity.class);
                        intent.putExtra("CommandItemBean", item);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        PLog.d(TAG," commandNotification interval number=" + number);
                    }
                }
            });

        }
    }
    /**
     * Builds the same intent as case 9 of dealWithNotice and records the notice id the same way,
     * but wraps the intent in a PendingIntent and posts a "公安协助" notification instead of opening
     * the screen directly.
     */
    void policeAssistNotificationProperty(CooNotice cooNotice, Context mContext){
        reversedMessages.add(cooNotice.noticeid);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        Intent intent = new Intent();
        if (cooNotice.state==0){
            NeedApproveBean needApproveBean = new NeedApproveBean();
            needApproveBean.setAnhao(cooNotice.anhao);
            needApproveBean.setBeizhixingren(cooNotice.beizhixingren);
            needApproveBean.setRequesttime(cooNotice.sendTime);
            needApproveBean.setChengbanren(cooNotice.chengbanren);
            needApproveBean.setType(""+cooNotice.type);
            needApproveBean.setState(cooNotice.state);
            needApproveBean.setId(cooNotice.sourceId);
            needApproveBean.setDiyishenpiren(cooNotice.diyishenpiren);
            needApproveBean.setDiershenpiren(cooNotice.diershenpiren);
            intent.setClass(mContext, NeedApproveInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("needApproveBean", needApproveBean);
            intent.putExtra("bundle", bundle);
            intent.putExtra("id", needApproveBean.getId());
        }else {
            if (cooNotice.type==0) {//异常冻结
                intent.setClass(mContext, BeExcuterInfoDetailsActivity.class);
            }else if (1==cooNotice.type){//移民管控
                intent.setClass(mContext, ImmigrationDetailsActivity.class);
            }else if (2==cooNotice.type){//查控车辆
                intent.setClass(mContext, SearchCarInfoDetailsActivity.class);
            }else if (3==cooNotice.type){//司法拘留
                intent.setClass(mContext, JudicialDetentionDetailsActivity.class);
            }
            intent.putExtra("id", cooNotice.sourceId);
        }
        intent.putExtra("noticeid", cooNotice.noticeid);
        // Its own request code, so the noticeid and id of a newer notification do not overwrite
        // this one's.
        PendingIntent p = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        notification(mContext,p,cooNotice.content, "公安协助");
    }


    /**
     * Sends the notice id as "id" to Constants.UPDATE_ISREAD. Both callbacks are empty, so success
     * and failure both leave no trace here.
     */
    private void rewardFeedback(String noticeid){
        HashMap<String,String> params = new HashMap<>();
        params.put("id",noticeid);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_ISREAD, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }

            @Override
            public void onSuccess(GetBaseBean result) {

            }

        },GetBaseBean.class);
    }
    /**
     * On API 26 and up, a notification must name an existing channel, so channel "1212" is created
     * first and used by the builder. Older versions use the compat builder with default sound,
     * vibration and priority, because channels do not exist there.
     */
    private void notification(Context mContext,PendingIntent p,String msg,String title) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        int num = new Random().nextInt(1000);
        Notification mNotification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            initNotificationChannel(mContext);
            mNotification = new Notification.Builder(mContext, "1212")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.logo_icon)
                    .setAutoCancel(true)
                    .setContentIntent(p)
                    .setContentTitle(title)
                    .setContentText(msg).build();
        } else {

            mNotification = new NotificationCompat.Builder(mContext)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.logo_icon)
                    .setAutoCancel(true)
                    .setContentIntent(p)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setPriority(1000)
                    .setContentTitle(title)
                    .setContentText(msg).build();
        }
        // Advancing the shared counter before notify gives each new notification a new id until
        // the range wraps, at which point an older notification with the same id is replaced.
        NOTIFICATION_MESSAGE_CUURENT = addNotifId(NOTIFICATION_MESSAGE, NOTIFICATION_MESSAGE_CUURENT);


        nm.notify(NOTIFICATION_MESSAGE_CUURENT, mNotification);
    }
    /**
     * Steps the id inside the range from baseId to baseId plus 100. With base 1200: 1200 gives
     * 1201, 1299 gives 1300, and 1300 is not below 1300, so it wraps back to 1200. That gives 101
     * distinct ids before reuse.
     */
    private int addNotifId(int baseId, int currentId) {
        if (currentId < baseId + 100) {
            currentId++;
        } else {
            currentId = baseId;
        }
        return currentId;
    }
    /**
     * Creates group "b" and channel "1212" with default importance, green lights enabled. Calling
     * it again with the same ids does not add a second channel. These classes exist only from API
     * 26, which is why notification calls it only behind that version check.
     */
    public static void initNotificationChannel(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelGroup profileGroup = new NotificationChannelGroup("b", "b");
        mNotificationManager.createNotificationChannelGroup(profileGroup);
        NotificationChannel notificationChannel = new NotificationChannel("1212", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor((Color.GREEN));
        mNotificationManager.createNotificationChannel(notificationChannel);
    }
}
