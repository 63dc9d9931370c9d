/*
 * The reply's data is a List of DataBean, each reusing the fields of ClueTypeBean.DataBean.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteDataBean;
import java.util.List;

/**
 * 留言类型字典（message_type）；select 为本地的选中状态。
 */
public class MessageTypeBean extends ExecuteDataBean<List<MessageTypeBean.DataBean>> {

    public static class DataBean extends ClueTypeBean.DataBean {
        /**
         * Defaults to false on each new item.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
