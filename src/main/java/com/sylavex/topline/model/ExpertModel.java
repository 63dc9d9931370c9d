/*
 * Runs a paged search of expert question-and-answer items, optionally narrowed by keyword and
 * class id, and parses the reply into ResultBean<List<ExpertAnswerItemBean>>. The request
 * parameters are logged through PLog before posting. When a page comes back empty, the failure
 * text depends on which page was asked for, so the caller can tell an empty search from the end of
 * paging.
 */
package com.sylavex.topline.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertAnswerItemBean;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.PLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpertModel {
    Context context;

    public ExpertModel(Context context) {
        this.context = context;
    }

    /**
     * pageIndex is final so the response callback can read it. pageIndex and pageSize are sent as
     * given, while nType is turned into a string, e.g. 2 becomes "2".
     */
    public void getQuestionDetails(String keyWord, String id, int nType, final String pageIndex, String pageSize, final DataCallback<List<ExpertAnswerItemBean>> dataCallback) {
        HashMap<String, String> hm = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord)) hm.put("keyWord", keyWord);
        if (!TextUtils.isEmpty(id)) hm.put("classId", id);
        hm.put("ntype", nType + "");
        hm.put("pageIndex", pageIndex);
        hm.put("pageSize", pageSize);
        PLog.d("查询专家问答：：" + hm.toString());
        HttpConnectionUtils.post(Constants.GET_QUESTION, hm, new Callback() {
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
                    ResultBean<List<ExpertAnswerItemBean>> bean = gson.fromJson(result, new TypeToken<ResultBean<List<ExpertAnswerItemBean>>>() {
                    }.getType());
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        dataCallback.onSuccess(bean.data);
                    } else {
                        // An empty page "1" means nothing matched and yields nu_data; any later
                        // empty page, e.g. "3", yields the hard-coded end-of-list text. The test
                        // compares strings, so "01" takes the later-page branch.
                        if ("1".equals(pageIndex)) dataCallback.onFail(context.getString(R.string.nu_data));
                        else dataCallback.onFail("已无更多");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }
}
