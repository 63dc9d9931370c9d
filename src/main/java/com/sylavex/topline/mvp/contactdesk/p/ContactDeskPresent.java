/*
 * Requests the case number type list from the server and passes the result or error to the
 * attached ContactDeskView. The constructor attaches the view, and each callback checks that it is
 * still non-null before using it.
 */
package com.sylavex.topline.mvp.contactdesk.p;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.contactdesk.v.ContactDeskView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ContactDeskPresent extends BasePresenter<ContactDeskView> {

    public ContactDeskPresent(ContactDeskView mvpView) {
        attachView(mvpView);
    }

    /**
     * 案件类型
     */
    public void getCaseNoTypeList() {
        // A loading dialog is shown only when a view is attached; the request is sent either way.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The request carries no parameters.
        HashMap<String,String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_NOTYPE_LIST, params, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                // Checked again at callback time because the response arrives after the call
                // returns; only bean.getData() is passed on, not the whole response bean.
                if (mvpView != null) {
                    mvpView.setCaseNoTypeList(bean.getData());
                }
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.handleError(e);
                }
            }
        },GetCaseNoTyleListBean.class);
    }

}
