/*
 * Backs the ask-a-question flow: getQuestionType fetches the question types for a class id, and
 * commitQuestion posts the filled-in question. Both go through HttpConnectionUtils with an okhttp3
 * Callback and parse the body with Gson. Question types come back as the whole QuestionTypeBean
 * rather than a data field. commitQuestion reports success with an empty string, so callers learn
 * only whether the submit worked.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.QuestionTypeBean;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HaveAQuestionModel {
    Context context;

    public HaveAQuestionModel(Context context) {
        this.context = context;
    }

    public void getQuestionType(String classId, final DataCallback<QuestionTypeBean> datacallback) {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("classId", classId);
        HttpConnectionUtils.post(Constants.GET_QUESTION_TYPE, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                datacallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Gson gson = new Gson();
                    QuestionTypeBean bean = gson.fromJson(result, new TypeToken<QuestionTypeBean>() {
                    }.getType());
                    // Any non-null parse counts as success; nothing inside QuestionTypeBean is
                    // checked here, so empty contents reach the caller through onSuccess.
                    if (bean != null) {
                        datacallback.onSuccess(bean);
                    } else {
                        datacallback.onFail(context.getString(R.string.nu_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    datacallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }

    /**
     * edtTitle goes out as title and edtDescription as detials, and vpaths is passed through
     * unchanged as one string.
     */
    public void commitQuestion(List<String> list, String questionType, String questionTypeName, String edtTitle, String edtDescription, String vpaths, String classId, final DataCallback<String> dataCallback) {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("questionType", questionType);
        hm.put("questionTypeName", questionTypeName);
        hm.put("title", edtTitle);
        hm.put("detials", edtDescription);
        hm.put("vpaths", vpaths);
        hm.put("classId", classId);
        HttpConnectionUtils.post(Constants.COMMIT_QUESTION, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Gson gson = new Gson();
                    ResultBean<String> bean = gson.fromJson(result, new TypeToken<ResultBean<String>>() {
                    }.getType());
                    // A null bean or a null iserror throws here and is caught below, so either
                    // reaches the caller as serve_fail. Only the exact string false counts as
                    // success.
                    if (bean.iserror.equals("false")) {
                        // The reply's data is discarded; onSuccess carries an empty string only as
                        // a completion signal.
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
