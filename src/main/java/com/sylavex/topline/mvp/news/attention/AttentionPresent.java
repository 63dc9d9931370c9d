/*
 * Sends the three attention requests of the news attention screen and hands each result to the
 * attached AttentionView. Each method reads Constants.loginSucess, and when it is false the device
 * number from Utils goes along as equipNO, so an anonymous user's list is looked up by device.
 * Requests go through the HttpExcueWorkUtils singleton, and inside every callback the view is
 * touched only after an mvpView null check, so a response that arrives with no view attached
 * changes nothing. On failure the two list loaders pass null to the view, and the cancel request
 * passes the error to handleError.
 */
package com.sylavex.topline.mvp.news.attention;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionListBean;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionRownumListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.Utils;

public class AttentionPresent extends BasePresenter<AttentionView> {

    private String token;

    public AttentionPresent(AttentionView attentionView) {
        super();
        // The view is attached right away, so a request can be made as soon as the presenter is
        // built.
        attachView(attentionView);
    }

    public void getNewsFocusForApp(String url, int cur, int size) {
        JSONObject jsonObject = new JSONObject();
        String deviceId = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        String token = ContextApplicationLike.token;
        // Logged-in requests leave equipNO out; anonymous ones add the device number to the JSON
        // body.
        if(!Constants.loginSucess){
            jsonObject.put("equipNO", deviceId);
        }
        // Paging values go into the body unchanged; for cur 2 and size 10 the body carries current
        // 2 and size 10, plus equipNO when not logged in.
        jsonObject.put("current", cur);
        jsonObject.put("size", size);

        HttpExcueWorkUtils.getInstance().postJson(
                ExecuteConstants.FOCUSCOURTLIST, jsonObject.toString(), new BeanCallBack<ExecuteAttentionListBean>() {
                    @Override
                    public void onSuccess(ExecuteAttentionListBean news) {
                        if (mvpView != null) {
                            mvpView.setAttention(news);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            // The view receives null on failure, so setAttention must accept a
                            // null list.
                            mvpView.setAttention(null);
                        }
                    }
                }, ExecuteAttentionListBean.class);
    }


    /**
     * 获取关注列表（未登录时按设备号查询）
     */
    public void getRownumNewsFocusForApp(String url) {
        // The dialog opened here is closed by disDialog in both callbacks.
        mvpView.showDialog();
        token = ContextApplicationLike.token;
        String deviceId = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // Anonymous users get the device number as an equipNO query parameter on
        // GETUSERFOCUSLIMIT; logged-in users call the bare address.
        if (!Constants.loginSucess) {
            url = ExecuteConstants.GETUSERFOCUSLIMIT + "?equipNO=" + deviceId;
        } else {
            url = ExecuteConstants.GETUSERFOCUSLIMIT;
        }
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteAttentionRownumListBean>() {
                    @Override
                    public void onSuccess(ExecuteAttentionRownumListBean news) {
                        if (mvpView != null) {
                            // The list is handed over before the dialog is closed.
                            mvpView.setRownumAttention(news);
                            mvpView.disDialog();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.setRownumAttention(null);
                        }
                    }
                }, ExecuteAttentionRownumListBean.class);
    }


    /**
     * 取消一条关注
     *
     * @param url 追加在取消关注接口地址后的标识
     */
    public void doDelNewsFocusForApp(String url, final int position, String body) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        String deviceId = Utils.getDivicesNumbr(ContextApplicationLike.getContext());

        String token = ContextApplicationLike.token;
        // The url argument is a suffix on CANCELFOCUS; with suffix 42 and no login the request
        // goes to CANCELFOCUS + 42?equipNO= + device number.
        if(!Constants.loginSucess){
            url = ExecuteConstants.CANCELFOCUS + url+"?equipNO="+deviceId;
        }else {
            url = ExecuteConstants.CANCELFOCUS + url;
        }
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean newsMine) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            // The row position reaches the view only on success, followed by a
                            // confirmation toast; on failure the view gets just the error.
                            mvpView.doDelNewsFocusForApp(position);
                            CustomToast.showToastMultipleClicks("取消关注成功");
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


}
