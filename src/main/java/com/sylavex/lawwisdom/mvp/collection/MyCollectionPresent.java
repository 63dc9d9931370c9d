/*
 * Sends the collection screen's network requests and hands their results to the attached
 * MyCollectionView. Each method puts string parameters in a HashMap, posts them through the
 * HttpWorkUtils singleton to a Constants endpoint and names the bean class the reply is parsed
 * into. Success and failure callbacks check mvpView for null before touching it, so a reply that
 * arrives with no view attached is dropped. Only getList shows the loading dialog, while the list,
 * delete and collect callbacks close it.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.mvp.news.details.DetalisBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class MyCollectionPresent extends BasePresenter<MyCollectionView> {
    public MyCollectionPresent(MyCollectionView mvpView) {
        super();
        attachView(mvpView);
    }

    /**
     * The dialog opens before the request and closes in both callbacks, and the page numbers are
     * sent as decimal text, so page 2 of size 10 goes as "2" and "10".
     */
    public void getList(int pageIndex, int pageSize, String userId,String keyWord){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex",  pageIndex + "");
        params.put("pageSize", pageSize + "");
        // Appending "" turns a null userId into the text "null", while keyWord goes into the map
        // unchanged.
        params.put("userId",  userId + "");
        params.put("keyWord", keyWord);
        HttpWorkUtils.getInstance().post(Constants.GET_NEWS_COLLECT_DATA_FOR_APP,params, new BeanCallBack<MyCollectionListBean>() {
            @Override
            public void onSuccess(MyCollectionListBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setList(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MyCollectionListBean.class);
    }


    /**
     * A result goes to setDetailsBean, and the view is not told about a failure.
     */
    public void getNewsForwarderForApp(String newsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newsId);

        HttpWorkUtils.getInstance().post(Constants.GET_NEWSFORWARDER_FORAPP, params, new BeanCallBack<DetalisBean>() {
            @Override
            public void onSuccess(DetalisBean bean) {
                if (mvpView != null) {
                    mvpView.setDetailsBean(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                // failures are ignored here
            }
        }, DetalisBean.class);

    }

    /**
     * Only newsId is sent, and success passes the parsed NewsDeleteBean to setDelete after closing
     * the dialog.
     */
    public void delete(String newId,String userId){
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newId);
        HttpWorkUtils.getInstance().post(Constants.DELETENEWS, params, new BeanCallBack<NewsDeleteBean>() {
            @Override
            public void onSuccess(NewsDeleteBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setDelete(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, NewsDeleteBean.class);
    }
    //收藏和取消收藏
    public void doNewsCollectorForApp(String newsId, String collectUserId) {
        // Success carries no data to the view, which gets only the setNewsCollectorForApp signal,
        // and failure goes to handleError.
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("collectUserId", collectUserId);
        HttpWorkUtils.getInstance().post(Constants.DONEWS_COLLECTOR_FORAPP, params, new BeanCallBack<GetBaseBean>() {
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
        }, GetBaseBean.class);
    }

    /**
     * No dialog is opened or closed here, success calls setSaveNewsForwarderForApp and failure
     * goes to handleError.
     */
    public void doSaveNewsForwarderForApp(String newsId, String userId, String forwardType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        params.put("forwardType", forwardType);

        HttpWorkUtils.getInstance().post(Constants.DO_SAVENEWS_FORWARDER_FORAPP, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.setSaveNewsForwarderForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }


}
