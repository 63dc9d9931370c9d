/*
 * Same shape as HealthConfirmedListBean: its rows extend that class's DataBean and add one
 * read-only unusual field.
 */
package com.sylavex.topline.beans;


import java.util.List;

/**
 * 健康异常人员名单：姓名、所在法院、省份、异常情况。
 */
public class HeathUnusualListBean extends GetDataBean<List<HeathUnusualListBean.DataBean>> {

    public static class DataBean extends HealthConfirmedListBean.DataBean {
        private String unusual;

        public String getUnusual() {
            return unusual;
        }
    }
}
