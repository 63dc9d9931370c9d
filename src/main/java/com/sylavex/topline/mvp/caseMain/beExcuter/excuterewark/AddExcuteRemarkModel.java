/*
 * Builds a small JSON body from a record key and remark text, then posts it to
 * Constants.ADD_EXCUTE_REWARK, handing the parsed GetBaseBean or the error to the caller's
 * callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

public class AddExcuteRemarkModel implements AddExcuteRemarkContract.Model {

    public AddExcuteRemarkModel(Context context) {
    }

    @Override
    public void updateRecordMsg(String pkforensicrecord, String content, BeanCallBack<GetBaseBean> callBack) {
        DataBean dataBean = new DataBean();
        dataBean.pkforensicrecord = pkforensicrecord;
        dataBean.content = content;
        Gson gson = new Gson();
        HttpWorkUtils.getInstance().postJson(Constants.ADD_EXCUTE_REWARK, gson.toJson(dataBean), callBack, GetBaseBean.class);
    }

    /**
     * Gson uses these field names as the JSON keys, so renaming them changes the request body.
     */
    private class DataBean {
        public String pkforensicrecord;
        public String content;
    }

}
