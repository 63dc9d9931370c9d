/*
 * Wraps one day's report in DataBean. Every DataBean field is a String with only a getter,
 * including the three yes/no answers, so any field not filled in stays null.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 某天的健康上报内容：是否确诊、是否出现症状、是否接触，健康状态和说明。
 */
public class HealthReportContentBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isQueren;
        private String isChuxian;
        private String isJiechu;
        private String healthStatus;
        private String content;

        public String getIsQueren() {
            return isQueren;
        }

        public String getIsChuxian() {
            return isChuxian;
        }

        public String getIsJiechu() {
            return isJiechu;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public String getContent() {
            return content;
        }
    }
}
