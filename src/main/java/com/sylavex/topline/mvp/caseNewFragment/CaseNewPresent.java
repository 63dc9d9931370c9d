/*
 * Sends case-list, search and closing-type requests through HttpWorkUtils and hands each parsed
 * response to the attached view. The list and search requests show a loading dialog first and
 * dismiss it on success or failure. Every callback checks mvpView first, so a reply that arrives
 * while it is null is ignored.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CaseNewPresent extends BasePresenter<CaseNewView> {
    public CaseNewPresent(CaseNewView view) {
        attachView(view);
    }


    /**
     * 获取案件列表
     *
     * @param num
     * @param size
     * @param type
     */
    public void getCaseList(int num, int size, String type) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Page values are sent as strings: for num 2 and size 20 the map holds pageIndex "2" and
        // pageSize "20", and type is fixed at "1".
        HashMap<String, String> map = new HashMap<>();

        map.put("renyuanbiaoshi", type);
        map.put("pageIndex", num + "");
        map.put("pageSize", size + "");
        map.put("type", "1");
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map, new BeanCallBack<CaseListBean>() {


            @Override
            public void onSuccess(CaseListBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The dialog closes before the data is handed over, on both outcomes.
                    mvpView.setCaseList(response.getData());
                }

            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // On failure the error goes to handleError after the dialog is closed.
                    mvpView.handleError(error);
                }


            }
        }, CaseListBean.class);
    }


    /**
     * 获取单个案件终本返回的类型
     */
    void getCaseNoTypeList() {
        // Sends an empty parameter map and shows no dialog; the result goes to setCaseNoTypeList.
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_NOTYPE_LIST, map, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean response) {
                if (mvpView != null) {
                    mvpView.setCaseNoTypeList(response.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        }, GetCaseNoTyleListBean.class);
    }

    /**
     * 搜索
     *
     * @param num
     * @param size
     * @param type
     * @param keyword
     * @param cancelCode
     */
    public void getSearch(int num, int size, String type, String keyword, String cancelCode) {
        if (mvpView != null) {
            mvpView.showDialog();
        }


        HashMap<String, String> map = new HashMap<>();

        // Uses the same endpoint and base keys as getCaseList, plus keyWorld and caseNoCode, with
        // the key names sent exactly as written. The reply goes to setSearchList instead of
        // setCaseList.
        map.put("renyuanbiaoshi", type);
        map.put("pageIndex", num + "");
        map.put("pageSize", size + "");
        map.put("type", "1");
        map.put("keyWorld", keyword);
        map.put("caseNoCode", cancelCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map, new BeanCallBack<CaseListBean>() {


            @Override
            public void onSuccess(CaseListBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setSearchList(response.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, CaseListBean.class);
    }
}
