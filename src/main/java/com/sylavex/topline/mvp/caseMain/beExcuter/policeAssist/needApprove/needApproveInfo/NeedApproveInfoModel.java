/*
 * Sends the approval-detail requests through the shared HttpWorkUtils client. It makes a form post
 * to load one request by id, a JSON post carrying the id to one of three decision endpoints, and a
 * form post that marks a notice read. Results return through the caller's BeanCallBack, except for
 * the read-mark, whose outcome is discarded.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class NeedApproveInfoModel implements NeedApproveInfoContract.Model {

    /**
     * Decision codes passed from the activity through the presenter; approve maps each code to its
     * endpoint.
     */
    public static final int APPROVE_ACCEPT = 1;
    public static final int APPROVE_DENY = 2;
    public static final int APPROVE_COMMIT = 3;
    /**
     * Created on the first approve call and reused after that.
     */
    private Gson gson;

    @Override
    public void getApprove(String id, BeanCallBack<GetNeedApproveBean> callBack) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_APPROVE, maps, callBack, GetNeedApproveBean.class);
    }

    @Override
    public void approve(int approveType, String id, BeanCallBack<GetBaseBean> callBack) {
        String url = "";
        switch (approveType) {
            case APPROVE_ACCEPT:
                url = Constants.APPROVE_ACCEPT;
                break;
            case APPROVE_DENY:
                url = Constants.APPROVE_DENY;
                break;
            case APPROVE_COMMIT:
                url = Constants.APPROVE_COMMIT;
                break;
        }
        HashMap<String,String> maps=new HashMap<>();
        maps.put("id",String.valueOf(id));
        if (gson == null) {
            gson = new Gson();
        }
        // An approveType other than 1, 2 or 3 leaves url empty, so no request is sent.
        if(!TextUtils.isEmpty(url)){
            PostApproveJsonBean answerBean = new PostApproveJsonBean(id);
            String bean = gson.toJson(answerBean);
            HttpWorkUtils.getInstance().postJson(url, bean, callBack, GetBaseBean.class);
        }
    }

    @Override
    public void updateisread(String messageId) {
        // Both callbacks are empty, so success and failure of the read-mark are both ignored.
        BeanCallBack<GetBaseBean> callback=new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {

            }

            @Override
            public void onFail(Error error) {

            }
        };
        HashMap<String,String> maps=new HashMap<>();
        maps.put("noticeid",messageId);
        HttpWorkUtils.getInstance().post(Constants.POLICE_ASSIST_IS_READ,maps,callback,GetBaseBean.class);

    }
}
