/*
 * Submits an answer to a question by posting pk_question and vdescription, then reads the
 * ResultBean<String> reply with Gson. Success is decided only by the iserror flag. The caller
 * receives an empty string on success, or serve_fail for any other outcome, including network and
 * parse errors.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HaveAnswerModel {
    Context context;

    public HaveAnswerModel(Context context) {
        this.context = context;
    }

    /**
     * 提交回答
     *
     * @param questionId
     * @param description
     * @param dataCallback
     */
    public void commitAnswer(String questionId, String description, final DataCallback<String> dataCallback) {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("pk_question", questionId);
        hm.put("vdescription", description);
        HttpConnectionUtils.post(Constants.COMMIT_ANSWER, hm, new Callback() {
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
                    ResultBean<String> bean = gson.fromJson(result, new TypeToken<ResultBean<String>>() {
                    }.getType());
                    // Comparing from the literal avoids a throw when iserror is missing. A null
                    // bean still throws, and the catch reports it as serve_fail.
                    if ("false".equals(bean.iserror)) {
                        // data is ignored; the empty string only signals that the server accepted
                        // the answer.
                        dataCallback.onSuccess("");
                    } else {
                        dataCallback.onFail(context.getString(R.string.serve_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }

}
