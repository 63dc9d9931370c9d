/*
 * Sends the message-centre requests for a SystemMessageView. Each public method shows the view's
 * dialog, builds a string parameter map and posts it through HttpWorkUtils. In the callback it
 * dismisses the dialog and hands over the parsed bean. Every callback touches the view only when
 * mvpView is not null, and a response whose data is null is dropped after the dialog is dismissed.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemMessagePresent extends BasePresenter<SystemMessageView> {
    public SystemMessagePresent(SystemMessageView mvpView) {
        attachView(mvpView);
    }
    private ArrayList<String> fileList = new ArrayList<String>();

    private boolean isDeleteUpdata = false;
    private MaterialDialog mProgressDialog ;
    private int number;
    private ArrayList<String> thumbnailList = new ArrayList<String>();

    public void getMessageNoticeList(String userId,int index ,int pageSize , String emnType, String emnTheme , String msgType){
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("emnReceiveUserId", userId);
        // Numeric arguments become strings because every parameter value is sent as text; for
        // example, index 2 is sent as "2".
        params.put("pageSize", pageSize + "");
        params.put("index", index + "");
        params.put("emnType", emnType);
        params.put("emnTheme", emnTheme);
        params.put("msgType", msgType);
        HttpWorkUtils.getInstance().post(Constants.NOTICE_MESSAGE_GETLIST, params, new BeanCallBack<SystemMessageListBean>() {
            @Override
            public void onSuccess(SystemMessageListBean systemMessageListBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (systemMessageListBean.getData() != null) {
                        mvpView.setMessageMeetingNoticeList(systemMessageListBean);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // List failures reach the view through handleError, after the dialog is
                    // hidden.
                    mvpView.handleError(error);
                }
            }
        },SystemMessageListBean.class);

    }


    /**
     * Fetches one message's detail; the four arguments go out as emnId, fKey, msgType and
     * emnReceiveUserId.
     */
    public void getSystemMessageNoticeDetail(String userId ,String emnId , String msgType,String fKey){
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String > params = new HashMap<>();
        params.put("emnId",emnId);
        params.put("fKey",fKey);
        params.put("msgType",msgType);
        params.put("emnReceiveUserId", userId);
        HttpWorkUtils.getInstance().post(Constants.GET_MESSAGE_DETAIL, params, new BeanCallBack<SystemMessageDetailBean>() {
            @Override
            public void onSuccess(SystemMessageDetailBean systemMessageDetailBean) {
                if(mvpView != null){
                    mvpView.disDialog();
                    if(systemMessageDetailBean.getData() != null){
                        mvpView.setMessageMeetingDetailNoticeList(systemMessageDetailBean);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                // Unlike the list request, a detail failure only dismisses the dialog; handleError
                // is not called, so the view gets no error callback.
                if(mvpView != null){
                    mvpView.disDialog();
                }
            }
        },SystemMessageDetailBean.class);
    }



}
