/*
 * Response model for one page of interview records: the base response fields come from
 * GetBaseBean, data holds the paging wrapper from CountPageBean typed to ListBean, and each record
 * carries its own attachment list. All fields are private with getters only, so nothing in these
 * classes sets them.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ChainFjBean;
import com.sylavex.topline.beans.CountPageBean;

import java.util.List;

/**
 * 约谈记录分页列表（INTERVIEW_GETINTERVIEW）：data 为一页，list 为本页记录，
 * count 总条数，pageIndex 当前页，last 末页页码。
 */
public class DirectinverBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CountPageBean<DataBean.ListBean> {
        /** 一条约谈记录 */
        public static class ListBean {
            private String id;
            private String type;
            private String yuetanshijian;
            private String jieshushijian;
            private String yuetanren;
            private String beiyuetanren;
            private String yuetanneirong;
            private String position;
            private String qixian;
            /** 同意终本："0" 同意，"1" 不同意 */
            private String state;
            /**
             * No default list is created, so this stays null unless a value is filled in from
             * outside the class.
             */
            private List<FjListBean> fjList;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getYuetanshijian() {
                return yuetanshijian;
            }

            public String getJieshushijian() {
                return jieshushijian;
            }

            public String getYuetanren() {
                return yuetanren;
            }

            public String getBeiyuetanren() {
                return beiyuetanren;
            }

            public String getYuetanneirong() {
                return yuetanneirong;
            }

            public String getPosition() {
                return position;
            }

            public String getQixian() {
                return qixian;
            }

            /**
             * Returns the raw string, so compare it with "0" and "1" as strings, not numbers.
             */
            public String getState() {
                return state;
            }

            public List<FjListBean> getFjList() {
                return fjList;
            }

            /** 附件：path 相对图片服务器地址，state 为 "Y" 时已上链 */
            public static class FjListBean extends ChainFjBean {
            }
        }
    }
}
