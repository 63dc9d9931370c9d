/*
 * Connects CaseView to CaseModel. Each public method creates the model if needed, starts one
 * request, and on reply closes the loading dialog and hands the bean or the Error to the view.
 * Callbacks check mvpView first, since the reply can arrive after the view was detached.
 * searchCase and getCaseDetail also open the dialog before posting, so they need an attached view
 * when called.
 */
package com.sylavex.topline.mvp.caseFragment;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.beans.ThegetCaseDetailBean;

public class CasePresenter  extends BasePresenter<CaseView> {

    /**
     * Created on first use by any of the three request methods and then reused.
     */
    private CaseModel caseModel;

    public CasePresenter(CaseView view){
        attachView(view);
    }


    /**
     * 获取案件列表
     * @param pageIndex
     * @param pageSize
     * @param userId
     */
    public void getCaseList(int pageIndex, int pageSize , String userId){
        if (caseModel == null) {
            caseModel = new CaseModel();
        }
        caseModel.getCases(pageIndex, pageSize, userId, new BeanCallBack<GetCaseMainBean>() {
            @Override
            public void onSuccess(GetCaseMainBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    // The empty string fills the view's error slot on success, and pageIndex is
                    // passed back so the view knows which page the bean belongs to.
                    mvpView.getCaseList("", bean, pageIndex);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    // Failures reach handleError after the dialog is closed, matching the success
                    // branch.
                    mvpView.handleError(error);
                }
            }
        });
    }


    /**
     * 搜索案件
     * @param pageIndex
     * @param userId
     * @param keyWorld
     * @param caseNoCode
     */
    public void searchCase(int pageIndex,String userId,String keyWorld,String caseNoCode){
        mvpView.showDialog();
        if (caseModel == null) {
            caseModel = new CaseModel();
        }
        caseModel.searchCase(pageIndex, userId, keyWorld, caseNoCode, new BeanCallBack<GetCaseMainBean>() {
            @Override
            public void onSuccess(GetCaseMainBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.searchCase(bean, pageIndex);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }


    /**
     * Loads one case by its ajbs key and delivers the parsed ThegetCaseDetailBean to caseDetail.
     */
    public void getCaseDetail(String ajbs){
        mvpView.showDialog();
        if (caseModel == null) {
            caseModel = new CaseModel();
        }
        caseModel.getCaseDetail(ajbs, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.caseDetail(bean);
                }
            }
            @Override
            public void onFail(Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
