/*
 * Sends two POST requests keyed by a court code and hands the parsed results to the attached
 * CaseAreView. One request fetches the courts under that code and the other fetches a case count.
 * Each call first shows the view's loading dialog. Both the success and the failure callback check
 * mvpView for null, dismiss the dialog, and then pass on the data or the error.
 */
package com.sylavex.topline.mvp.caseNewFragment.area;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.GetJurisdictionBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseAeraPresent  extends BasePresenter<CaseAreView> {
    public CaseAeraPresent(CaseAreView mvpView) {
        super();
        attachView(mvpView);
    }

    /**
     * The treeNode is not sent to the server. It comes back unchanged to setAreList, so the view
     * can tell top-level rows (null) from children of an expanded node.
     */
    public void getAreCourt(String court, CTreeNode treeNode){
        if (mvpView != null)
            mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.GET_JURISDICTION_CASE, params, new BeanCallBack<GetJurisdictionBean>() {

            @Override
            public void onSuccess(GetJurisdictionBean getJurisdictionBean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.setAreList(getJurisdictionBean.data,treeNode);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }


            }
        },GetJurisdictionBean.class);
    }

    /**
     * Unlike getAreCourt, this hands the whole count bean to the view, not just its data field.
     */
    public void getAreNumber(String court){
        if (mvpView != null)
            mvpView.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.GET_AREA_CASE_COUNT, params, new BeanCallBack<GetJurisdictionCountBean>() {

            @Override
            public void onSuccess(GetJurisdictionCountBean getJurisdictionBean) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.setAreanumber(getJurisdictionBean);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }


            }
        },GetJurisdictionCountBean.class);
    }

}
