package com.sylavex.topline.mvp.mainFragment.takeManage;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 工作情况统计表：data 是服务器 static/statistics/ 下的文件名，界面再按名字下载。
 */
public class GetTableBean extends GetBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
