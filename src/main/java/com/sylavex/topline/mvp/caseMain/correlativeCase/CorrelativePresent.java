/*
 * Presenter that sends two POST requests through HttpWorkUtils and passes the parsed beans to the
 * attached view. Each request shows a dialog first and dismisses it on success or failure, then
 * calls setCorrlative, setCorrlativeAll or handleError. Each callback checks mvpView for null, so
 * a view detached before the reply receives nothing.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.CorrelativeCaseBean;
import com.sylavex.topline.beans.CorrelativeCaseBeanAll;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CorrelativePresent extends BasePresenter<CorrelativeView> {


    public CorrelativePresent(CorrelativeView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取类似案件
     */
    public void getCorrelative(String ajbs, String type) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The summary request carries only the case id and type, under the keys "ajbs" and "type".
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("type", type);
        HttpWorkUtils.getInstance().post(Constants.GET_CASESLIST_BYTYPE, params, new BeanCallBack<CorrelativeCaseBean>() {
            @Override
            public void onSuccess(CorrelativeCaseBean o) {
                if (mvpView != null) {
                    // The dialog is dismissed here before the result is handed over; the
                    // fragment's setter dismisses it again.
                    mvpView.disDialog();
                    mvpView.setCorrlative(o);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, CorrelativeCaseBean.class);

    }

    /**
     * 获取详细类似案件
     */
    public void getCorrelativeAll(int pageIndex,int pageSize,String  type,String leixinx,String falvdiwei,String id, String ajbs) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("leixing", leixinx);
        params.put("falvdiwei", falvdiwei);
        params.put("id", id);
        // Page numbers are sent as strings because the parameter map holds only strings.
        params.put("pageIndex", pageIndex+"");
        params.put("pageSize", pageSize+"");
        params.put("type", type);
        // The case id goes under "ajxx.ajbs" here, not the "ajbs" key used by getCorrelative.
        params.put("ajxx.ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASESLIST_BYDSR, params, new BeanCallBack<CorrelativeCaseBeanAll>() {
            @Override
            public void onSuccess(CorrelativeCaseBeanAll o) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCorrlativeAll(o);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, CorrelativeCaseBeanAll.class);

    }
}
