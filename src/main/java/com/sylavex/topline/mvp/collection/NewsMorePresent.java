/*
 * Fetches paged news lists for the collection screen and hands the results to a NewsMoreView.
 * getList posts form parameters through HttpWorkUtils and delivers a NewsMoreListBean to setList.
 * getNewList posts a JSON body through HttpExcueWorkUtils and delivers a NewNewsMoreListBean to
 * setNewList. Both show the view's dialog before the request, dismiss it in either callback, and
 * overwrite the shared userId field before sending.
 */
package com.sylavex.topline.mvp.collection;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Utils;

import java.util.HashMap;

public class NewsMorePresent extends BasePresenter<NewsMoreView> {
    public NewsMorePresent(NewsMoreView mvpView){
        super();
        attachView(mvpView);
    }
    /**
     * Set at the start of every request from whichever login record applies, so it holds the value
     * from the latest call.
     */
    private String userId;
    public void getList(int page, int size,String keyword,String newType,String sortType,String sortOrder){
        if (mvpView != null){
            mvpView.showDialog();
        }
        String dlType=SpUtils.getString("dlType","");
        // The executor user record is used only when login succeeded and the stored dlType is "0",
        // "1" or "2"; any other value, including the empty default, falls back to the news login
        // bean.
        if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId= ContextApplicationLike.getNewsLoginBean(ContextApplicationLike.getContext()).getData().getId();
        }
        HashMap<String,String> params = new HashMap<>();
        // Numbers go out as decimal strings, so page 3 and size 20 become "3" and "20"; a null
        // newType would become the text "null" through the concatenation.
        params.put("pageIndex",page+"");
        params.put("tab","11");
        params.put("pageSize",size+"");
        params.put("publishCourt",newType+"");
        params.put("isPublic","1");
        params.put("keyword",keyword);
        params.put("userId",userId);
        params.put("sortType",sortType);
        params.put("sortOrder",sortOrder);
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP,params, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                // The view may be null by the time the response arrives, so every callback checks
                // mvpView before touching it.
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.setList(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null){
                    // Only the dialog is dismissed here, and the error e is not passed to the
                    // view, unlike getNewList's failure path.
                    mvpView.disDialog();
                }
            }
        },NewsMoreListBean.class);
    }

    public void getNewList(int page, int size,String keyword,String newType,String sortType,String sortOrder){
        if (mvpView != null){
            mvpView.showDialog();
        }
        String dlType=SpUtils.getString("dlType","");
        if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId= ContextApplicationLike.getNewsLoginBean(ContextApplicationLike.getContext()).getData().getId();
        }
        JSONObject jsonObject = new JSONObject();
        String mac = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // A device number is added as equipNO only for requests made while not logged in.
        if (!Constants.loginSucess){
            jsonObject.put("equipNO",mac);
        }
        jsonObject.put("courtId",newType);
        jsonObject.put("keyWord",keyword);
        jsonObject.put("current",page+"");
        jsonObject.put("size",size+"");
        jsonObject.put("sortType",sortType);
        jsonObject.put("sortOrder",sortOrder);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FOCUSCOURTNEWS,jsonObject.toString(), new BeanCallBack<NewNewsMoreListBean>() {
            @Override
            public void onSuccess(NewNewsMoreListBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.setNewList(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        },NewNewsMoreListBean.class);
    }
}
