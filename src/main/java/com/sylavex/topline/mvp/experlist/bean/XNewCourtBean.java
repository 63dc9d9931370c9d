package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 选择会议人员的层级（GET_USER_TREE_BY_ID_FOR_APP）：type "1" 为人员，否则为法院，grade 1/2/3 为高院/中院/基层；
 * 人员的 id 为用户 id，courtcode 为所在法院
 */
public class XNewCourtBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一层
     */
    public static class DataBean {
        private int pageIndex;
        private int last;
        private List<ListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一个法院或人员
         */
        public static class ListBean {
            private String id;
            private String name;
            private String loginName;
            private String grade;
            private String fyry;
            private String type;
            private String courtcode;
            private boolean online;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFyry() {
                return fyry;
            }

            public void setFyry(String fyry) {
                this.fyry = fyry;
            }

            public String getCourtcode() {
                return courtcode;
            }

            public void setCourtcode(String courtcode) {
                this.courtcode = courtcode;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }
        }
    }
}
