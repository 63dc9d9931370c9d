/*
 * Connects the jurisdiction case list screen to its network calls. Both list methods show the
 * view's dialog and ask JurisdictionCaseListModel for a page. They then close the dialog and pass
 * the result or error back. They differ only in which view method receives the data, so the view
 * can treat a plain load and a search differently. getCaseNoTypeList posts directly through
 * HttpWorkUtils and shows no dialog. Every callback checks mvpView for null before using it.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class JurisdictionCaseListPresenter extends BasePresenter<JurisdictionCaseListView.View> {

    private JurisdictionCaseListView.Model mModel;

    /**
     * The view is attached before the model is created, so mvpView is set before any request
     * method runs.
     */
    public JurisdictionCaseListPresenter(JurisdictionCaseListView.View view) {
        attachView(view);
        mModel = new JurisdictionCaseListModel();
    }

    public void getJurisdictionCase(String court,String keyWord, int pageIndex, int pageSize, String caseNoCode) {
        // showDialog is called without a null check, so a view must be attached at call time; only
        // the callbacks guard against null.
        mvpView.showDialog();
        mModel.getJurisdictionCaseList(court,keyWord, pageIndex, pageSize ,caseNoCode, new BeanCallBack<GetJurisdictionListBean>() {
            @Override
            public void onSuccess(GetJurisdictionListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getJurisdictionCaseList(bean);
                }
            }

            @Override
            public void onFail(Error eMsg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(eMsg);
                }
            }
        });
    }

    /**
     * Sends the same request as getJurisdictionCase, but success goes to
     * searchJurisdictionCaseList.
     */
    public void searchJurisdictionCaseList(String court,String keyWord, int pageIndex, int pageSize, String caseNoCode) {
        mvpView.showDialog();
        mModel.getJurisdictionCaseList(court,keyWord, pageIndex, pageSize ,caseNoCode, new BeanCallBack<GetJurisdictionListBean>() {
            @Override
            public void onSuccess(GetJurisdictionListBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.searchJurisdictionCaseList(bean);
                }
            }

            @Override
            public void onFail(Error eMsg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(eMsg);
                }
            }
        });
    }

    /**
     * 获取案件类型列表
     */
    void getCaseNoTypeList() {
        // The request has no parameters and shows no dialog, so its callbacks do not call
        // disDialog.
        HashMap<String, String> hashMap = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_NOTYPE_LIST, hashMap,
                new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean bean) {
                if (mvpView != null){
                    mvpView.setCaseNoTypeList(bean.getData());
                }
            }

            @Override
            public void onFail(Error eMsg) {
                if (mvpView != null){
                    mvpView.handleError(eMsg);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }
}
