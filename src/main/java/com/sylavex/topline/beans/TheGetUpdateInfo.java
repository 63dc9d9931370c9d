/*
 * Carries the result of a version check: the latest version number and a memo with several parts.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 版本检查结果：value 为最新版本号，memo 为 "下载地址##enforcementUpdate=no##更新说明"。
 */
public class TheGetUpdateInfo extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * value and memo have getters only and are null when absent.
     */
    public static class DataBean {
        private String value;
        private String memo;

        public String getValue() {
            return value;
        }

        public String getMemo() {
            return memo;
        }
    }
}
