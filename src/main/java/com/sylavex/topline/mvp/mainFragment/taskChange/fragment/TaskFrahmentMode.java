/*
 * Builds form parameters for each task endpoint and posts them through the shared HttpWorkUtils
 * instance, passing the bean class the response is parsed into and the callback that receives it.
 * Each method fills a new map, so calls share no request state. Map keys are the server's field
 * names, which sometimes differ from the Java parameter names.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class TaskFrahmentMode {

    public void getTaskList(String userId, String courId, String type, int page, BeanCallBack<TaskChangeBaen> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The parameter courId is sent under the key "courtId".
        map.put("courtId", courId);
        map.put("type", type);
        // The page number is sent as text with a fixed page size of 10. For example, page 3 posts
        // pageIndex "3" and pageSize "10".
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", "10");
        HttpWorkUtils.getInstance().post(Constants.PROCESS_FLOW_FIND_LIST, map, callBack, TaskChangeBaen.class);
    }

    //关闭分派
    public void taskAssignmentClose(String id, BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.TASKASSIGNMENTCLOSE, map, beanCallBack, GetBaseBean.class);
    }

    public void getUnread(BeanCallBack<TaskUnRead> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // An empty map is posted, so this request carries no parameters.
        HttpWorkUtils.getInstance().post(Constants.COUNTUNREAD, map, callBack, TaskUnRead.class);
    }

    //查看是否已经有催办
    public void getIsRemindTask(String remindType, String id,String nameId, BeanCallBack<RemindCheckBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // The arguments are renamed for the server: remindType becomes source, id becomes sourceid
        // and nameId becomes bcbrid.
        map.put("source", remindType);
        map.put("sourceid",id);
        map.put("bcbrid",nameId);
        HttpWorkUtils.getInstance().post(Constants.EXISTSBYDATE, map, beanCallBack, RemindCheckBean.class);
    }

    //任务办理请求
    public void taskHandle(String id, BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // Sends only the task id. The result comes back as a GetBaseBean whose message the
        // presenter shows.
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.TASK_HANDLE, map, beanCallBack, GetBaseBean.class);
    }
}
