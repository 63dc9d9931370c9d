/*
 * Data layer for the screen: it reads the media rows not yet uploaded from the local database and
 * posts the names of uploaded files to the server. getFillList runs its query on the calling
 * thread and reports through the callback before it returns. uploadFileToService joins the names
 * with commas and hands them, together with the case key, to HttpWorkUtils, whose callback
 * delivers the server reply.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddRecordMode {
    /**
     * Obtained from the application context, so it does not depend on any one activity.
     */
    DatabaseHelper helper ;
    public AddRecordMode(){
        helper = DatabaseHelper.getDaoHelp(ContextApplicationLike.mContext);
    }
    /**
     * 获取未上传文件列表
     */
    public void getFillList(DataCallback<List<MediaFileBean>> dataCallback) {
        try {
            // Newest first (createTime descending), only rows with isUpload false and
            // isIncidentEvent false.
            dataCallback.onSuccess(helper.getDao(MediaFileBean.class).queryBuilder().orderBy("createTime",false).where().eq("isUpload",false).and().eq("isIncidentEvent",false).query());
        } catch (SQLException e) {
            // A query error reaches the caller as onFail with a message instead of an exception.
            dataCallback.onFail("读取数据错误");
            e.printStackTrace();
        }
    }

    /**
     * 向服务器提交文件
     * @param list 文件定位
     */
    public void uploadFileToService(ArrayList<String> list, String pk, final BeanCallBack<GetBaseBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // A null list sends an empty "file" value; ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        if (list != null) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                String str = list.get(i);
                sb.append(str);
                if (i != len - 1) {
                    sb.append(",");
                }
            }
            // The loop adds no comma after the last name, so this trims a comma only when the last
            // name itself ends in one.
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        params.put("file", sb.toString());
        params.put("pk", pk);
        HttpWorkUtils.getInstance().post(Constants.APPEND_ATTACHMENT, params, callBack, GetBaseBean.class);
    }
}
