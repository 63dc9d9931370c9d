/*
 * Holds one page of people found by a name search: data is a ListPageBean page whose rows are
 * ListBean entries. Each row carries identity strings, court, office and company names, and an
 * online flag. It also carries four boolean flags that, like FNameNode's, default to false until
 * set.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 按姓名搜索人员的分页结果（SEARCH_USERBY_NAME、GET_COMMONU_SERVAGUE）
 */
public class MSearchExpertBean extends GetBaseBean {
    /**
     * The page object stays null until something fills this response, and getData returns it as
     * is, without a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 一页：pageIndex 当前页，last 末页
     */
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一个人员；code/userId 为用户 id
         */
        public static class ListBean {
            /**
             * id, code and userId are three separate fields; the class keeps each as given and
             * never copies one into another.
             */
            private String id;
        private String courtCode;
        private String code;
            private String userId;
            /**
             * name and userName are also kept apart; neither getter falls back to the other when
             * one is empty.
             */
            private String name;
            private String userName;
            /**
             * courtName, officeName and companyName are independent strings, each null until set.
             */
            private String courtName;
            private String officeName;
        private String companyName;
            /**
             * online and the four flags after it start false, the Java default.
             */
            private boolean online;
            /**
             * other, commonUser and otherHaveselect have the same names and types as FNameNode's
             * flags, though nothing here copies values between the two classes.
             */
            private boolean checked;
            private boolean other;
            private boolean commonUser;
            private boolean otherHaveselect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourtCode() {
            return courtCode;
        }

        public void setCourtCode(String courtCode) {
            this.courtCode = courtCode;
        }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCourtName() {
                return courtName;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

            /**
             * Plain field access; setting checked changes only this row object.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isOther() {
                return other;
            }

            public void setOther(boolean other) {
                this.other = other;
            }

            public boolean isCommonUser() {
                return commonUser;
            }

            public void setCommonUser(boolean commonUser) {
                this.commonUser = commonUser;
            }

            /**
             * Returns the flag as last set; nothing in this class derives it from checked or
             * other.
             */
            public boolean isOtherHaveselect() {
                return otherHaveselect;
            }

            public void setOtherHaveselect(boolean otherHaveselect) {
                this.otherHaveselect = otherHaveselect;
            }

        }

    }

}
