/*
 * Holds one response body as a tree of mutable objects. The outer class adds a single DataBean
 * payload to whatever GetBaseBean carries. DataBean holds flat String fields, one DangshirenBean
 * and a List of DsrListBean. Each nested type is plain private fields behind getter and setter
 * pairs that never check, convert or copy anything, so every value reads back exactly as set and
 * every field is null until its setter runs. The two innermost types declare the same eight fields
 * under the same names, yet they are separate classes, so an object of one cannot stand in for the
 * other.
 */
package com.sylavex.topline.Base;

import java.util.List;

/**
 * Adds only the data field; everything else comes from GetBaseBean.
 */
public class GetCorrelativeCaseDetailBean extends GetBaseBean{
    /**
     * Null until setData runs, so a chain such as getData().getAnhao() throws NullPointerException
     * when no payload was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be created without any GetCorrelativeCaseDetailBean
     * existing.
     */
    public static class DataBean {

        /**
         * Every scalar here is a String, including any whose text looks numeric. Parsing is left
         * to the code that reads the value, and so is the failure parsing may raise on blank or
         * malformed text.
         */
        private String ajbs;
        private String lianriqi;
        private String anhao;
        private String anjianleixingdaizi;
        private String anjianleixingdaima;
        private String anjianleixing;
        private String anyou;
        private String anyoumiaoshu;
        private String bdzl;
        private String bdse;
        private String sqzxze;
        private String zxdwze;
        private String jingbanfayuan;
        private String chengbanrenid;
        private String chengbanrenname;
        private String zbsy;
        private String jieanriqi;
        private String zxyj;
        /**
         * A single DangshirenBean kept apart from dsrList; nothing here links the two, so a value
         * set in one is not reflected in the other.
         */
        private DangshirenBean dangshiren;
        /**
         * Held as free text; this class enforces no set of allowed values.
         */
        private String type;
        private String ajjzjd;
        /**
         * Null, empty and non-empty are three distinct states: the field is null until setDsrList
         * runs, and it is empty only if an empty list was set.
         */
        private List<DsrListBean> dsrList;

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getLianriqi() {
            return lianriqi;
        }

        public void setLianriqi(String lianriqi) {
            this.lianriqi = lianriqi;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getAnjianleixingdaizi() {
            return anjianleixingdaizi;
        }

        public void setAnjianleixingdaizi(String anjianleixingdaizi) {
            this.anjianleixingdaizi = anjianleixingdaizi;
        }

        public String getAnjianleixingdaima() {
            return anjianleixingdaima;
        }

        public void setAnjianleixingdaima(String anjianleixingdaima) {
            this.anjianleixingdaima = anjianleixingdaima;
        }

        public String getAnjianleixing() {
            return anjianleixing;
        }

        public void setAnjianleixing(String anjianleixing) {
            this.anjianleixing = anjianleixing;
        }

        public String getAnyou() {
            return anyou;
        }

        public void setAnyou(String anyou) {
            this.anyou = anyou;
        }

        public String getAnyoumiaoshu() {
            return anyoumiaoshu;
        }

        public void setAnyoumiaoshu(String anyoumiaoshu) {
            this.anyoumiaoshu = anyoumiaoshu;
        }

        public String getBdzl() {
            return bdzl;
        }

        public void setBdzl(String bdzl) {
            this.bdzl = bdzl;
        }

        public String getBdse() {
            return bdse;
        }

        public void setBdse(String bdse) {
            this.bdse = bdse;
        }

        public String getSqzxze() {
            return sqzxze;
        }

        public void setSqzxze(String sqzxze) {
            this.sqzxze = sqzxze;
        }

        public String getZxdwze() {
            return zxdwze;
        }

        public void setZxdwze(String zxdwze) {
            this.zxdwze = zxdwze;
        }

        public String getJingbanfayuan() {
            return jingbanfayuan;
        }

        public void setJingbanfayuan(String jingbanfayuan) {
            this.jingbanfayuan = jingbanfayuan;
        }

        public String getChengbanrenid() {
            return chengbanrenid;
        }

        public void setChengbanrenid(String chengbanrenid) {
            this.chengbanrenid = chengbanrenid;
        }

        public String getChengbanrenname() {
            return chengbanrenname;
        }

        public void setChengbanrenname(String chengbanrenname) {
            this.chengbanrenname = chengbanrenname;
        }

        public String getZbsy() {
            return zbsy;
        }

        public void setZbsy(String zbsy) {
            this.zbsy = zbsy;
        }

        public String getJieanriqi() {
            return jieanriqi;
        }

        public void setJieanriqi(String jieanriqi) {
            this.jieanriqi = jieanriqi;
        }

        public String getZxyj() {
            return zxyj;
        }

        public void setZxyj(String zxyj) {
            this.zxyj = zxyj;
        }

        public DangshirenBean getDangshiren() {
            return dangshiren;
        }

        /**
         * Stores the reference, so changing the passed DangshirenBean afterwards changes what
         * getDangshiren returns.
         */
        public void setDangshiren(DangshirenBean dangshiren) {
            this.dangshiren = dangshiren;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAjjzjd() {
            return ajjzjd;
        }

        public void setAjjzjd(String ajjzjd) {
            this.ajjzjd = ajjzjd;
        }

        /**
         * Returns the stored reference itself, so adding or removing items through the result
         * changes this bean's list.
         */
        public List<DsrListBean> getDsrList() {
            return dsrList;
        }

        /**
         * Keeps the caller's list rather than a copy; later changes the caller makes to that list
         * show through getDsrList.
         */
        public void setDsrList(List<DsrListBean> dsrList) {
            this.dsrList = dsrList;
        }

        /**
         * Same eight String fields as DsrListBean but a distinct type, so code handling both must
         * move values across field by field.
         */
        public static class DangshirenBean {

            private String id;
            private String mingcheng;
            private String falvdiwei;
            /**
             * A field of its own next to falvdiwei; neither setter touches the other, so the two
             * can disagree when only one is set.
             */
            private String falvdiweiStr;
            private String leixing;
            private String shenfenzhenghaoma;
            private String tyshxydm;
            private String fadingdaibiaoren;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public String getFalvdiwei() {
                return falvdiwei;
            }

            public void setFalvdiwei(String falvdiwei) {
                this.falvdiwei = falvdiwei;
            }

            public String getFalvdiweiStr() {
                return falvdiweiStr;
            }

            public void setFalvdiweiStr(String falvdiweiStr) {
                this.falvdiweiStr = falvdiweiStr;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getShenfenzhenghaoma() {
                return shenfenzhenghaoma;
            }

            public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                this.shenfenzhenghaoma = shenfenzhenghaoma;
            }

            public String getTyshxydm() {
                return tyshxydm;
            }

            public void setTyshxydm(String tyshxydm) {
                this.tyshxydm = tyshxydm;
            }

            public String getFadingdaibiaoren() {
                return fadingdaibiaoren;
            }

            public void setFadingdaibiaoren(String fadingdaibiaoren) {
                this.fadingdaibiaoren = fadingdaibiaoren;
            }
        }

        /**
         * Element type of dsrList; each item is an independent object, and items holding identical
         * values are not merged or rejected here.
         */
        public static class DsrListBean {

            /**
             * No equals or hashCode override, so two items with identical fields still compare
             * unequal, and List.contains or indexOf by value will not match them.
             */
            private String id;
            private String mingcheng;
            private String falvdiwei;
            private String falvdiweiStr;
            private String leixing;
            private String shenfenzhenghaoma;
            private String tyshxydm;
            private String fadingdaibiaoren;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMingcheng() {
                return mingcheng;
            }

            public void setMingcheng(String mingcheng) {
                this.mingcheng = mingcheng;
            }

            public String getFalvdiwei() {
                return falvdiwei;
            }

            public void setFalvdiwei(String falvdiwei) {
                this.falvdiwei = falvdiwei;
            }

            public String getFalvdiweiStr() {
                return falvdiweiStr;
            }

            public void setFalvdiweiStr(String falvdiweiStr) {
                this.falvdiweiStr = falvdiweiStr;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getShenfenzhenghaoma() {
                return shenfenzhenghaoma;
            }

            public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
                this.shenfenzhenghaoma = shenfenzhenghaoma;
            }

            public String getTyshxydm() {
                return tyshxydm;
            }

            public void setTyshxydm(String tyshxydm) {
                this.tyshxydm = tyshxydm;
            }

            public String getFadingdaibiaoren() {
                return fadingdaibiaoren;
            }

            public void setFadingdaibiaoren(String fadingdaibiaoren) {
                this.fadingdaibiaoren = fadingdaibiaoren;
            }
        }
    }
}
