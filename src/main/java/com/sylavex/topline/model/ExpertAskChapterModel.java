/*
 * Loads the question-category tree from the GET_QUESTION_LABS endpoint. getExpertAskGroup sends no
 * parameters, and getExpertAskChild adds a parentId to ask for the children of one node. Both
 * parse the body with ParseJsonUtils.parseByGson into ExpertAskChapterItemBean and pass its data
 * list on. A missing or empty list is reported as nu_data, and transport or parse failures become
 * serve_fail; both strings are read from the stored Context.
 */
package com.sylavex.topline.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertAskChapterItemBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.ParseJsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ExpertAskChapterModel {
    Context context;

    public ExpertAskChapterModel(Context context){
        this.context = context;
    }

    /**
     * The parameter map stays empty, so this request differs from getExpertAskChild only by the
     * absent parentId.
     */
    public void getExpertAskGroup(final DataCallback<List<ExpertAskChapterItemBean.DataBean>> dataCallback){
        HashMap<String, String> hm = new HashMap<>();
        HttpConnectionUtils.post(Constants.GET_QUESTION_LABS, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null){
                    e.printStackTrace();
                }
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read inside the try, so a body IOException also reaches dataCallback.
                try{
                    String result = response.body().string();
                    Gson gson = new Gson();
                    ExpertAskChapterItemBean bean = ParseJsonUtils.parseByGson(result, ExpertAskChapterItemBean.class);
                    // A list of size zero is treated like a missing one, so callers never receive
                    // an empty list through onSuccess.
                    if(bean != null && bean.data != null && bean.data.size() > 0){
                        dataCallback.onSuccess(bean.data);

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

    /**
     * A null or empty parentId is left out, which makes the request identical to the one
     * getExpertAskGroup sends.
     */
    public void getExpertAskChild(String  parentId,final DataCallback<List<ExpertAskChapterItemBean.DataBean>> dataCallback){
        HashMap<String, String> hm = new HashMap<>();
        if(!TextUtils.isEmpty(parentId)) hm.put("parentId",parentId);
        HttpConnectionUtils.post(Constants.GET_QUESTION_LABS, hm, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null){
                    e.printStackTrace();
                }
                dataCallback.onFail(context.getString(R.string.serve_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try{
                    String result = response.body().string();
                    Gson gson = new Gson();
                    ExpertAskChapterItemBean bean = ParseJsonUtils.parseByGson(result, ExpertAskChapterItemBean.class);
                    // As in getExpertAskGroup, a null bean, null data or zero-length list all
                    // yield nu_data rather than an empty success.
                    if(bean != null && bean.data != null && bean.data.size() > 0){
                        dataCallback.onSuccess(bean.data);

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
