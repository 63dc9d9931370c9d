/*
 * Pairs the screen with its data source: the model hands back the whole response wrapper through a
 * callback, while the view receives only the inner data bean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface BoardersInfoContract {

    interface View extends DialogView {
        void getBoardersInfo(BoardersInfoDetailsBean getBoardersInfoDetailsBean);
    }

    interface Model {
        void getBoardersInfo(String url, String data, BeanCallBack<GetBoardersInfoDetailsBean> getBoardersInfoDetailsBeanBeanCallBack);

    }
}
