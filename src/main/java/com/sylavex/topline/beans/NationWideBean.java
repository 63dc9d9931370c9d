/*
 * Carries per-region health report statistics as a list of DataBean rows, one row per region or
 * court, each with its judge count, reported count and abnormal count.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 健康上报统计（按地区/法院）：每项为一个地区的法官人数、填报人数和异常人数。
 */
public class NationWideBean extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each count is a plain int, so a value missing from the response reads as 0 rather than null;
     * type decides how the next level expands.
     */
    public static class DataBean {
        private String cityId;
        private String cityName;
        /** 法院级别 */
        private int grade;
        /** 节点类型：决定下一级按地区还是按法院展开 */
        private int type;
        /** 法官人数 */
        private int fgrs;
        /** 填报人数 */
        private int tbrs;
        /** 异常人数 */
        private int ycsj;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getGrade() {
            return grade;
        }

        public int getType() {
            return type;
        }

        public int getFgrs() {
            return fgrs;
        }

        public int getTbrs() {
            return tbrs;
        }

        public int getYcsj() {
            return ycsj;
        }
    }
}
