/*
 * Pairs the screen callbacks with the async data requests for grid assistance. The Model fetches
 * the matched grid worker, the sent requests for a case and zjhm, and the assist types, each
 * through a BeanCallBack. The View receives each result through the method of the same purpose.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;

import java.util.List;

public interface GridAssistContract {

    interface View extends DialogView {
        void marryGridUser(List<GridUserBean> mGridUserBeans);

        void sendGridAssist(GetGridAssistBean getGridAssistBean);

        void getGridAssistType(List<GridAssistTypeBean> mGridAssistTypeBeens);
    }

    interface Model {
        void marryGridUser(String anjianbiaoshi, BeanCallBack<GetGridUserBean> mBeanCallBack);

        void getSendGridAssist(String anjianbiaoshi, String zjhm, BeanCallBack<GetGridAssistBean> mBeanCallBack);

        void getGridAssistType(BeanCallBack<GetGridAssistTypeean> mBeanCallBack);
    }
}
