/*
 * Sends the detail screen's two POST requests through the shared `HttpWorkUtils` instance. The
 * detail response is parsed as `GetBeExcuterInfoDetailsBean` and handed to the caller's callback.
 * The read-marking request uses its own callback that does nothing.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class BeExcuterInfoDetailsModel implements BeExcuterInfoDetailsContract.Model {

    @Override
    public void getBeExcuterInfoDetails(String baseinfoid, String executeid, final BeanCallBack<GetBeExcuterInfoDetailsBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        // The request map carries one entry; `executeid` is not added to it.
        map.put("baseinfoid", baseinfoid);
        HttpWorkUtils.getInstance().post(Constants.GET_BEEXCUTER_INFO_DETAIL, map, beanCallBack, GetBeExcuterInfoDetailsBean.class);
    }

    @Override
    public void updateisread(String id) {
        // Success and failure are both ignored, so callers get no sign of whether the notice was
        // marked read.
        final BeanCallBack beanCallBack = new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean object) {

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        };
        HashMap<String, String> map = new HashMap<>();
        // The id goes out under the key `noticeid`.
        map.put("noticeid", id);
        HttpWorkUtils.getInstance().post(Constants.POLICE_ASSIST_IS_READ, map, beanCallBack, GetBaseBean.class);
    }
}
