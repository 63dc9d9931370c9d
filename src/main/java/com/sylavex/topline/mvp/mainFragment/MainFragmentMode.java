/*
 * Gathers the main screen's server calls: each method fills a fresh HashMap of string parameters
 * and posts it to one Constants endpoint through the HttpWorkUtils singleton, naming the response
 * class that the given BeanCallBack receives. The class keeps no state of its own, but several
 * calls read shared static values: the logged-in user from ContextApplicationLike, the last
 * position from PositionHold, and the current case id from MainReportService. One getCenterCuserid
 * overload instead goes through HttpConnectionUtils with a raw okhttp Callback.
 */
package com.sylavex.topline.mvp.mainFragment;

import android.text.TextUtils;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.GetCaseListNumberBean;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.FunctionControlBean;
import com.sylavex.topline.beans.GetCenterBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.topline.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.StringUtils;

import java.util.HashMap;

import okhttp3.Callback;

public class MainFragmentMode {

    public void getMainNum(int level, final BeanCallBack<GetMainNumBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        // The int level travels as text, so a level of 2 is sent as "2".
        maps.put("level", level + "");
        HttpWorkUtils.getInstance().post(Constants.SELECT_MAIN_CASE_NUM, maps, callBack, GetMainNumBean.class);
    }

    //添加现场取证记录,附带当前位置
    public void getpk(CaseBean caseBean, BeanCallBack<TheOnsiteForensicsAddBean> callBack) {
        // Case number and id come from caseBean, the creator from the static logged-in user, and
        // the place from PositionHold's stored values, so the record carries whatever position was
        // cached at call time; userInfoBean must be non-null or reading user_id throws.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("ah", caseBean.ah);
        maps.put("ccreator", ContextApplicationLike.userInfoBean.user_id);
        maps.put("ajbs", caseBean.ajbs);
        maps.put("vposition", PositionHold.addressstr);
        maps.put("vlat", PositionHold.latitude + "");
        maps.put("vlng", PositionHold.longitude + "");
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, maps, callBack, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Posts a new record and parses the reply into GetAddJudegeRecordBean, whose data holds the
     * single created JudegRecordBean.
     */
    public void addjudgeRecord(String ajbs, String ah, String measureType, String measureName, final BeanCallBack<JudegRecordBean.GetAddJudegeRecordBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("ajbs", ajbs);
        maps.put("ah", ah);
        maps.put("measuretype", measureType);
        maps.put("measurename", measureName);
        HttpWorkUtils.getInstance().post(Constants.ADD_JUDGE_RECORD, maps, callBack, JudegRecordBean.GetAddJudegeRecordBean.class);
    }

    /**
     * Sends only the record id; the reply is read as a bare GetBaseBean with no payload.
     */
    public void modJudgeRecord(String id, final BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MOD_JUDGE_RECORD, maps, callBack, GetBaseBean.class);
    }

    /**
     * Sends an empty parameter map and reads the reply as GetJudegeRecordBean, whose data is a
     * list of records.
     */
    public void getJudgeRecord(final BeanCallBack<JudegRecordBean.GetJudegeRecordBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_JUDGE_RECORD, maps, callBack, JudegRecordBean.GetJudegeRecordBean.class);
    }

    public void leaveTrace(IncidentType incidentType, String ajbs, String vcaseno, String vposition, String vlng, String vlat, final BeanCallBack<GetCommandLineBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("ajbs", ajbs);
        maps.put("vcaseno", vcaseno);
        maps.put("vposition", vposition);
        maps.put("vlng", vlng);
        maps.put("vlat", vlat);
        // The measure keys match addjudgeRecord's, but their values come from the IncidentType's
        // value and label, so incidentType must be non-null; coordinates pass through as given,
        // unlike reportLocationMode.
        maps.put("measuretype", incidentType.value);
        maps.put("measurename", incidentType.label);
        HttpWorkUtils.getInstance().post(Constants.LEAVE_TRACE, maps, callBack, GetCommandLineBean.class);
    }

    public void updateLeaveTrace(String id, final BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        // The id goes under the key leaveTraceId, not id.
        maps.put("leaveTraceId", id);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_LEAVE_TRACE, maps, callBack, GetBaseBean.class);
    }

    public void leaveTraceingNumber(String court, BeanCallBack<GetLeaveTraceingCount> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.LEAVETRACESCOUNT, maps, callBack, GetLeaveTraceingCount.class);
    }

    /**
     * Same endpoint as the overload below; this one lets HttpWorkUtils parse the reply into
     * GetCenterBean for the callback.
     */
    public void getCenterCuserid(BeanCallBack<GetCenterBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_USER_ZHZX, maps, callBack, GetCenterBean.class);
    }

    /**
     * Posts through HttpConnectionUtils with a raw okhttp Callback, so the caller gets the
     * unparsed response and must decode it itself.
     */
    public void getCenterCuserid(Callback callBack) {
        HashMap<String, String> maps = new HashMap<>();
        HttpConnectionUtils.post(Constants.GET_USER_ZHZX, maps, callBack);
    }

    public void reportLocationMode(String sid, String judgeName, String position, String lng, String lat, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("pk_judge", sid);
        maps.put("vjudgename", judgeName);
        maps.put("vposition", position);
        // Longitude and latitude are run through StringUtils.convertDouble and back to text, so
        // the sent value is that method's double form of the input rather than the raw string.
        maps.put("vlng", String.valueOf(StringUtils.convertDouble(lng)));
        maps.put("vlat", String.valueOf(StringUtils.convertDouble(lat)));
        // The type is fixed at "0" for every report made here.
        maps.put("type", "0");
        // TextUtils.isEmpty is true for both null and "", so when no case id is held the ajbs key
        // is left out rather than sent empty.
        if (!TextUtils.isEmpty(MainReportService.ajbs)) maps.put("ajbs", MainReportService.ajbs);
        HttpWorkUtils.getInstance().post(Constants.POSTTION_REPORT, maps, callBack, GetBaseBean.class);

    }

    /**
     * Sends the same IncidentType fields as leaveTrace but under the keys cslxName and cslx.
     */
    public void updataMeasure(String id, IncidentType incidentType, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("cslxName", incidentType.label);
        maps.put("cslx", incidentType.value);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_JUDGERECORD, maps, callBack, GetBaseBean.class);
    }

    public void functionControl(String court_id, BeanCallBack<FunctionControlBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        // The court id goes under the key court.
        maps.put("court", court_id);
        HttpWorkUtils.getInstance().post(Constants.Function_Control, maps, callBack, FunctionControlBean.class);
    }

    public void getTaskUnread(BeanCallBack<TaskUnRead> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.COUNTUNREAD, maps, callBack, TaskUnRead.class);
    }

    public void getCommissonAllUnRead(String userId, String orgCode, BeanCallBack<CommissonUnReadBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        // orgCode is sent under the key courtId.
        maps.put("courtId", orgCode);
        HttpWorkUtils.getInstance().post(Constants.FIND_ENTRUST_NO_READ_WT_ALL, maps, callBack, CommissonUnReadBean.class);
    }

    public void getUnReadMessageNumber(BeanCallBack<UnReadMessageBean> callBack){
        HashMap<String, String> maps = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_MESSAGE_COUNT, maps, callBack, UnReadMessageBean.class);
    }

    public void userloginstatus(String userids,BeanCallBack<LoginStateBean> callBack){
        HashMap<String, String> maps = new HashMap<>();
        // userids is sent as one string, unsplit.
        maps.put("userids", userids);
        HttpWorkUtils.getInstance().post(Constants.USER_LOGIN_STATUS, maps, callBack, LoginStateBean.class);
    }

    //查询关联案件的数量
    public void getCorrlatveCaseNumber(String ajbs,BeanCallBack<GetCaseListNumberBean> callBack){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASES_LIST_NUM, maps, callBack, GetCaseListNumberBean.class);
    }

    //查询banner data
    public void getNews(String user_id,BeanCallBack<BannerDataBean> callBack){
        HashMap<String, String> maps = new HashMap<>();
        // user_id is sent under the key userId.
        maps.put("userId", user_id);
        HttpWorkUtils.getInstance().post(Constants.GET_INDEX_NEWS_DATA_FOR_APP, maps, callBack, BannerDataBean.class);
    }
}
