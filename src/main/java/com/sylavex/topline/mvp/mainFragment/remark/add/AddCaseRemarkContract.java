/*
 * Declares the add-case-memo contract: the model sends files and parameters, and the view receives
 * the resulting bean.
 */
package com.sylavex.topline.mvp.mainFragment.remark.add;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

import java.util.HashMap;
import java.util.List;

interface AddCaseRemarkContract {
    interface Model {
        /**
         * The result comes back through the callback rather than a return value.
         */
        void addCaseComment(List<String> files, HashMap<String,String> input, BeanCallBack<GetBaseBean> callback);
    }

    interface View extends DialogView {
        void addCaseComment(GetBaseBean bean);
    }
}
