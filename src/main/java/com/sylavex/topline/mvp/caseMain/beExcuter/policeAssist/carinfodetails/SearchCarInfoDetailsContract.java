/*
 * Declares the contract for this screen: the model fetches a record and marks a notice read, and
 * the view receives the unwrapped record; the presenter connects the two.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface SearchCarInfoDetailsContract {
    // 该模块对应的Model
    interface Model {
        void getSearchCarInfoDetails( String pageInfo1,String pageInfo2,
                              final BeanCallBack<GetSearchCarInfoDetailsBean> callBack);
        void updateisread(String noticeid);
    }

    // 该模块对应的View
    interface View extends DialogView {
        /**
         * May receive null when the response carries no data.
         */
        void getSearchCarInfoDetails(SearchCarInfoDetailsBean beens);
    }
}
