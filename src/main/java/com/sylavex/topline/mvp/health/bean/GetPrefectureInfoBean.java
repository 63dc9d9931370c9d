/*
 * Wraps a list of per-court rows. Neither the list nor the row fields have setters, so callers
 * only read them.
 */
package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 下级法院的健康统计填报情况（GET_PREFECTURE_INFO，按上级法院编码查）：每行一个法院，
 * isReport 为 0 表示今日未填报，id 是已填报记录的主键（未填报为空）。
 */
public class GetPrefectureInfoBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * isReport is a primitive int, so it reads 0 when it was never set.
     */
    public static class DataBean {
        private String id;
        private String cityId;
        private String cityName;
        private int isReport;

        public String getId() {
            return id;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getIsReport() {
            return isReport;
        }
    }
}
