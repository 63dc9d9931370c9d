/*
 * Fetches the expert list, optionally filtered by an id string, and parses the reply into
 * ResultBean<List<ExpertBean>>. A non-empty list goes to onSuccess. A missing or empty list
 * produces a fixed message string, and transport or parse failures produce serve_fail from the
 * stored Context.
 */
package com.sylavex.topline.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpertListModel {
    Context context;

    public ExpertListModel(Context context) {
        this.context = context;
    }

    public void getExpertList(String ids, final DataCallback<List<ExpertBean>> dataCallback) {
        HashMap<String, String> hm = new HashMap<>();
        // A null or empty ids leaves the id key out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(ids)) hm.put("id", ids);
        HttpConnectionUtils.post(Constants.GET_EXPERTlIST, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Gson gson = new Gson();
                    ResultBean<List<ExpertBean>> bean = gson.fromJson(result, new TypeToken<ResultBean<List<ExpertBean>>>() {
                    }.getType());
                    // A zero-size list is handled like a missing one, so the caller gets the
                    // hard-coded message below instead of an empty list; that text is literal, not
                    // a string resource.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        dataCallback.onSuccess(bean.data);
                    } else {
                        dataCallback.onFail("暂无专家");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }
}
