/*
 * Declares the three roles for saving a party's phone numbers: a view the presenter can close, a
 * presenter that takes the joined number string and the bean, and a model that posts params to a
 * URL with a callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;

import java.util.HashMap;

public interface BeExcuterInfoContract {
    interface View extends DialogView {
        void finishActivity();
    }

    interface Presenter {
        void savaPhoneNumber(String phoneNumbers, BeExcuteBean beExcuteBeen);
    }

    interface Model {
        void savaPhoneNumber(String url, HashMap<String, String> params, BeanCallBack<GetBaseBean> beanCallBack);
    }
}
