/*
 * Nested data holder that extends GetBaseBean. The top level wraps a list of DataBean entries,
 * each DataBean can carry one AjxxBean, and each AjxxBean can carry one DangshirenBean and a list
 * of DsrListBean entries. All fields are private and are reached only through plain getters and
 * setters that store and return values as given, with no checks, copying or defaults.
 * DangshirenBean and DsrListBean declare the same eight fields, so the single object and the list
 * elements share one shape.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class CorrelativeCaseBean extends GetBaseBean {

    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is. Passing null clears the data, and later changes to the
     * caller's list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in data. Its getters and setters do nothing beyond reading and writing the
     * matching field.
     */
    public static class DataBean {

        private String id;
        private String mingcheng;
        private String falvdiwei;
        private String falvdiweiStr;
        private String leixing;
        private String shenfenzhenghaoma;
        private String tyshxydm;
        /**
         * ajxxNum is a primitive int, so it reads 0 when never set. It is not derived from ajxx or
         * ajxxList, and keeping it consistent with them is up to whoever fills the object.
         */
        private int ajxxNum;
        /**
         * Single nested object, null until setAjxx is called.
         */
        private AjxxBean ajxx;

        /**
         * ajxxList is declared as a String, so it holds text exactly as stored; nothing here turns
         * it into AjxxBean objects.
         */
        private String ajxxList;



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

        /**
         * Returns the stored count unchanged; it has no link to the size of any list.
         */
        public int getAjxxNum() {
            return ajxxNum;
        }

        public void setAjxxNum(int ajxxNum) {
            this.ajxxNum = ajxxNum;
        }

        public AjxxBean getAjxx() {
            return ajxx;
        }

        /**
         * Stores the reference as given. The same AjxxBean object can end up shared by several
         * DataBean entries if a caller passes it more than once.
         */
        public void setAjxx(AjxxBean ajxx) {
            this.ajxx = ajxx;
        }

        /**
         * Returns the raw string set by setAjxxList, or null if none was set.
         */
        public String getAjxxList() {
            return ajxxList;
        }

        public void setAjxxList(String ajxxList) {
            this.ajxxList = ajxxList;
        }

        /**
         * Nested record under DataBean. Every field is a String except dangshiren and dsrList, so
         * any numeric-looking values arrive as text and must be parsed by the caller before any
         * arithmetic.
         */
        public static class AjxxBean {

            private String ajbs;
            private String lianriqi;
            private String anhao;
            private String anjianleixingdaizi;
            private String anjianleixingdaima;
            private String anjianleixing;
            private String anyou;
            private String anyoumiaoshu;
            private String bdzl;
            /**
             * bdse, sqzxze and zxdwze are Strings, not numbers. Summing or comparing them needs an
             * explicit parse, and that parse must handle empty or null values.
             */
            private String bdse;
            private String sqzxze;
            private String zxdwze;
            private String jingbanfayuan;
            private String chengbanrenid;
            private String chengbanrenname;
            private String zbsy;
            private String jieanriqi;
            /**
             * A single DangshirenBean, kept separate from dsrList; nothing here copies one into
             * the other.
             */
            private DangshirenBean dangshiren;
            private String type;
            private String ajjzjd;
            /**
             * List of DsrListBean entries, null until setDsrList is called.
             */
            private List<DsrListBean> dsrList;

            /**
             * Like all AjxxBean accessors, returns the field as stored, or null when it was never
             * set.
             */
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

            /**
             * Returns the nested object or null, so callers reaching into its fields must check
             * for null first.
             */
            public DangshirenBean getDangshiren() {
                return dangshiren;
            }

            /**
             * Stores the reference, so later changes to the passed object are visible here.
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
             * Returns the stored list itself, so changes made through it affect this AjxxBean.
             */
            public List<DsrListBean> getDsrList() {
                return dsrList;
            }

            /**
             * Keeps the caller's list reference without copying it or checking it for null.
             */
            public void setDsrList(List<DsrListBean> dsrList) {
                this.dsrList = dsrList;
            }


            /**
             * Element type of dsrList. It has the same eight string fields as DangshirenBean but
             * is a separate class, so an instance of one cannot be assigned where the other is
             * expected.
             */
            public static class DsrListBean {

                private String id;
                private String mingcheng;
                private String falvdiwei;
                private String falvdiweiStr;
                private String leixing;
                private String shenfenzhenghaoma;
                private String tyshxydm;
                /**
                 * fadingdaibiaoren appears here and in DangshirenBean but not in DataBean, which
                 * otherwise shares the first seven field names.
                 */
                private String fadingdaibiaoren;

                /**
                 * These accessors only read and write their own field, returning null for any
                 * field never set.
                 */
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
             * Type of AjxxBean.dangshiren. It has the same field set and plain accessors as
             * DsrListBean but is held as one object rather than in a list.
             */
            public static class DangshirenBean {

                private String id;
                private String mingcheng;
                private String falvdiwei;
                private String falvdiweiStr;
                private String leixing;
                private String shenfenzhenghaoma;
                private String tyshxydm;
                private String fadingdaibiaoren;

                /**
                 * Each accessor in this class reads or writes only its own field, with no
                 * trimming, validation or conversion.
                 */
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
}
