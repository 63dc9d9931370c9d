/*
 * Adds only data to the shared reply base. There is no setter, so data stays null until something
 * fills the private field.
 */
package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 健康统计导出（FG_HEALTH_INFO_EXPORT）的回复：data 是导出文件在文件服务器上的相对路径，
 * 例如 "health/export/report.xls"，拼在 Constants.HTTPIMAGEURL 后下载。
 */
public class ExportDataBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
