/*
 * Presenter that loads case data for ExecutiveSpervisionView. getExecutiveSpervision shows the
 * view's dialog and posts the paging and filter values as a string map to GET_CASES_LIST. On
 * success or failure it dismisses the dialog, then passes back either the parsed
 * CorrelativeCaseBean or the error. Each call to the view is skipped when mvpView is null.
 */
package com.sylavex.topline.mvp.caseMain.executiveSpervision;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.beans.CorrelativeCaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ExecutiveSpervisionPresent extends BasePresenter<ExecutiveSpervisionView> {
    public ExecutiveSpervisionPresent(ExecutiveSpervisionView mvpView) {
        attachView(mvpView);
    }

    public void getExecutiveSpervision(String currentPage, int pageIndex, String fldw, int pageSize){
        if (mvpView != null )
            mvpView.showDialog();

        HashMap<String, String> hashMap = new HashMap<>();
        // currentPage is sent under the ajbs key. The int arguments are sent as text, so a
        // pageSize of 10 becomes "10".
        hashMap.put("ajbs",currentPage);
        hashMap.put("pageIndex",pageIndex+"");
        hashMap.put("fldw",fldw);
        hashMap.put("pageSize",pageSize+"");

        HttpWorkUtils.getInstance().post(Constants.GET_CASES_LIST, hashMap, new BeanCallBack<CorrelativeCaseBean>() {
            @Override
            public void onSuccess(CorrelativeCaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setExecutiveSpervision(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, CorrelativeCaseBean.class);
    }
}
