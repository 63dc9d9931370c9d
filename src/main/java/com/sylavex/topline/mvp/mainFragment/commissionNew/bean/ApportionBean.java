/*
 * Maps a response whose data is a list of people. Each person carries the inherited id and name,
 * two task counts and a selection flag. Only the flag is client state; the counts come from the
 * server.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import java.util.List;

/**
 * 法院人员及其主办、协办委托数（FINDUSERLISTBYFYMC），selected 为选择弹窗中的勾选状态。
 */
public class ApportionBean extends GetDataBean<List<ApportionBean.DataBean>> {

    public static class DataBean extends IdNameBean {
        /**
         * Primitive counts read 0 when the response leaves them out.
         */
        private int zhubancount;
        private int xiebancount;
        /**
         * Defaults to false and is changed only through the setter.
         */
        private boolean selected;

        public int getZhubancount() {
            return zhubancount;
        }

        public void setZhubancount(int zhubancount) {
            this.zhubancount = zhubancount;
        }

        public int getXiebancount() {
            return xiebancount;
        }

        public void setXiebancount(int xiebancount) {
            this.xiebancount = xiebancount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
