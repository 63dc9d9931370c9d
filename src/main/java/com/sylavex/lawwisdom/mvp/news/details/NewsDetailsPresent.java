/*
 * Issues the network requests behind the news details screen and reports each outcome to the
 * attached NewsDetailsView. Every method builds a HashMap of string form values and posts it
 * through the HttpWorkUtils singleton to a Constants endpoint, along with the class to parse the
 * reply into. Each callback checks that mvpView is still non-null before using it. Most success
 * and failure paths call disDialog first. Failures go to handleError, except in
 * getNewsForwarderForApp and newsMessageLike, which ignore them.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class NewsDetailsPresent extends BasePresenter<NewsDetailsView> {
    /**
     * The view is attached at construction, so callbacks can reach it as soon as any request
     * completes.
     */
    public NewsDetailsPresent(NewsDetailsView mvpView) {
        attachView(mvpView);
    }
    /**
     * description: 获取新闻公示统计信息
     */
    public void getNewsPublicityCount(String newsId,String userId){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);

        // The last argument, NewsCountsStateBean.class, tells the helper which type to build from
        // the reply, and the callback's type parameter must match it.
        HttpWorkUtils.getInstance().post(Constants.GET_NEWS_PUBLICITY_COUNT, map, new BeanCallBack<NewsCountsStateBean>() {
            @Override
            public void onSuccess(NewsCountsStateBean bean) {
                // The null check skips all view work when no view is attached by the time the
                // reply arrives. disDialog runs before the data is handed over.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsPublicityCount(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                // On failure, disDialog is called just as on success, and the error goes to
                // handleError so the view decides how to show it.
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewsCountsStateBean.class);
    }

    /**
     * description: 获取新闻留言列表
     */
    public void getNewsMessageList(String newsId,int pageIndex,int pageSize,String userId){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);
        // Page numbers are sent as text: pageIndex 2 and pageSize 10 become "2" and "10" through
        // string concatenation.
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");

        HttpWorkUtils.getInstance().post(Constants.GET_NEWSMESSAGE_LIST, map, new BeanCallBack<LeaveMessageBean>() {
            @Override
            public void onSuccess(LeaveMessageBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setNewsMessageList(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        },LeaveMessageBean.class);
    }
    /**
     * description: 新闻点赞
     */
    public void doNewsLikerForApp(String newsId,String userId){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);

        // Only success matters here, so the reply is parsed into the plain GetBaseBean envelope
        // and setdoNewsLikerForApp receives no data.
        HttpWorkUtils.getInstance().post(Constants.DONEWS_LIKER_FORAPP, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setdoNewsLikerForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        },GetBaseBean.class);
    }
    /**
     * description: 新闻收藏
     */
    public void doNewsCollectorForApp(String newsId,String userId ){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        // The same userId is sent under both collectUserId and userId.
        map.put("collectUserId", userId);
        map.put("userId", userId);

        HttpWorkUtils.getInstance().post(Constants.DONEWS_COLLECTOR_FORAPP, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setNewsCollectorForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        },GetBaseBean.class);
    }
    /**
     * description: 新闻留言
     */
    public void newsMessage(String newsId,String userId,String message){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);
        map.put("content", message);

        HttpWorkUtils.getInstance().post(Constants.NEWS_MESSAGE, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    // The message text from the server's reply is shown as a toast before
                    // setNewsMessage is called.
                    CustomToast.showToastMultipleClicks(bean.message);
                    mvpView.setNewsMessage();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        },GetBaseBean.class);
    }
    /**
     * description: 获取转发状态
     */
    public void getNewsForwarderForApp(String newsId,String userId){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);

        // The parsed DetalisBean goes straight to setDetailsBean without a disDialog call, and a
        // failed request leaves the view unchanged.
        HttpWorkUtils.getInstance().post(Constants.GET_NEWSFORWARDER_FORAPP, map, new BeanCallBack<DetalisBean>() {
            @Override
            public void onSuccess(DetalisBean bean) {
                if (mvpView!=null){
                    mvpView.setDetailsBean(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                // errors are ignored here
            }
        },DetalisBean.class);
    }

    /**
     * description: 留言点赞
     */
    public void newsMessageLike(String newsId,String messageId,int position,String userId){
        // position is not sent to the server. The callback captures it and returns it through
        // setNewsMessageLike, so the caller learns which row the reply belongs to.
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("messageId", messageId);
        map.put("userId", userId);

        HttpWorkUtils.getInstance().post(Constants.NEWS_MESSAGE_LIKE, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView!=null){
                    mvpView.setNewsMessageLike(position);
                }
            }

            @Override
            public void onFail(Error error) {
                // errors are ignored here
            }
        },GetBaseBean.class);
    }
    /**
     * description: 转发上传
     */
    public void doSaveNewsForwarderForApp(String newsId,String userId,String forwardType){
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("userId", userId);
        // forwardType is passed through as given, and the success callback carries no data.
        map.put("forwardType",forwardType);

        HttpWorkUtils.getInstance().post(Constants.DO_SAVENEWS_FORWARDER_FORAPP, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView!=null){
                    mvpView.setSaveNewsForwarderForApp();
                }
            }

            // Unlike the other failure paths that report errors, this one calls handleError
            // without calling disDialog.
            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.handleError(error);
                }
            }
        },GetBaseBean.class);
    }
}
