package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 普通用户资料（GET_NORMAL_USERINFO）。
 */
public class GetNormalUserInfoBean extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String xingming;
        private String shengri;
        private String jiguan;
        private String photo;
        private String xingbie;

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getXingming() { return xingming; }

        public void setXingming(String xingming) { this.xingming = xingming; }

        public String getShengri() { return shengri; }

        public void setShengri(String shengri) { this.shengri = shengri; }

        public String getJiguan() { return jiguan; }

        public void setJiguan(String jiguan) { this.jiguan = jiguan; }

        public String getPhoto() { return photo; }

        public void setPhoto(String photo) { this.photo = photo; }

        public String getXingbie() { return xingbie; }

        public void setXingbie(String xingbie) { this.xingbie = xingbie; }
    }
}
