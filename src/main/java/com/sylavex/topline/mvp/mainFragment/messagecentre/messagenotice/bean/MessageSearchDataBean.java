package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.CodeNameBean;
import com.sylavex.topline.beans.ListPageBean;

/**
 * 按名称搜索法院的分页结果（GET_COURT_LIST_PAGE）
 */
public class MessageSearchDataBean extends GetBaseBean {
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
    public static class DataBean extends ListPageBean<DataBean.ListBean> {

        /**
         * 一个法院；enabled 为 false 表示已选过
         */
        public static class ListBean extends CodeNameBean {
            private boolean checked;
            private boolean enabled;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

        }

    }

}
