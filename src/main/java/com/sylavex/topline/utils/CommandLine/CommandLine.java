/*
 * Builds request parameters for starting, dispatching and consulting lines and posts them to
 * server endpoints. Each static method puts its arguments into a new HashMap under fixed keys. It
 * then hands the map, an endpoint constant from Constants, the caller's callback and a response
 * class to the HttpWorkUtils singleton's post method. Every method returns void, so the parsed
 * result reaches the caller only through the callback. Apart from the two public static ints and
 * the lazily created instance, no state is kept between calls.
 */
package com.sylavex.topline.utils.CommandLine;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.mainFragment.commanding.calling.GetCallingItemBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommandLine {
    public static int zhihuitong = 2;
    public static int mode = 2;
    private static CommandLine commandLine;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CommandLine getInstance() {
        if (commandLine == null) {
            commandLine = new CommandLine();
        }
        return commandLine;
    }

    //发起命令
    public static void lunchLineCase(String userId, String CaseNo, String ajbs, BeanCallBack<GetCommandLineBean> beanCallBack) {
        // A fresh map per call keeps one request's parameters from leaking into another; the user,
        // case number and ajbs go to GET_COMMAND_LINE_ID_PSW.
        HashMap<String, String> map = new HashMap<>();
        map.put("cuserid", userId);
        map.put("vcaseno", CaseNo);
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_COMMAND_LINE_ID_PSW, map, beanCallBack, GetCommandLineBean.class);
    }

    //应急调度
    public static void emergencyLine(String pk_emergency_selected, BeanCallBack<GetCommandLineBean> beanCallBack) {
        // Only the selected emergency record key is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_emergency_selected", pk_emergency_selected);
        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_ID_PSW, map, beanCallBack, GetCommandLineBean.class);
    }

    //滞留留痕
    public static void leaveTraceLine(String leaveTraceId, BeanCallBack<GetCommandLineBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("leaveTraceId", leaveTraceId);
        HttpWorkUtils.getInstance().post(Constants.LEAVE_TRACE_CONFERENCE, map, beanCallBack, GetCommandLineBean.class);
    }

    //拉线
    public static void lunchLineNoCase(String pk_user, BeanCallBack<GetCommandLineBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cuserid", pk_user);
        HttpWorkUtils.getInstance().post(Constants.LUNCH_LINE_NO_CASE, map, beanCallBack, GetCommandLineBean.class);
    }

    //消息拉线
    public static void lunchLineHaveCase(String cuserid, String vcaseno, String ajbs, BeanCallBack<GetCommandLineBean> beanCallBack) {
        // Sends the same three keys as lunchLineCase but posts to STARTCOMMAND, and fills
        // veventdesc and appointmentType with empty strings rather than leaving them out.
        HashMap<String, String> para = new HashMap<>();
        para.put("cuserid", cuserid);
        para.put("vcaseno", vcaseno);
        para.put("ajbs", ajbs);
        para.put("veventdesc", "");
        para.put("appointmentType", "");
        HttpWorkUtils.getInstance().post(Constants.STARTCOMMAND, para, beanCallBack, GetCommandLineBean.class);
    }

    //获取发起命令的会议ID和密码
    public static void commandLineList(String pk_command, BeanCallBack<GetCommandLineBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_command", pk_command);
        HttpWorkUtils.getInstance().post(Constants.GET_LINE_LIST_ID_PSW, map, beanCallBack, GetCommandLineBean.class);
    }

    //获取视频调度的会议ID和密码
    public static void CallingLineList(String pk_command, BeanCallBack<GetCallingItemBean> beanCallBack) {
        // Uses the same endpoint and key as commandLineList; only the response class differs, so
        // the callback receives a GetCallingItemBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_command", pk_command);
        HttpWorkUtils.getInstance().post(Constants.GET_LINE_LIST_ID_PSW, map, beanCallBack, GetCallingItemBean.class);
    }


    /**
     * 会诊线
     *
     * @param pk_appointment id
     * @param beanCallBack   回调
     */
    public static void consultationLine(String pk_appointment, BeanCallBack<GetCommandLineBean> beanCallBack) {
        // The appointment key alone identifies the consultation sent to CONSULTATION_LIST_ID_PSW.
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_appointment", pk_appointment);
        HttpWorkUtils.getInstance().post(Constants.CONSULTATION_LIST_ID_PSW, map, beanCallBack, GetCommandLineBean.class);

    }



}
