/*
 * Data access for the screen: reads the pending media rows from the local database and posts the
 * attach request. Both methods report through callbacks. getFillList calls back synchronously on
 * the calling thread, before it returns.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddRecordMode {
    DatabaseHelper helper;

    public AddRecordMode() {
        // The helper is obtained once per instance from the application context.
        helper = DatabaseHelper.getDaoHelp(ContextApplicationLike.mContext);
    }

    public void getFillList(DataCallback<List<MediaFileBean>> dataCallback) {
        List<MediaFileBean> uploadFileBeen = null;
        try {
            // Keeps rows with isUpload false and isIncidentEvent false, newest createTime first.
            uploadFileBeen = helper.getDao(MediaFileBean.class).queryBuilder()
                    .orderBy("createTime", false).where().eq("isUpload", false)
                    .and().eq("isIncidentEvent", false).query();
            dataCallback.onSuccess(uploadFileBeen);
        } catch (SQLException e) {
            // On a SQLException, only onFail is called, with a fixed message.
            dataCallback.onFail("读取数据错误");
            e.printStackTrace();
        }
    }

    /**
     * Joins paths with commas, for example ["a","b","c"] gives "a,b,c". A null list sends an empty
     * file value.
     */
    public void uploadFileToService(ArrayList<String> paths, String pk, BeanCallBack<GetBaseBean> beanCallBack) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder p = new StringBuilder();
        if (paths != null) {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                p.append(paths.get(i));
                if (i != size - 1) {
                    p.append(",");
                }
            }
            // Only fires when the last path itself ends in a comma, for example ["a","b,"] gives
            // "a,b," and then "a,b".
            if (p.toString().endsWith(",")) {
                p.deleteCharAt(p.length() - 1);
            }
        }
        params.put("file", p.toString());
        params.put("pk", pk);
        // The response is parsed as GetBaseBean and handed to beanCallBack.
        HttpWorkUtils.getInstance().post(Constants.APPEND_ATTACHMENT, params, beanCallBack, GetBaseBean.class);
    }
}
