/*
 * Wraps a profile response through GetDataBean. The DataBean extends UserProfileBean and adds name
 * and xingming as two separate strings.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.UserProfileBean;

/**
 * 普通用户资料（GET_NORMAL_USERINFO）。
 */
public class GetNormalUserInfoBean extends GetDataBean<GetNormalUserInfoBean.DataBean> {

    public static class DataBean extends UserProfileBean {
        private String name;
        /**
         * Independent of name: each one is set on its own, and neither falls back to the other.
         */
        private String xingming;

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getXingming() { return xingming; }

        public void setXingming(String xingming) { this.xingming = xingming; }
    }
}
