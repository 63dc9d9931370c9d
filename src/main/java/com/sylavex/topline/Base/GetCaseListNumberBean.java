/*
 * Response bean that adds a data object of six integer case counters to the common GetBaseBean
 * fields, exposed through plain getters and setters.
 */
package com.sylavex.topline.Base;

public class GetCaseListNumberBean extends GetBaseBean{

    /**
     * getData returns null until setData is called, so a caller reading counts must handle a
     * missing data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each counter is a primitive int, so an unset one reads 0 and never null.
     */
    public static class DataBean {

        private int total;
        private int zaisu;
        private int pochan;
        private int shizongsiwang;
        private int zaizhi;
        private int zhongben;


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getZaisu() {
            return zaisu;
        }

        public void setZaisu(int zaisu) {
            this.zaisu = zaisu;
        }

        public int getPochan() {
            return pochan;
        }

        public void setPochan(int pochan) {
            this.pochan = pochan;
        }

        public int getShizongsiwang() {
            return shizongsiwang;
        }

        public void setShizongsiwang(int shizongsiwang) {
            this.shizongsiwang = shizongsiwang;
        }

        public int getZaizhi() {
            return zaizhi;
        }

        public void setZaizhi(int zaizhi) {
            this.zaizhi = zaizhi;
        }

        public int getZhongben() {
            return zhongben;
        }

        public void setZhongben(int zhongben) {
            this.zhongben = zhongben;
        }
    }
}
