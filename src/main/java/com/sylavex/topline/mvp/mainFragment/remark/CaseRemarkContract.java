/*
 * Defines the view callback that receives a remark page and the model call that fetches one
 * asynchronously.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

interface CaseRemarkContract {

    interface View extends DialogView {
        void getCaseCommentList(GetCaseRemaekBaseBean data);


    }

    interface Model {
        void getCaseCommentList(int pageIndex, int pageSize, String ajbs, BeanCallBack<GetCaseRemaekBaseBean> back);

    }
}
