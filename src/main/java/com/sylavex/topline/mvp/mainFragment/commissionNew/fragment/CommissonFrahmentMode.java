/*
 * Turns each commission request into a String form map and posts it through the HttpWorkUtils
 * singleton to an endpoint constant. The caller's BeanCallBack and an expected bean class go along
 * with each post. The class keeps no fields and each method returns right after posting, so the
 * outcome arrives only through the callback. Several pairs of methods, one WT and one ST, send
 * identical keys and differ only in their endpoint. Keys are written out by hand for each request,
 * and their spelling is what goes over the wire.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommissonFrahmentMode {

    /**
     * 委托人获取任务列表
     * @param userId
     * @param courtId
     * @param wtStatus
     * @param pageIndex
     * @param backCallBack
     */
    public void getTaskList(String userId, String courtId, String wtStatus, int pageIndex, BeanCallBack<CommissNewBean> backCallBack){
        // The keys are the field names the endpoint receives. HashMap accepts null values, so a
        // null userId or courtId is stored as null and left for the post call to handle.
        HashMap<String, String> map = new HashMap<>();
        map.put("courtId", courtId);
        map.put("userId", userId);
        map.put("wtStatus", wtStatus);
        // pageIndex is sent as its decimal string, so 2 becomes "2"; pageSize is fixed at "10" and
        // the caller cannot change it.
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "10");

        // post gives back nothing here; success or failure reaches only backCallBack.
        HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTLISTBYUSERWT, map, backCallBack, CommissNewBean.class);

    }

    /**
     * 受托人获取任务列表
     * @param userId
     * @param courtId
     * @param wtStatus
     * @param pageIndex
     * @param backCallBack
     */
    public void getStTaskList(String userId, String courtId, String wtStatus, int pageIndex, BeanCallBack<CommissNewBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courtId", courtId);
        map.put("wtStatus", wtStatus);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "10");
        // This sends the same five keys as getTaskList; only the endpoint constant differs.
        HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTLISTBYUSERST, map, backCallBack, CommissNewBean.class);
    }

    /**
     * 委托人获取未读列表
     * @param userId
     * @param courtId
     * @param backCallBack
     */
    public void getWTUnread(String userId,String courtId,BeanCallBack<UnReadBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courtId", courtId);
        // getSTUnread sends these same two keys to the ST endpoint instead.
        HttpWorkUtils.getInstance().post(Constants.FIND_ENTRUST_NO_READ_WT, map, backCallBack, UnReadBean.class);
    }

    /**
     * 受托人获取未读列表
     * @param userId
     * @param courtId
     * @param backCallBack
     */
    public void getSTUnread(String userId,String courtId,BeanCallBack<UnReadBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courtId", courtId);
        HttpWorkUtils.getInstance().post(Constants.FIND_ENTRUST_NO_READ_ST, map, backCallBack, UnReadBean.class);
    }

    /**
     * 关闭任务
     * @param id
     * @param backCallBack
     */
    public void closeEntrust(String id, BeanCallBack<GetBaseBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        // The id is the only field sent; taskHandle sends the same single key to a different
        // endpoint.
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.CLOSEENTRUST, map, backCallBack, GetBaseBean.class);
    }

    /**
     * 已经提醒过，查询今天是否需要重新提醒
     * @param source
     * @param sourceId
     * @param bcbrId
     * @param backCallBack
     */
    public void getIsRemindTask(String source, String sourceId, String bcbrId, BeanCallBack<RemindCheckBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        map.put("source", source);
        // These two keys are written in lowercase, unlike the sourceId and bcbrId parameter names;
        // the map keys, not the Java names, are what is sent.
        map.put("sourceid", sourceId);
        map.put("bcbrid", bcbrId);
        HttpWorkUtils.getInstance().post(Constants.EXISTSBYDATE, map, backCallBack, RemindCheckBean.class);
    }

    /**
     * 是否为委托单接收任务
     * @param id
     * @param backCallBack
     */
    public void taskHandle(String id,BeanCallBack<GetBaseBean> backCallBack){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // This uses the same id-only map as closeEntrust but posts to RECEIVE_ENTRUST.
        HttpWorkUtils.getInstance().post(Constants.RECEIVE_ENTRUST, map, backCallBack, GetBaseBean.class);
    }
}
