/*
 * Sends the details request and the notice read update through the shared HTTP helper as POSTs to
 * their constant endpoints.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

class ImmigrationDetailsModel implements ImmigrationDetailsContract.Model {
    @Override
    public void getImmigrationDetails(String barcode, String invertToBugImmigrationJsonStr, BeanCallBack<GetImmigrationDetailsBean> back) {
        // The request map holds the record id under the key "id"; the parsed
        // GetImmigrationDetailsBean goes straight to the caller's callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", barcode);
        HttpWorkUtils.getInstance().post(Constants.GET_IMMIGRATION_INFO_DETAIL, map, back, GetImmigrationDetailsBean.class);
    }

    @Override
    public void updateisread(String noticeid) {
        // Both callback bodies are empty, so the outcome of the read update, success or failure,
        // is dropped and nothing waits on it.
        BeanCallBack back = new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {

            }

            @Override
            public void onFail(Error error) {

            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("noticeid", noticeid);

        HttpWorkUtils.getInstance().post(Constants.POLICE_ASSIST_IS_READ, map, back,
                GetBaseBean.class);
    }


}
