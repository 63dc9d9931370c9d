/*
 * Sends the news detail screen's network requests and hands each result to the attached
 * NewsDetailsView. GETs read the counters, the paged comment list and the article detail; POSTs
 * like or collect the article, post or like a comment, and record a forward. When
 * Constants.loginSucess is false, the device number from Utils.getDivicesNumbr is added as
 * equipNO, so logged-out requests still carry a device identifier. Each callback checks mvpView
 * for null before using it, because the view may be detached while the request is in flight.
 */
package com.sylavex.topline.mvp.news.details;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.NewLeaveMessageBean;
import com.sylavex.topline.mvp.news.bean.NewNewsCountsStateBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Utils;

import java.util.HashMap;

public class NewsDetailsPresent extends BasePresenter<NewsDetailsView> {

    public NewsDetailsPresent(NewsDetailsView caseDialogView) {
        // The view is attached at construction, so mvpView is already set when the first request
        // is sent.
        attachView(caseDialogView);
    }

    public void getNewsPublicityCount(String newId, String token) {
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        String uri = null;
        // Example: logged out with newId 42, the request goes to GETNEWSSTATICES +
        // "?equipNO=<device>&newsId=42"; logged in, only "?newsId=42" is appended.
        if (!Constants.loginSucess) {
            uri = ExecuteConstants.GETNEWSSTATICES + "?equipNO=" + deviceinfo + "&newsId=" + newId;
        } else {
            uri = ExecuteConstants.GETNEWSSTATICES + "?newsId=" + newId;
        }
        // The response is parsed into NewNewsCountsStateBean from the bean package, not this
        // package's NewsCountsStateBean.
        HttpExcueWorkUtils.getInstance().get(uri, new BeanCallBack<NewNewsCountsStateBean>() {
            @Override
            public void onSuccess(NewNewsCountsStateBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsPublicityCount(response);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewNewsCountsStateBean.class);
    }

    /**
     * page and pageSize go out as current and size, and appType=1 is sent in both branches.
     * Example: page 2 with pageSize 10 ends the query with "&appType=1&current=2&size=10".
     */
    public void getNewsMessageList(String newId, int page, int pageSize, String token) {
        // The device number is computed in both branches but appended only when no login is
        // recorded.
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        String uri;
        if (!Constants.loginSucess) {
            uri = ExecuteConstants.GETNEWSMESSAGELIST + "?equipNO=" + deviceinfo + "&newsId=" + newId +  "&appType=1&current=" + page + "&size=" + pageSize ;
        } else {
            uri = ExecuteConstants.GETNEWSMESSAGELIST + "?newsId=" + newId + "&appType=1&current=" + page + "&size=" + pageSize;
        }
        HttpExcueWorkUtils.getInstance().get(uri, new BeanCallBack<NewLeaveMessageBean>() {
            @Override
            public void onSuccess(NewLeaveMessageBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsMessageList(response);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, NewLeaveMessageBean.class);
    }

    /**
     * This is the only request in the presenter that opens the dialog itself; both outcomes close
     * it through disDialog.
     */
    public void doNewsLikerForApp(String newsId, String token) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsId", newsId);
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess) {
            jsonObject.put("equipNO", deviceinfo);
        }
        // Type "1" here and type "2" in newsMessageLike send both kinds of like to the same
        // DONEWSLIKERFORAPP endpoint; the type value and the presence of messageId tell them
        // apart.
        jsonObject.put("type", "1");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWSLIKERFORAPP, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setdoNewsLikerForApp();
                    CustomToast.showToastMultipleClicks(response.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Builds the same body as the article like (newsId, plus equipNO when logged out) but with no
     * type field, and posts it to DONEWSCOLLECTORFORAPP.
     */
    public void doNewsCollectorForApp(String newsId, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsId", newsId);
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess) {
            jsonObject.put("equipNO", deviceinfo);
        }
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWSCOLLECTORFORAPP, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsCollectorForApp();
                    CustomToast.showToastMultipleClicks(response.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }

    public void newsMessage(String newsId, String token, String content) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsId", newsId);
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess) {
            jsonObject.put("equipNO", deviceinfo);
        }
        // A posted comment carries newsId, content, type "0" and appType "1", and also equipNO
        // when logged out.
        jsonObject.put("content", content);
        jsonObject.put("type", "0");
        jsonObject.put("appType", "1");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.NEWSMESSAGE, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Here the server's msg is shown as a toast before the view is told the
                    // comment was posted.
                    CustomToast.showToastMultipleClicks(response.getMsg());
                    mvpView.setNewsMessage();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);

    }

    /**
     * Unlike the other requests, this one never adds equipNO and never touches the dialog; the
     * result is parsed as NewDetalisBean and passed straight to setDetailsBean.
     */
    public void getNewsForwarderForApp(String newsId, String token) {
        String uri = ExecuteConstants.GETNEWSFORWARDERFORAPP + "?newsId=" + newsId;
        HttpExcueWorkUtils.getInstance().get(uri, new BeanCallBack<NewDetalisBean>() {
            @Override
            public void onSuccess(NewDetalisBean response) {
                if (mvpView != null) {
                    mvpView.setDetailsBean(response);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, NewDetalisBean.class);
    }

    /**
     * position is not sent to the server; the callback captures it and passes it back through
     * setNewsMessageLike, so the view knows which row the like was for.
     */
    public void newsMessageLike(String newsId, String messageId, int position, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newsId", newsId);
        jsonObject.put("messageId", messageId);
        String deviceinfo = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        if (!Constants.loginSucess) {
            jsonObject.put("equipNO", deviceinfo);
        }
        jsonObject.put("type", "2");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.DONEWSLIKERFORAPP, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setNewsMessageLike(position);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);

    }

    /**
     * Unlike the other POSTs, this one uses HttpWorkUtils with form parameters and a URL from
     * Constants, and sends userId explicitly with no equipNO branch.
     */
    public void doSaveNewsForwarderForApp(String newsId, String userId, String forwardType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("userId", userId);
        params.put("forwardType", forwardType);
        HttpWorkUtils.getInstance().post(Constants.DO_SAVENEWS_FORWARDER_FORAPP, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (mvpView != null) {
                    // On success the view is told with no payload and without any dialog
                    // dismissal.
                    mvpView.setSaveNewsForwarderForApp();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetBaseBean.class);
    }
}
