/*
 * Holds the assist-handling process response: data lists the steps in the order received, each
 * giving its time, description, operator and phone as plain strings.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 协助办理流程：每一步的时间、说明、操作人和电话（键名沿用服务端拼写 opeartion*）。
 */
public class GetAllGridAssistEsrowProcessBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Each of the four stays null until set, so code that reads a step must allow for any of
         * them being absent.
         */
        private String opeartionDate;
        private String opeartionInfo;
        private String opeartionUser;
        private String opeartionPhone;

        public String getOpeartionDate() { return opeartionDate; }
        public void setOpeartionDate(String opeartionDate) { this.opeartionDate = opeartionDate; }
        public String getOpeartionInfo() { return opeartionInfo; }
        public void setOpeartionInfo(String opeartionInfo) { this.opeartionInfo = opeartionInfo; }
        public String getOpeartionUser() { return opeartionUser; }
        public void setOpeartionUser(String opeartionUser) { this.opeartionUser = opeartionUser; }
        public String getOpeartionPhone() { return opeartionPhone; }
        public void setOpeartionPhone(String opeartionPhone) { this.opeartionPhone = opeartionPhone; }
    }
}
