/*
 * Wraps two steps for party recordings: uploadAudioFile hands local paths to FTPUtils.uploadPoint,
 * and CommitAudioInfo posts the resulting storage paths together with ajbs and zhengjianhaoma as
 * form fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 当事人录音上传：文件传到对象存储，再把存储路径（逗号分隔）与案件、当事人证件号一起提交。
 */
public class UploadAudioModel {

    /** 提交当事人录音的接口（随 Constants.HOST 变化） */
    static String commitUrl() {
        return Constants.HOST + "/cm/beExcuter/commitAudioInfo";
    }

    public void uploadAudioFile(ArrayList<String> paths, HuaweiCallback callback) {
        FTPUtils.uploadPoint(paths, callback);
    }

    /**
     * A null ajbs or zhengjianhaoma is sent as an empty string rather than being left out.
     */
    public void CommitAudioInfo(ArrayList<String> paths, String ajbs, String zhengjianhaoma, BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder files = new StringBuilder();
        // Joins with commas and no trailing separator, so [a, b, c] becomes "a,b,c"; a null or
        // empty list gives an empty files value.
        for (int i = 0; paths != null && i < paths.size(); i++) files.append(i == 0 ? "" : ",").append(paths.get(i));
        params.put("files", files.toString());
        params.put("ajbs", ajbs == null ? "" : ajbs);
        params.put("zhengjianhaoma", zhengjianhaoma == null ? "" : zhengjianhaoma);
        HttpWorkUtils.getInstance().post(commitUrl(), params, callBack, GetBaseBean.class);
    }
}
