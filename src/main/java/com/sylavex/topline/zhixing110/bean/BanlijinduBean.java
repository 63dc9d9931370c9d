/*
 * Response model whose data field holds a list of entries, each with createTime and content
 * strings, alongside whatever ExecuteBaseBean defines.
 */
package com.sylavex.topline.zhixing110.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

/**
 * 执行110工单办理进度。
 */
public class BanlijinduBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so its instances do not need an enclosing BanlijinduBean.
     */
    public static class DataBean {
        private String createTime;
        private String content;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
