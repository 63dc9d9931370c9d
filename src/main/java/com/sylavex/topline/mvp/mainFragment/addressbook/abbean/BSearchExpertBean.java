package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 按姓名搜索通讯录人员（GET_EXPERTS）的分页结果
 */
public class BSearchExpertBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页
     */
    public static class DataBean {
        private int pageIndex;
        private int last;
        private List<ListBeanX> list;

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

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * 一个人员
         */
        public static class ListBeanX {
            private String id;
            private String name;
            private String courtName;
            private String officeName;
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

            public String getCourtName() {
                return courtName;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            public String getOfficeName() {
                return officeName;
            }

            public void setOfficeName(String officeName) {
                this.officeName = officeName;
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
