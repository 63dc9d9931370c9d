package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

/**
 * Pairs a view that receives each server response with a model that issues the three requests. The
 * presenter routes each model callback to the view method of the same name.
 */
interface AddCaseContract {

    interface View extends DialogView {

        void existsAnHao(GetBaseExistsBean bean);

        void addCase(GetAddCaseBean bean);

        void getCbr(GetCbrBean bean);

    }

    interface Model  {

        void existsAnHao(String anhao, BeanCallBack<GetBaseExistsBean> callBack);

        void addCase(String body, BeanCallBack<GetAddCaseBean> callBack);

        void getCbr( BeanCallBack<GetCbrBean> callBack);
    }
}
