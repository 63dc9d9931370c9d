/*
 * Acts as the target of a push-notification click: it reads the launching intent's data string as
 * JSON and opens the screen that matches the message's numeric source. When
 * Constants.ISMAINACTICITY is false, it does not parse the payload; it passes the raw data string
 * to SplashActivity under "OpenClickData" instead. Parsing happens in three stages. The data
 * string becomes a JPushMessageBean, its n_extras content is parsed again into TheGetMessageBean,
 * and that message's notice string is parsed a third time into a bean chosen by source. Either
 * branch ends in finish() within onCreate, so this activity shows no UI of its own.
 */
package com.sylavex.topline.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.activitys.SitePositionActivity;
import com.sylavex.topline.activitys.SplashActivity;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.beans.JPushMessageBean;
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
import com.sylavex.topline.mvp.health.HealthReportActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessageBoxActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.topline.mvp.mainService.AssistNoticBean;
import com.sylavex.topline.mvp.mainService.CooNotice;
import com.sylavex.topline.mvp.mainService.RewardNoticBean;
import com.sylavex.topline.services.TheGetMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no view; all routing and the finish call happen inside one onCreate call.
 */
public class OpenClickActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the launch context for every target screen.
     */
    private Context mContext;
    private String healAdmin;

    /**
     * Only source 9 appends a notice id here; the list belongs to one short-lived instance, so it
     * starts empty on every click.
     */
    private List<String> reversedMessages = new ArrayList<>();
    private static final String TAG = "OpenClickActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        healAdmin = ContextApplicationLike.getUserInfo(this).healthAdmin;
        if (Constants.ISMAINACTICITY) {
            handleOpenClick();
        } else {
            Intent spl = new Intent();
            spl.setClass(mContext, SplashActivity.class);
            // With no data, SplashActivity is still started, just without the OpenClickData extra.
            if (null != getIntent().getData()) {
                spl.putExtra("OpenClickData", getIntent().getData().toString());
                PLog.d(TAG, " start Splactivity =" + getIntent().getData().toString());
            }
            startOpenActivity(mContext, spl);
        }
        // Runs after both branches, so this activity never stays behind the screen it opened.
        finish();
    }

    /**
     * Returns quietly at each missing piece: no data, a null parse result, null n_extras or empty
     * content all mean no screen is opened.
     */
    private void handleOpenClick() {
        try {
            if (null != getIntent().getData()) {
                String js = getIntent().getData().toString();
                PLog.d(TAG, js);
                JPushMessageBean pitemBean = ParseJsonUtils.parseByGson(js, JPushMessageBean.class);
                if (pitemBean != null && pitemBean.getN_extras() != null) {
                    String jsonContent = pitemBean.getN_extras().getContent();
                    PLog.d(TAG, " jsonContent " + jsonContent);
                    if (!TextUtils.isEmpty(jsonContent)) {
                        TheGetMessageBean message = ParseJsonUtils.parseByGson(jsonContent, TheGetMessageBean.class);
                        // If the content fails to parse into a message, the resulting exception
                        // from dealWithNotice is caught by the Throwable handler below, and the
                        // activity simply closes.
                        dealWithNotice(message, mContext);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches on message.source; a source without a case opens nothing. Most cases parse
     * message.notice into a bean, copy fields into intent extras and launch through
     * startOpenActivity. Each case has its own catch, so a bad notice is logged with its source
     * number and dropped.
     */
    private void dealWithNotice(TheGetMessageBean message, Context context) {

        PLog.i(TAG, "message.." + message.source);
        switch (message.source) {
            case 3://会议信息
                try {
                    Intent intentSend = new Intent(context, MeetingListActivity.class);
                    // A null bean makes the next line throw; the catch logs it. Case numbers 11,
                    // 12, 13 and 25 map vcaseno to "ah" and ajbs to "ajbs" in the same way.
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    intentSend.putExtra("ah", commandItem.vcaseno);
                    intentSend.putExtra("ajbs", commandItem.ajbs);
                    startOpenActivity(context, intentSend);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =3 ," + e.getMessage());
                }

                break;
            case 9://(待审批消息推送)
                try {
                    CooNotice mCooNotice = ParseJsonUtils.parseByGson(message.notice, CooNotice.class);
                    reversedMessages.add(mCooNotice.noticeid);

                    NotificationManagerCompat notification = NotificationManagerCompat.from(context);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    Intent intentCoo = new Intent();


                    // State 0 opens the approval screen with a full NeedApproveBean. Any other
                    // state opens a details screen chosen by type and passes only the source id.
                    if (mCooNotice.state == 0) {//待审批
                        NeedApproveBean needApproveBean = new NeedApproveBean();
                        needApproveBean.setAnhao(mCooNotice.anhao);
                        needApproveBean.setBeizhixingren(mCooNotice.beizhixingren);
                        needApproveBean.setRequesttime(mCooNotice.sendTime);
                        needApproveBean.setChengbanren(mCooNotice.chengbanren);
                        // The int type becomes a string here, e.g. type 2 gives "2".
                        needApproveBean.setType(mCooNotice.type + "");
                        needApproveBean.setState(mCooNotice.state);
                        // The bean's id comes from sourceId, and the same value is also put as the
                        // "id" extra below.
                        needApproveBean.setId(mCooNotice.sourceId);
                        needApproveBean.setDiyishenpiren(mCooNotice.diyishenpiren);
                        needApproveBean.setDiershenpiren(mCooNotice.diershenpiren);
                        intentCoo.setClass(context, NeedApproveInfoActivity.class);
                        Bundle data = new Bundle();
                        data.putSerializable("needApproveBean", needApproveBean);
                        intentCoo.putExtra("bundle", data);
                        intentCoo.putExtra("id", needApproveBean.getId());
                    } else {//其他状态
                        // Types 0, 1, 2 and 3 select BeExcuterInfoDetailsActivity,
                        // ImmigrationDetailsActivity, SearchCarInfoDetailsActivity and
                        // JudicialDetentionDetailsActivity respectively.
                        if (mCooNotice.type == 0) {//布控
                            intentCoo.setClass(context, BeExcuterInfoDetailsActivity.class);
                        } else if (1 == mCooNotice.type) {
                            intentCoo.setClass(context, ImmigrationDetailsActivity.class);
                        } else if (2 == mCooNotice.type) {
                            intentCoo.setClass(context, SearchCarInfoDetailsActivity.class);
                        } else if (3 == mCooNotice.type) {
                            intentCoo.setClass(context, JudicialDetentionDetailsActivity.class);
                        }
                        intentCoo.putExtra("id", mCooNotice.sourceId);
                    }
                    // Added in both the state-0 and the other-state branch, so every screen opened
                    // from source 9 receives the notice id.
                    intentCoo.putExtra("noticeid", mCooNotice.noticeid);
                    startOpenActivity(context, intentCoo);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 9" + e.getMessage());
                }
                break;
            case 11://领导批示——批阅
                try {
                    Intent intentSend = new Intent(context, LeaderMessageActivity.class);
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    intentSend.putExtra("ah", commandItem.vcaseno);
                    intentSend.putExtra("ajbs", commandItem.ajbs);

                    // Unlike case 3, this passes LeaderMessageBoxActivity.READED as "type" to
                    // select the read view.
                    intentSend.putExtra("type", LeaderMessageBoxActivity.READED);
                    startOpenActivity(context, intentSend);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 11" + e.getMessage());
                }
                break;
            case 12://案件线索
                try {
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    // A null bean opens nothing but still reaches the break, so no fall-through
                    // occurs in that case.
                    if (commandItem != null) {
                        Intent intent = new Intent(context, PerformCluesActivity.class);
                        intent.putExtra("ah", commandItem.vcaseno);
                        intent.putExtra("ajbs", commandItem.ajbs);
                        intent.putExtra("pkEmergency", commandItem.pkEmergency);
                        startOpenActivity(context, intent);
                    }
                    // The break is inside the try, so control skips it only when parsing or
                    // launching throws.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 12" + e.getMessage());
                }
                // on failure falls through to case 13
            case 13:
                try {
                    // When reached from a failed case 12, the same notice is parsed again, and a
                    // second failure is logged under source 13.
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    Intent intent1 = new Intent(context, PartiesMessageActivity.class);
                    intent1.putExtra("ah", commandItem.vcaseno);
                    intent1.putExtra("ajbs", commandItem.ajbs);
                    intent1.putExtra("pkEmergency", commandItem.pkEmergency);
                    startOpenActivity(context, intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =13 ," + e.getMessage());
                }

                break;
            case 16://警力位置
                try {
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    Intent intentPoliceL = new Intent(context, SitePositionActivity.class);
                    // The whole bean travels as "cib"; this compiles only because CommandItemBean
                    // is Serializable or Parcelable.
                    intentPoliceL.putExtra("cib", commandItem);
                    intentPoliceL.putExtra("isFromNotification", true);
                    startOpenActivity(context, intentPoliceL);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =16 ," + e.getMessage());
                }

                break;
            case 20: //网上巡逻任务反馈提醒
                try {
                    AssistNoticBean mAssistNotice = ParseJsonUtils.parseByGson(message.notice, AssistNoticBean.class);
                    Intent intentRward = new Intent(context, GridAssistFeedbackDetailsActivity.class);
                    intentRward.putExtra("id", mAssistNotice.getSourceId());
                    // The message type is sent under the "batchNumber" key, and newflag is always
                    // the string "0".
                    intentRward.putExtra("batchNumber", mAssistNotice.getMessageType());
                    intentRward.putExtra("newflag", "0");
                    startOpenActivity(context, intentRward);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =20 ," + e.getMessage());
                }
                break;
            case 22: //悬赏通告
                try {
                    RewardNoticBean rewardNoticBean = ParseJsonUtils.parseByGson(message.notice, RewardNoticBean.class);
                    Intent intentRward = new Intent(context, BountyInfoDetailsActivity.class);
                    intentRward.putExtra("id", rewardNoticBean.getSourceId());
                    // The receiving screen gets the notice's toId under "fbrid".
                    intentRward.putExtra("fbrid", rewardNoticBean.getToId());
                    startOpenActivity(context, intentRward);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =22 ," + e.getMessage());
                }
                break;
            case 25:
                try {
                    CommandItemBean commandItem = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    // The constant is on the left, so a null messageType opens nothing instead of
                    // throwing. Only "10" and "11" open a screen.
                    if ("10".equals(commandItem.messageType)) {//案件线索
                        Intent intent = new Intent(context, PerformCluesActivity.class);
                        intent.putExtra("ah", commandItem.vcaseno);
                        intent.putExtra("ajbs", commandItem.ajbs);
                        intent.putExtra("pkEmergency", commandItem.pkEmergency);
                        startOpenActivity(context, intent);
                    } else if ("11".equals(commandItem.messageType)) {//当事人信息
                        Intent intent = new Intent(context, PartiesMessageActivity.class);
                        intent.putExtra("ah", commandItem.vcaseno);
                        intent.putExtra("ajbs", commandItem.ajbs);
                        intent.putExtra("pkEmergency", commandItem.pkEmergency);
                        startOpenActivity(context, intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =25 ," + e.getMessage());
                }
                break;
            case 26: //民警健康上报
                try {
                    // This calls the activity's own startActivity directly, so the NEW_TASK and
                    // CLEAR_TOP flags from startOpenActivity are not added.
                    startActivity(new Intent(context, HealthReportActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =26 ," + e.getMessage());
                }
                break;
            case 27:
                // Joins unit code and user id with "##"; for example, unit "A1" and user "7" give
                // "A1##7". The result is only logged, and no screen opens.
                String token = ContextApplicationLike.getUserInfo(context).unit_code + "##" + ContextApplicationLike.getUserInfo(context).user_id;
                PLog.i(TAG, " token = " + token + ",josn=" + message.content);
                break;
            case 28://群发消息
                PLog.d(TAG, "message.notice " + message.notice);
                // A null or empty emnId opens nothing, and the notice is only logged.
                if (!TextUtils.isEmpty(message.emnId)) {
                    Intent intent2 = new Intent(context, MessageNoticeRevicerDetailActivity.class);
                    intent2.putExtra("emnId", message.emnId);
                    startOpenActivity(context, intent2);
                }
                break;
        }
    }


    /**
     * setFlags replaces any flags already on the intent. NEW_TASK lets the given context start the
     * activity outside an existing task, and CLEAR_TOP reuses an existing instance of the target
     * by clearing the activities above it.
     */
    public void startOpenActivity(Context context, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
