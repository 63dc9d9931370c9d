/*
 * Holds a paged list of records under a single data field and extends ExecuteBaseBean. DataBean
 * carries the paging figures total, size, current and pages as Strings, plus two boolean flags,
 * and its records list holds RecordsBean rows. Each RecordsBean keeps its per-row fields and an
 * isSelect flag that can be reached both directly as a public field and through isSelect() and
 * setSelect().
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;

import java.util.List;

public class CaseExecuteListBean extends ExecuteBaseBean {

    /**
     * Null until set, so callers reading getData().getRecords() must check both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging figures are Strings, so arithmetic such as checking whether current is below
         * pages needs Integer.parseInt, which throws NumberFormatException on null or non-digit
         * text; for example, current "2" and pages "5" parse to 2 and 5, and 2 < 5 holds.
         */
        private String total;
        private String size;
        private String current;
        /**
         * orders is typed Object, so its content has no fixed shape here and needs a cast or an
         * instanceof check before use.
         */
        private Object orders;
        /**
         * Primitive booleans default to false when never set, so an absent value cannot be told
         * apart from an explicit false.
         */
        private boolean hitCount;
        private boolean searchCount;
        private String pages;
        /**
         * The getter returns this list itself, so adding or removing entries through it changes
         * the bean; the list is null until set.
         */
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One row of records; eight of its fields are typed Object, so their values have no
         * declared type and must be checked before casting.
         */
        public static class RecordsBean {

            private Object anjianjinzhanjieduanmingcheng;
            private Object anjianjinzhanjieduan;
            private String anhao;
            private String anjianbiaoshi;
            /**
             * lianriqi is typed Object, so its form is not fixed here, and any parsing has to
             * happen in the code that reads it.
             */
            private Object lianriqi;
            private Object zaizhiyijie;
            /**
             * jingbanfayuan and jingbanfayuanmingcheng, like chengbanren and chengbanrenmingcheng,
             * are separate Strings with nothing tying each pair together, so setting one leaves
             * its partner unchanged.
             */
            private String jingbanfayuan;
            private String jingbanfayuanmingcheng;
            private Object yibanlitianshu;
            private Object shengyubanliqixian;
            /**
             * zhixingzhutiList and zxlcjdList are typed Object, not List, so a caller must check
             * the type and cast before iterating.
             */
            private Object zhixingzhutiList;
            private Object zxlcjdList;
            private String chengbanrenmingcheng;
            private String chengbanren;
            private String beizhixingrenString;
            private String zhongbenanjian;
            /**
             * jieanzhuangtai is a primitive boolean that reads false unless it is set; its getter
             * is named getJieanzhuangtai rather than isJieanzhuangtai.
             */
            private boolean jieanzhuangtai;
            private String anjianleixingdaima;
            private String anjianleixingdaizi;
            /**
             * isSelect is public, so code may change it directly or through setSelect; both paths
             * write this one field, and it starts as false for every new row.
             */
            public boolean isSelect;

            public boolean getJieanzhuangtai() {
                return jieanzhuangtai;
            }

            public void setJieanzhuangtai(boolean jieanzhuangtai) {
                this.jieanzhuangtai = jieanzhuangtai;
            }

            public String getZhongbenanjian() {
                return zhongbenanjian;
            }

            public void setZhongbenanjian(String zhongbenanjian) {
                this.zhongbenanjian = zhongbenanjian;
            }

            public String getAnjianleixingdaima() {
                return anjianleixingdaima;
            }

            public void setAnjianleixingdaima(String anjianleixingdaima) {
                this.anjianleixingdaima = anjianleixingdaima;
            }

            public String getAnjianleixingdaizi() {
                return anjianleixingdaizi;
            }

            public void setAnjianleixingdaizi(String anjianleixingdaizi) {
                this.anjianleixingdaizi = anjianleixingdaizi;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Assigns to the public isSelect field; because the parameter is named select, no this
             * qualifier is needed.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getAnjianbiaoshi() {
                return anjianbiaoshi;
            }

            public void setAnjianbiaoshi(String anjianbiaoshi) {
                this.anjianbiaoshi = anjianbiaoshi;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            public Object getAnjianjinzhanjieduan() {
                return anjianjinzhanjieduan;
            }

            public void setAnjianjinzhanjieduan(Object anjianjinzhanjieduan) {
                this.anjianjinzhanjieduan = anjianjinzhanjieduan;
            }

            public Object getAnjianjinzhanjieduanmingcheng() {
                return anjianjinzhanjieduanmingcheng;
            }

            public void setAnjianjinzhanjieduanmingcheng(Object anjianjinzhanjieduanmingcheng) {
                this.anjianjinzhanjieduanmingcheng = anjianjinzhanjieduanmingcheng;
            }

            public Object getZaizhiyijie() {
                return zaizhiyijie;
            }

            public void setZaizhiyijie(Object zaizhiyijie) {
                this.zaizhiyijie = zaizhiyijie;
            }

            public Object getLianriqi() {
                return lianriqi;
            }

            public void setLianriqi(Object lianriqi) {
                this.lianriqi = lianriqi;
            }

            public String getJingbanfayuan() {
                return jingbanfayuan;
            }

            public void setJingbanfayuan(String jingbanfayuan) {
                this.jingbanfayuan = jingbanfayuan;
            }

            public String getJingbanfayuanmingcheng() {
                return jingbanfayuanmingcheng;
            }

            public void setJingbanfayuanmingcheng(String jingbanfayuanmingcheng) {
                this.jingbanfayuanmingcheng = jingbanfayuanmingcheng;
            }

            public String getChengbanren() {
                return chengbanren;
            }

            public void setChengbanren(String chengbanren) {
                this.chengbanren = chengbanren;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            public void setChengbanrenmingcheng(String chengbanrenmingcheng) {
                this.chengbanrenmingcheng = chengbanrenmingcheng;
            }

            public String getBeizhixingrenString() {
                return beizhixingrenString;
            }

            public void setBeizhixingrenString(String beizhixingrenString) {
                this.beizhixingrenString = beizhixingrenString;
            }

            public Object getYibanlitianshu() {
                return yibanlitianshu;
            }

            public void setYibanlitianshu(Object yibanlitianshu) {
                this.yibanlitianshu = yibanlitianshu;
            }

            public Object getShengyubanliqixian() {
                return shengyubanliqixian;
            }

            public void setShengyubanliqixian(Object shengyubanliqixian) {
                this.shengyubanliqixian = shengyubanliqixian;
            }

            public Object getZhixingzhutiList() {
                return zhixingzhutiList;
            }

            public void setZhixingzhutiList(Object zhixingzhutiList) {
                this.zhixingzhutiList = zhixingzhutiList;
            }

            public Object getZxlcjdList() {
                return zxlcjdList;
            }

            public void setZxlcjdList(Object zxlcjdList) {
                this.zxlcjdList = zxlcjdList;
            }
        }
    }
}
