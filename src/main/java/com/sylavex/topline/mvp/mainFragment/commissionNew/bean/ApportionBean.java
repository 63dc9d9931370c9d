package com.sylavex.topline.mvp.mainFragment.commissionNew.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 法院人员及其主办、协办委托数（FINDUSERLISTBYFYMC），selected 为选择弹窗中的勾选状态。
 */
public class ApportionBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private int zhubancount;
        private int xiebancount;
        private boolean selected;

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
