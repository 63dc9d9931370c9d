/*
 * Fetches one expert's profile by posting pk_expert and parsing the reply with Gson into
 * ResultBean<ExpertDetailBean>. A result counts as success only when the iserror flag is the
 * string false and data is present; otherwise the caller gets nu_data. Network failures and parse
 * exceptions reach the caller as serve_fail.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertDetailBean;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpertDetialModel {
    Context context;

    public ExpertDetialModel(Context context) {
        this.context = context;
    }

    public void getExpterDetial(String pk_expert, final DataCallback<ExpertDetailBean> dataCallback) {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("pk_expert", pk_expert);
        HttpConnectionUtils.post(Constants.GET_EXPERT_DETIAL, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read inside the try, so a failed body read also reaches dataCallback.onFail.
                try {
                    String result = response.body().string();
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so data is built as an
                    // ExpertDetailBean rather than a map.
                    ResultBean<ExpertDetailBean> bean = gson.fromJson(result, new TypeToken<ResultBean<ExpertDetailBean>>() {
                    }.getType());
                    // Calling equals on the literal keeps a missing iserror from throwing; a null
                    // flag simply takes the nu_data branch.
                    if (bean != null && "false".equals(bean.iserror) && bean.data != null) {
                        dataCallback.onSuccess(bean.data);
                    } else {
                        dataCallback.onFail(context.getString(R.string.nu_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }
}
