/*
 * Holds a paged set of case records in three nested layers of plain data classes. The outer bean,
 * which extends GetBaseBean, carries one DataBean. DataBean carries paging numbers, an html
 * string, emcount and a list of ListBean rows. Each ListBean carries String fields, a single
 * DangshirenBean and a list of DsrListBean entries. Every accessor only reads or writes its own
 * field, with no checks, copying or derived values, so callers see exactly what was last set. All
 * nested classes are static, so each can be created on its own without an enclosing instance.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class CorrelativeCaseBeanAll extends GetBaseBean {




    /**
     * Null until setData is called; getData hands back this same DataBean reference, so edits made
     * through it change this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder for one page of results; its int fields start at 0 and its object
     * fields at null until their setters run.
     */
    public static class DataBean {

        /**
         * None of these counters is checked against another or against the list. A pageSize of 0,
         * a negative pageIndex, or a count of 40 beside a list of 10 rows are all stored as given.
         */
        private int pageIndex;
        private int pageSize;
        private int count;
        private int last;
        private int firstResult;
        private int maxResults;
        /**
         * Stored and returned as a plain string; nothing here parses or escapes it.
         */
        private String html;
        private int emcount;
        /**
         * Rows of the page; null until setList runs, and getList returns the same list object
         * rather than a copy.
         */
        private List<ListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getLast() {
            return last;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public int getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(int maxResults) {
            this.maxResults = maxResults;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public int getEmcount() {
            return emcount;
        }

        public void setEmcount(int emcount) {
            this.emcount = emcount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself, so later adds or removes on that list show up
         * through getList; null is accepted.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested type for one row, combining a single DangshirenBean with a list of
         * DsrListBean. The two nested types have the same eight String fields but are unrelated,
         * so one cannot be assigned to the other without copying each field.
         */
        public static class ListBean {

            /**
             * Per-row int that starts at 0; it is separate from DataBean's own count field, and
             * nothing here keeps the two in step.
             */
            private int count;
            /**
             * Every String field below stays null until set. Setters take any value, including
             * null or an empty string, without trimming or format checks, and none of these values
             * is parsed into a number or other type here.
             */
            private String ajbs;
            private String anhao;
            private String anjianleixingdaizi;
            private String anjianleixing;
            private String anjianleixingdaima;
            private String anyou;
            private String anyoumiaoshu;
            private String bdse;
            private String bdzl;
            private String chengbanrenid;
            private String chengbanrenname;
            private String jieanriqi;
            private String jingbanfayuan;
            private String lianriqi;
            private String sqzxze;
            private String type;
            private String zxdwze;
            private String zbsy;
            /**
             * Single nested record, separate from the dsrList entries; it is null until
             * setDangshiren runs and is never derived from dsrList.
             */
            private DangshirenBean dangshiren;
            private String ajjzjd;

            /**
             * These accessors come before the field they use; Java allows this because a field
             * declaration may follow the methods that read it.
             */
            public List<DsrListBean> getDsrList() {
                return dsrList;
            }

            public void setDsrList(List<DsrListBean> dsrList) {
                this.dsrList = dsrList;
            }

            /**
             * Null until setDsrList runs; getDsrList returns this same reference, so callers must
             * treat an empty list and a missing list as distinct states.
             */
            private List<DsrListBean> dsrList;


            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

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
             * Returns the stored reference, so changes made through the returned DangshirenBean
             * change this row.
             */
            public DangshirenBean getDangshiren() {
                return dangshiren;
            }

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
             * Static nested type for entries of dsrList. Each field is an independent String, null
             * until set, and nothing here enforces that id is unique across the list.
             */
            public static class DsrListBean {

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

                /**
                 * falvdiwei and falvdiweiStr are stored independently; setting one never updates
                 * the other, so the two can disagree.
                 */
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
             * Has the same eight String fields and accessor behaviour as DsrListBean but is a
             * separate type. Since neither extends the other, code that needs both must handle
             * each type on its own or copy field by field.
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
