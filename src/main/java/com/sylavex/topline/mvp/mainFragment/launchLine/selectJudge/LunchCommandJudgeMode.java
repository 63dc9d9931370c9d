/*
 * Fetches the court list and one level of the judge tree from the server. Each method posts a form
 * map through HttpConnectionUtils and parses the JSON body with Gson inside the OkHttp callback.
 * The outcome is reported to the caller's DataCallback. The two calls treat a reply with no data
 * differently: the court list reports it as a failure, while the judge level reports success with
 * an empty list.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.mvp.showcourt.bean.CourtBean;
import com.sylavex.topline.mvp.showcourt.bean.GetCourListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LunchCommandJudgeMode implements LunchCommandJudgeInter {

    @Override
    public void getLunchCommandCourtList(final DataCallback<List<CourtBean>> callback) {
        // The court tree request sends no form fields.
        HashMap<String,String> map = new HashMap<>();
        HttpConnectionUtils.post(Constants.GET_ORD_TREE, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null)
                    e.printStackTrace();
                callback.onFail("网络或服务器异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body at once; an IOException thrown here leaves the
                // method before any callback is called.
                String string = response.body().string();

                try {
                    GetCourListBean bean = new Gson().fromJson(string, new TypeToken<GetCourListBean>() {
                    }.getType());
                    // A reply without data counts as a failure here.
                    if (bean == null || bean.data == null) {
                        callback.onFail("未取到数据");
                    } else {
                        callback.onSuccess(bean.data);
                    }
                } catch (Exception e) {
                    // A malformed body is reported with the same message as a transport failure.
                    callback.onFail("网络或服务器异常");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getLunchCommandJudgeList(String user_id, final DataCallback<List<LunchCommandJudgeBean>> callback) {
        HashMap<String, String> map = new HashMap<>();

        // The node id is the only form field.
        map.put("id", user_id);


        HttpConnectionUtils.post(Constants.GET_USERTREE_BYID, map, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();

                try {
                    ResultBean<List<LunchCommandJudgeBean>> resultBean = new Gson().fromJson(string, new TypeToken<ResultBean<List<LunchCommandJudgeBean>>>() {
                    }.getType());

                    // A null or data-less reply is passed on as success with an empty list.
                    if (resultBean == null || resultBean.data == null) {
                        callback.onSuccess(new ArrayList<LunchCommandJudgeBean>());
                    } else {
                        callback.onSuccess(resultBean.data);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail("网络或服务器出现异常");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures get the same message as parse errors.
                callback.onFail("网络或服务器出现异常");
            }
        });
    }
}
