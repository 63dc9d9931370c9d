/*
 * Loads organisation-tree levels, court search pages and saves a follow list for the notice
 * screen, passing each result to the attached AddNoticeView. Every method follows one path: show
 * the view's dialog, send an asynchronous request through HttpWorkUtils (form post) or
 * HttpExcueWorkUtils (GET or JSON post), then in the callback dismiss the dialog and forward the
 * data or the error. Each callback checks mvpView again, so a response that arrives when no view
 * is attached is dropped. The tree requests pass the caller's node, superName and isChecked back
 * to the view unchanged, so the view knows where the returned children belong.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.NewMFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.NewMessageSearchDataBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Utils;

import java.util.HashMap;

/**
 * description:新增通知组织架构选择请求类
 */
public class AddNoticeSelsetPresent extends BasePresenter<AddNoticeView> {
    /**
     * Attaches the view at construction, so a request made straight afterwards can already show
     * the dialog and receive results.
     */
    public AddNoticeSelsetPresent(AddNoticeView view) {
        attachView(view);
    }

    /**
     * 获取组织架构
     */
    public void getList(String courtId,STreeNode node,String state,boolean isChecked,String superName) {
        // The dialog is opened before sending; both callbacks dismiss it, including a success
        // whose data is null.
        if (mvpView!=null)mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("court", courtId);
        map.put("type",state);
        // The node, isChecked and superName arguments are not sent; the anonymous callback
        // captures them and hands them to setList along with the loaded children.
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    // A null data field is ignored: the dialog closes but the view gets neither a
                    // list nor an error.
                    if (bean.getData() != null) {
                        mvpView.setList(bean.getData(),node,superName,isChecked);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MFContactsBean.class);
    }

    /**
     * 获取新的组织架构
     */
    public void getListAttention(String userId,String courtId,STreeNode node,String state,boolean isChecked,String superName) {
        if (mvpView!=null)mvpView.showDialog();
        // The device number is read on every call, even though the logged-in URL does not use it.
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        String url ;
        // The URL depends on login state. For a court id of 12, a logged-in user requests
        // focusTree + "12", and otherwise focusTree + "12?equipNO=" plus the device number.
        if (Constants.loginSucess ){
            url  = ExecuteConstants.focusTree + courtId ;
        }else {
            url  = ExecuteConstants.focusTree + courtId + "?equipNO="+divicesNumbr ;
        }
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NewMFContactsBean>() {
            @Override
            public void onSuccess(NewMFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setNewsList(bean.getData(),node,superName,isChecked);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, NewMFContactsBean.class);
    }

    /**
     * Sends court, type and userId, and returns the result through setFirstList without the node,
     * name and checked flag that it receives.
     */
    public void getFirst(String userId, String courtId, STreeNode node, String state, boolean isChecked, String superName) {
        if (mvpView!=null)mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("court", courtId);
        map.put("type",state);
        map.put("userId",userId);
        HttpWorkUtils.getInstance().post(Constants.GET_EXNEWSFOCUS_TREEBYIDFORAPP, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setFirstList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MFContactsBean.class);
    }

    /**
     * Requests one page of courts whose name matches keyword; the page index and size are sent as
     * strings, so page 2 of 20 becomes "2" and "20".
     */
    public void getSearch(String keyword, int pageNumber,int pageSize) {
        if (mvpView!=null)mvpView.showDialog();
        HashMap map = new HashMap<>();
        map.put("courtName",keyword);
        map.put("pageIndex",pageNumber + "");
        map.put("pageSize",pageSize +"");
        HttpWorkUtils.getInstance().post(Constants.GET_COURT_LIST_PAGE, map, new BeanCallBack<MessageSearchDataBean>() {
            @Override
            public void onSuccess(MessageSearchDataBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            // Unlike the tree requests, a failure here only closes the dialog; handleError is not
            // called.
            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                }
            }
        }, MessageSearchDataBean.class);
    }

    /**
     * 获取新的搜索
     */
    public void getSearchAttention(String userId, String keyword, int pageNumber,int pageSize) {
        if (mvpView!=null)mvpView.showDialog();
        // The body is built as JSON. equipNO is added only when not logged in, matching the login
        // rule in getListAttention, while current and size stay numeric.
        JSONObject jsonObject = new JSONObject();
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess ){
            jsonObject.put("equipNO", divicesNumbr);
        }
        jsonObject.put("courtName",keyword);
        jsonObject.put("current", pageNumber);
        jsonObject.put("size", pageSize);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SEARCHCOURTTREEBYNAME, jsonObject.toString(), new BeanCallBack<NewMessageSearchDataBean>() {

            @Override
            public void onSuccess(NewMessageSearchDataBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setNewSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                }
            }
        }, NewMessageSearchDataBean.class);
    }

    /**
     * 发起关注
     */
    public void doSaveNewsFocusForApp(String toJSONString){
        // The caller passes the complete, already serialised JSON body; this method sends it as
        // is.
        if (mvpView!=null)mvpView.showDialog();
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVEFOCUSLIST, toJSONString, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                // The view is refreshed through setAttention before the success toast, and neither
                // happens if no view is attached.
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setAttention();
                    CustomToast.showToastMultipleClicks("关注成功");
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, ExecuteBaseBean.class);
    }
}
