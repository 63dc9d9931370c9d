/*
 * Presenter for the collection screen that sends each request and passes the parsed response to
 * the attached MyCollectionView. getList sends a GET built from ExecuteConstants through
 * HttpExcueWorkUtils, the detail, delete and collect calls post form maps through HttpWorkUtils,
 * and the forward record posts a JSON body through HttpExcueWorkUtils. The view is attached in the
 * constructor, and every callback checks mvpView for null first, so a response is dropped when no
 * view is attached.
 */
package com.sylavex.topline.mvp.collection;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.collection.bean.NewMyCollectionListBean;
import com.sylavex.topline.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.topline.mvp.news.details.DetalisBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Utils;

import java.util.HashMap;

public class MyCollectionPresent extends BasePresenter<MyCollectionView> {
    public MyCollectionPresent(MyCollectionView view) {
        attachView(view);

    }

    public void getList(int page, int rows,String token,String keyword) {
        // The loading dialog opened here is closed in both the success and the failure callback,
        // before the list or the error reaches the view.
        if (mvpView != null)
            mvpView.showDialog();
        // When logged in, the query carries no device number; otherwise equipNO is added. Values
        // are appended as they are, so keyword "a", page 2 and rows 10 give
        // "?keyWord=a&current=2&size=10".
        String deviceNo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // 未登录时按设备号查询
        String url = Constants.loginSucess ? ExecuteConstants.GETNEWSCOLLECTDATAFORAPP +
                "?keyWord="+keyword+"&current="+page+"&size="+rows :
                ExecuteConstants.GETNEWSCOLLECTDATAFORAPP + "?equipNO=" + deviceNo + "&keyWord="+keyword+"&current="+page+"&size="+rows;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NewMyCollectionListBean>() {
            @Override
            public void onSuccess(NewMyCollectionListBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setList(response);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewMyCollectionListBean.class);
    }

    /**
     * 查byid新闻
     *
     * @param id
     */
    public void getNewsForwarderForApp(String id) {
        // The news id is sent as the single form field newsId.
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", id);
        // On success the DetalisBean goes to setDetailsBean; a failed lookup reaches no view
        // method.
        HttpWorkUtils.getInstance().post(Constants.GET_NEWSFORWARDER_FORAPP, map, new BeanCallBack<DetalisBean>() {
            @Override
            public void onSuccess(DetalisBean response) {
                if (mvpView != null) {
                    mvpView.setDetailsBean(response);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {

                }
            }
        }, DetalisBean.class);
    }

    /**
     * 删除新闻
     *
     * @param id
     */
    public void delete(String id,String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", id);

        // delete does not open the dialog itself, yet both outcomes close it; success passes the
        // NewsDeleteBean to setDelete, while failure only closes the dialog and sends nothing to
        // handleError.
        HttpWorkUtils.getInstance().post(Constants.DELETENEWS, map, new BeanCallBack<NewsDeleteBean>() {
            @Override
            public void onSuccess(NewsDeleteBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setDelete(response);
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

    /***
     * 收藏登记
     * @param newsId
     * @param collectUserId
     */
    public void doNewsCollectorForApp(String newsId, String collectUserId) {
        // Both ids are sent as form fields; success closes the dialog and calls
        // setNewsCollectorForApp without passing the GetBaseBean on.
        HashMap<String, String> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("collectUserId", collectUserId);
        HttpWorkUtils.getInstance().post(Constants.DONEWS_COLLECTOR_FORAPP, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsCollectorForApp();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }

    /***
     * 转发登记
     * @param id
     * @param userId
     * @param plateform
     */
    public void doSaveNewsForwarderForApp(String id, String userId, String plateform) {
        // The three values go as one JSON object serialized to a string; neither callback touches
        // the dialog, and success only calls setSaveNewsForwarderForApp without the response.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsId", id);
        jsonObject.put("userId", userId);
        jsonObject.put("forwardType", plateform);
        // The URL comes from ExecuteConstants, as in getList, while the form posts use Constants.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DOSAVENEWSFORWARDERFORAPP, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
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
        }, ExecuteBaseBean.class);
    }




}
