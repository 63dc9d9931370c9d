/*
 * Turns each request into a POST through HttpWorkUtils. Each call builds string parameters in a
 * fresh HashMap and passes them, together with the caller's callback and the bean class for the
 * reply, to HttpWorkUtils. It holds no state of its own, so calls can run in any order.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class LeaderMessageMode implements LeaderMessageInter {
    @Override
    public void getLeaderMessageList(String ajbs, int type, int origin, BeanCallBack<GetLeaderMessageBean> beanCallBack) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("ajbs", ajbs);
        // The caller's read filter goes out under the isread name; ints become strings by
        // concatenation.
        stringStringHashMap.put("isread", type + "");
        stringStringHashMap.put("origin", origin + "");
        HttpWorkUtils.getInstance().post(Constants.GET_LEADER_MESSAGE_LIST, stringStringHashMap, beanCallBack, GetLeaderMessageBean.class);
    }

    @Override
    public void replyMessage(String content, LeaderMessageBean messageBean, BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("vcaseNo", messageBean.getVcaseNo());
        stringStringHashMap.put("ajbs", messageBean.getAjbs());
        // Origin 2 is the value the list draws as a reply under the leader label. The other fixed
        // values are the same on every reply.
        stringStringHashMap.put("origin", "2");
        stringStringHashMap.put("message_type", "2");
        stringStringHashMap.put("isManager", "1");
        stringStringHashMap.put("party", messageBean.getParty());
        stringStringHashMap.put("party_code", messageBean.getPartycode());
        stringStringHashMap.put("party_law_status", messageBean.getPartylawstatus());
        // The author name and unit code come from the stored user info on each call, not from the
        // message.
        stringStringHashMap.put("judge_name", ContextApplicationLike.getUserInfo(AppUtils.getContext()).user_Name);
        stringStringHashMap.put("fydm", ContextApplicationLike.getUserInfo(AppUtils.getContext()).unit_code);
        // Links the reply to the message it answers through that message's key.
        stringStringHashMap.put("sourceid", messageBean.getPkmessage());
        stringStringHashMap.put("message_details", content);
        stringStringHashMap.put("pk_judge", "manager");
        HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, stringStringHashMap, beanCallBack, GetBaseBean.class);
    }

    @Override
    public void updateMessage(String pkMessages, BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // pkMessages is the comma-joined key list the activity builds, for example "a,b".
        stringStringHashMap.put("pk_messages",pkMessages);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, stringStringHashMap, beanCallBack, GetBaseBean.class);
    }
}
