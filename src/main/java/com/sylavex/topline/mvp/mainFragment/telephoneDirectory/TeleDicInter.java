/*
 * Declares two requests, the court list and one court's contacts by pk_corp, each answered through
 * a callback.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.BeanCallBack;

public interface TeleDicInter {

    void getTelCourtList(BeanCallBack<GetCourTeleBean> beanCallBack);

    void getTelJudgeList(String pk_corp, BeanCallBack<GetTeleDicBean> beanCallBack);

}
