/*
 * Declares the model call that fetches an assist code by name and the two view callbacks that
 * receive the grid and police codes.
 */
package com.sylavex.topline.mvp.command.myassist;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

interface MyAssistContract {
    interface Model {
        void getAssistCode(String code, BeanCallBack<GetAssistCodeBean> callBack);
    }

    interface View extends DialogView {
        void getGridAssistCode(String code);
        void getPoliceAssistCode(String code);
    }
}
