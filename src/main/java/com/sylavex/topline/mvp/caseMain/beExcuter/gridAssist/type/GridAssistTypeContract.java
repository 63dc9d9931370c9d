/*
 * Pairs a Model that fetches assist types through a callback with a View that receives the list
 * and gets dialog and error handling through DialogView.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

import java.util.List;

/**
 * 类名:GridAssistTypeContract
 * 功能：获取协助类型
 */
public interface GridAssistTypeContract {
    interface View extends DialogView {
        void getGridAssistType(List<GridAssistTypeBean> data);
    }


    interface Model {
        void getGridAssistType(BeanCallBack<GetGridAssistTypeean> callBack);
    }
}
