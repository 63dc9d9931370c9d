/*
 * Fetches one question's answer detail by posting pk_question through HttpConnectionUtils with a
 * raw okhttp3 Callback, then parses the body itself with Gson into a ResultBean wrapper. Transport
 * errors and parse exceptions both become the serve_fail string, and a reply with no data becomes
 * nu_data. The Context field exists to resolve those strings.
 */
package com.sylavex.topline.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertAnswerDetialBean;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpertAnswerDetialModel {
    Context context;

    public ExpertAnswerDetialModel(Context context){
        this.context = context;
    }

    public void getAnswerDetial(String pkQuestion, final DataCallback<ExpertAnswerDetialBean> dataCallback){
        HashMap<String, String> hm = new HashMap<>();
        hm.put("pk_question",pkQuestion);
        HttpConnectionUtils.post(Constants.GET_AnswerDetial, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null){
                    e.printStackTrace();
                }
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read inside the try, so a failed read also reaches dataCallback.
                try{
                    String result = response.body().string();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // data as an ExpertAnswerDetialBean instead of a generic map.
                    ResultBean<ExpertAnswerDetialBean> resultBean = gson.fromJson(result,new TypeToken<ResultBean<ExpertAnswerDetialBean>>(){}.getType());
                    // Success depends only on data being present; iserror is not consulted here,
                    // unlike in ExpertDetialModel.
                    if (resultBean != null && resultBean.data != null ){
                        dataCallback.onSuccess(resultBean.data);
                    }else{
                        dataCallback.onFail(context.getString(R.string.nu_data));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dataCallback.onFail(context.getString(R.string.serve_fail));
                }

            }
        });
    }
}
