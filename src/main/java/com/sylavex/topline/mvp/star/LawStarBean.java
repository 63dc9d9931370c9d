/*
 * A Gson model for one JSON document, in which a LawStarBean wraps a DataBean under the key
 * "data". The DataBean carries a row of integer fields, one double, a list of ResListBean rows and
 * five keyed objects. Two of those objects share the keys c01 to c36, one has year keys, and two
 * share the keys "0" to "2". Gson fills the private fields directly by reflection, matching each
 * JSON key to the field name or its @SerializedName value, so the getters and setters play no part
 * in parsing. No value is checked or derived. An absent key leaves an object, list or String null
 * and a number 0, so callers walk the tree from getData downwards and check each object level for
 * null.
 */
package com.sylavex.topline.mvp.star;

import com.google.gson.annotations.SerializedName;
import com.sylavex.topline.beans.ExecuteBaseBean;

import java.util.List;

/**
 * Gson also reads the fields that ExecuteBaseBean declares, so one JSON object fills both levels
 * at once. If a field here used the same JSON name as one in ExecuteBaseBean, Gson would reject
 * the class for declaring that name twice.
 */
public class LawStarBean extends ExecuteBaseBean {

    /**
     * Filled from the key "data". It stays null when that key is absent or holds JSON null, and in
     * that case every nested getter is out of reach until it is checked.
     */
    private DataBean data;

    /**
     * Returns the stored instance itself, so changes made through the returned DataBean show up in
     * this bean as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as it is; passing null detaches the whole nested tree.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so Gson and callers can create it without an enclosing LawStarBean
     * instance. It groups the scalar fields, the five keyed objects and the result list that sit
     * under one "data" object.
     */
    public static class DataBean {

        /**
         * Each int field in this block maps to the JSON key of the same name. With Gson's default
         * handling, a JSON number that is not a whole number, or that lies outside the int range,
         * makes parsing fail rather than being rounded.
         */
        private int current;
        private int dpflag;
        private FgmapBean fgmap;
        private FgtjmapBean fgtjmap;
        private MapBean map;
        /**
         * Held as an int, so a JSON value above 2147483647 cannot be stored here and stops the
         * parse.
         */
        private int millis;
        private int next;
        /**
         * Stored exactly as received. Nothing in this class relates it to total, start or
         * totalPage.
         */
        private int pagesize;
        private SxMapBean sxMap;
        private SxtjMapBean sxtjMap;
        private int start;
        private int total;
        /**
         * Not computed from total and pagesize. For example, total 45 with pagesize 10 leaves
         * totalPage at whatever the JSON sent, or at 0 if the key is missing.
         */
        private int totalPage;
        private int up;
        /**
         * The only floating-point field, so a fractional value such as 0.25 is kept here where an
         * int field would reject it.
         */
        private double vietime;
        /**
         * Gson builds this list from a JSON array, one ResListBean per element. A missing key
         * leaves it null, whereas [] gives an empty list, so a loop over it needs a null check
         * first.
         */
        private List<ResListBean> resList;

        /**
         * Returns 0 both when the JSON sent 0 and when the key was absent; this bean cannot tell
         * those two cases apart.
         */
        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        /**
         * Like every int getter here, it gives back the raw parsed number without mapping it to
         * any named state.
         */
        public int getDpflag() {
            return dpflag;
        }

        public void setDpflag(int dpflag) {
            this.dpflag = dpflag;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns null unless the JSON carried an "sxtjMap" object; the key is matched case for
         * case with the field name.
         */
        public SxtjMapBean getSxtjMap() {
            return sxtjMap;
        }

        public void setSxtjMap(SxtjMapBean sxtjMap) {
            this.sxtjMap = sxtjMap;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        /**
         * Returns 0.0 when the key is absent.
         */
        public double getVietime() {
            return vietime;
        }

        public void setVietime(double vietime) {
            this.vietime = vietime;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }


        /**
         * A different field from ResListBean.total even though both read a JSON key named "total".
         * Gson scopes names per class, so the top-level value and the value in each row are kept
         * apart.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns null unless an "fgmap" object was present. The same 36 keys in integer form are
         * reached through getFgtjmap.
         */
        public FgmapBean getFgmap() {
            return fgmap;
        }

        public void setFgmap(FgmapBean fgmap) {
            this.fgmap = fgmap;
        }

        public FgtjmapBean getFgtjmap() {
            return fgtjmap;
        }

        public void setFgtjmap(FgtjmapBean fgtjmap) {
            this.fgtjmap = fgtjmap;
        }


        /**
         * Returns the raw value. A 0 here may simply mean the key was missing, so guard any
         * division by it.
         */
        public int getPagesize() {
            return pagesize;
        }

        public void setPagesize(int pagesize) {
            this.pagesize = pagesize;
        }

        /**
         * Returns null unless an "sxMap" object was present; its integer counterpart comes from
         * getSxtjMap.
         */
        public SxMapBean getSxMap() {
            return sxMap;
        }

        public void setSxMap(SxMapBean sxMap) {
            this.sxMap = sxMap;
        }


        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }


        public int getMillis() {
            return millis;
        }

        public void setMillis(int millis) {
            this.millis = millis;
        }

        /**
         * Returns null unless a "map" object was present. Year keys inside it that have no
         * declared field are dropped during parsing.
         */
        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }


        /**
         * Returns the live list, not a copy, so adding or removing elements through it changes
         * this bean's contents.
         */
        public List<ResListBean> getResList() {
            return resList;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * are seen through getResList.
         */
        public void setResList(List<ResListBean> resList) {
            this.resList = resList;
        }

        /**
         * Declares 36 String fields, c01 to c36, each read from the JSON key that matches its name
         * exactly. Their order in the source does not matter, because Gson matches by name. Keys
         * in the object that are not among these 36 are ignored, and any absent key leaves its
         * field null.
         */
        public static class FgmapBean {

            /**
             * The key must be spelled exactly "c31". Gson's String handling also accepts a JSON
             * number or boolean here and stores its text, so 7 arrives as "7".
             */
            private String c31;
            private String c30;
            private String c11;
            private String c33;
            private String c10;
            private String c32;
            private String c13;
            private String c35;
            private String c12;
            private String c34;
            private String c15;
            private String c14;
            private String c36;
            private String c17;
            private String c16;
            private String c19;
            private String c18;
            private String c20;
            private String c22;
            private String c21;
            /**
             * The leading zero belongs to the key, so a JSON key "c2" would not reach this field
             * and would be skipped.
             */
            private String c02;
            private String c24;
            private String c01;
            private String c23;
            private String c04;
            private String c26;
            private String c03;
            private String c25;
            private String c06;
            private String c28;
            private String c05;
            private String c27;
            private String c08;
            private String c07;
            private String c29;
            private String c09;

            /**
             * Returns null when "c31" was missing or JSON null, so guard string operations on the
             * result.
             */
            public String getC31() {
                return c31;
            }

            public void setC31(String c31) {
                this.c31 = c31;
            }

            public String getC30() {
                return c30;
            }

            public void setC30(String c30) {
                this.c30 = c30;
            }

            public String getC11() {
                return c11;
            }

            public void setC11(String c11) {
                this.c11 = c11;
            }

            public String getC33() {
                return c33;
            }

            public void setC33(String c33) {
                this.c33 = c33;
            }

            public String getC10() {
                return c10;
            }

            public void setC10(String c10) {
                this.c10 = c10;
            }

            public String getC32() {
                return c32;
            }

            public void setC32(String c32) {
                this.c32 = c32;
            }

            public String getC13() {
                return c13;
            }

            public void setC13(String c13) {
                this.c13 = c13;
            }

            public String getC35() {
                return c35;
            }

            public void setC35(String c35) {
                this.c35 = c35;
            }

            public String getC12() {
                return c12;
            }

            public void setC12(String c12) {
                this.c12 = c12;
            }

            public String getC34() {
                return c34;
            }

            public void setC34(String c34) {
                this.c34 = c34;
            }

            public String getC15() {
                return c15;
            }

            public void setC15(String c15) {
                this.c15 = c15;
            }

            public String getC14() {
                return c14;
            }

            public void setC14(String c14) {
                this.c14 = c14;
            }

            public String getC36() {
                return c36;
            }

            public void setC36(String c36) {
                this.c36 = c36;
            }

            public String getC17() {
                return c17;
            }

            public void setC17(String c17) {
                this.c17 = c17;
            }

            public String getC16() {
                return c16;
            }

            public void setC16(String c16) {
                this.c16 = c16;
            }

            public String getC19() {
                return c19;
            }

            public void setC19(String c19) {
                this.c19 = c19;
            }

            public String getC18() {
                return c18;
            }

            public void setC18(String c18) {
                this.c18 = c18;
            }

            public String getC20() {
                return c20;
            }

            public void setC20(String c20) {
                this.c20 = c20;
            }

            public String getC22() {
                return c22;
            }

            public void setC22(String c22) {
                this.c22 = c22;
            }

            public String getC21() {
                return c21;
            }

            public void setC21(String c21) {
                this.c21 = c21;
            }

            /**
             * Paired in name with getC02 in FgtjmapBean, which returns an int for the same key
             * spelling in its own object.
             */
            public String getC02() {
                return c02;
            }

            public void setC02(String c02) {
                this.c02 = c02;
            }

            public String getC24() {
                return c24;
            }

            public void setC24(String c24) {
                this.c24 = c24;
            }

            /**
             * The lowest key in the set; keys run from c01 to c36 with no gaps.
             */
            public String getC01() {
                return c01;
            }

            public void setC01(String c01) {
                this.c01 = c01;
            }

            public String getC23() {
                return c23;
            }

            public void setC23(String c23) {
                this.c23 = c23;
            }

            public String getC04() {
                return c04;
            }

            public void setC04(String c04) {
                this.c04 = c04;
            }

            public String getC26() {
                return c26;
            }

            public void setC26(String c26) {
                this.c26 = c26;
            }

            public String getC03() {
                return c03;
            }

            public void setC03(String c03) {
                this.c03 = c03;
            }

            public String getC25() {
                return c25;
            }

            public void setC25(String c25) {
                this.c25 = c25;
            }

            public String getC06() {
                return c06;
            }

            public void setC06(String c06) {
                this.c06 = c06;
            }

            public String getC28() {
                return c28;
            }

            public void setC28(String c28) {
                this.c28 = c28;
            }

            public String getC05() {
                return c05;
            }

            public void setC05(String c05) {
                this.c05 = c05;
            }

            public String getC27() {
                return c27;
            }

            public void setC27(String c27) {
                this.c27 = c27;
            }

            public String getC08() {
                return c08;
            }

            public void setC08(String c08) {
                this.c08 = c08;
            }

            public String getC07() {
                return c07;
            }

            public void setC07(String c07) {
                this.c07 = c07;
            }

            public String getC29() {
                return c29;
            }

            public void setC29(String c29) {
                this.c29 = c29;
            }

            /**
             * Returns null for a missing "c09". Note that the key is "c09", not "c9".
             */
            public String getC09() {
                return c09;
            }

            public void setC09(String c09) {
                this.c09 = c09;
            }
        }

        public static class SxMapBean {

            // JSON keys are "0", "1" and "2"
            @SerializedName("0")
            private String text0;

            /**
             * Any String-capable JSON value under "1" lands here; an absent key leaves null.
             */
            @SerializedName("1")
            private String text1;

            @SerializedName("2")
            private String text2;

            /**
             * Returns null when key "0" was absent; no fallback to text1 or text2 is made.
             */
            public String getText0() {
                return text0;
            }

            public void setText0(String text0) {
                this.text0 = text0;
            }

            /**
             * Reads the value mapped from key "1".
             */
            public String getText1() {
                return text1;
            }

            public void setText1(String text1) {
                this.text1 = text1;
            }

            /**
             * Reads the value mapped from key "2". A key such as "3" in the JSON has no field and
             * is dropped.
             */
            public String getText2() {
                return text2;
            }

            public void setText2(String text2) {
                this.text2 = text2;
            }
        }

        /**
         * Uses the same 36 key names as FgmapBean, c01 to c36, but holds int values. An absent key
         * leaves 0 instead of null. A JSON value that is not a whole number within int range makes
         * Gson's parse fail instead of being stored.
         */
        public static class FgtjmapBean {

            private int c31;
            private int c30;
            private int c11;
            private int c33;
            private int c10;
            private int c32;
            private int c13;
            private int c35;
            private int c12;
            private int c34;
            private int c15;
            private int c14;
            private int c36;
            private int c17;
            private int c16;
            private int c19;
            private int c18;
            private int c20;
            private int c22;
            private int c21;
            /**
             * The key keeps its leading zero, so the JSON must send "c02".
             */
            private int c02;
            private int c24;
            private int c01;
            private int c23;
            private int c04;
            private int c26;
            private int c03;
            private int c25;
            private int c06;
            private int c28;
            private int c05;
            private int c27;
            private int c08;
            private int c07;
            private int c29;
            private int c09;

            /**
             * Returns 0 when "c31" is missing, which cannot be told apart from a sent 0.
             */
            public int getC31() {
                return c31;
            }

            public void setC31(int c31) {
                this.c31 = c31;
            }

            public int getC30() {
                return c30;
            }

            public void setC30(int c30) {
                this.c30 = c30;
            }

            public int getC11() {
                return c11;
            }

            public void setC11(int c11) {
                this.c11 = c11;
            }

            public int getC33() {
                return c33;
            }

            public void setC33(int c33) {
                this.c33 = c33;
            }

            public int getC10() {
                return c10;
            }

            public void setC10(int c10) {
                this.c10 = c10;
            }

            public int getC32() {
                return c32;
            }

            public void setC32(int c32) {
                this.c32 = c32;
            }

            public int getC13() {
                return c13;
            }

            public void setC13(int c13) {
                this.c13 = c13;
            }

            public int getC35() {
                return c35;
            }

            public void setC35(int c35) {
                this.c35 = c35;
            }

            public int getC12() {
                return c12;
            }

            public void setC12(int c12) {
                this.c12 = c12;
            }

            public int getC34() {
                return c34;
            }

            public void setC34(int c34) {
                this.c34 = c34;
            }

            public int getC15() {
                return c15;
            }

            public void setC15(int c15) {
                this.c15 = c15;
            }

            public int getC14() {
                return c14;
            }

            public void setC14(int c14) {
                this.c14 = c14;
            }

            public int getC36() {
                return c36;
            }

            public void setC36(int c36) {
                this.c36 = c36;
            }

            public int getC17() {
                return c17;
            }

            public void setC17(int c17) {
                this.c17 = c17;
            }

            public int getC16() {
                return c16;
            }

            public void setC16(int c16) {
                this.c16 = c16;
            }

            public int getC19() {
                return c19;
            }

            public void setC19(int c19) {
                this.c19 = c19;
            }

            public int getC18() {
                return c18;
            }

            public void setC18(int c18) {
                this.c18 = c18;
            }

            public int getC20() {
                return c20;
            }

            public void setC20(int c20) {
                this.c20 = c20;
            }

            public int getC22() {
                return c22;
            }

            public void setC22(int c22) {
                this.c22 = c22;
            }

            public int getC21() {
                return c21;
            }

            public void setC21(int c21) {
                this.c21 = c21;
            }

            /**
             * Reads key "c02"; the text held under the same key name in FgmapBean lives in a
             * separate object.
             */
            public int getC02() {
                return c02;
            }

            public void setC02(int c02) {
                this.c02 = c02;
            }

            public int getC24() {
                return c24;
            }

            public void setC24(int c24) {
                this.c24 = c24;
            }

            public int getC01() {
                return c01;
            }

            public void setC01(int c01) {
                this.c01 = c01;
            }

            public int getC23() {
                return c23;
            }

            public void setC23(int c23) {
                this.c23 = c23;
            }

            public int getC04() {
                return c04;
            }

            public void setC04(int c04) {
                this.c04 = c04;
            }

            public int getC26() {
                return c26;
            }

            public void setC26(int c26) {
                this.c26 = c26;
            }

            public int getC03() {
                return c03;
            }

            public void setC03(int c03) {
                this.c03 = c03;
            }

            public int getC25() {
                return c25;
            }

            public void setC25(int c25) {
                this.c25 = c25;
            }

            public int getC06() {
                return c06;
            }

            public void setC06(int c06) {
                this.c06 = c06;
            }

            public int getC28() {
                return c28;
            }

            public void setC28(int c28) {
                this.c28 = c28;
            }

            public int getC05() {
                return c05;
            }

            public void setC05(int c05) {
                this.c05 = c05;
            }

            public int getC27() {
                return c27;
            }

            public void setC27(int c27) {
                this.c27 = c27;
            }

            public int getC08() {
                return c08;
            }

            public void setC08(int c08) {
                this.c08 = c08;
            }

            public int getC07() {
                return c07;
            }

            public void setC07(int c07) {
                this.c07 = c07;
            }

            public int getC29() {
                return c29;
            }

            public void setC29(int c29) {
                this.c29 = c29;
            }

            /**
             * The last accessor of the 36; every key from c01 to c36 has one getter and one setter
             * here.
             */
            public int getC09() {
                return c09;
            }

            public void setC09(int c09) {
                this.c09 = c09;
            }
        }

        /**
         * Declares 72 int fields, one for each key named in the annotations. Each Java field name
         * repeats its year with a prefix, because a bare number is not a legal identifier. Only
         * the annotation value decides which key is read. Any year key outside the declared set is
         * ignored by Gson, and any declared year that is absent stays 0.
         */
        public static class MapBean {

            // JSON keys are the years 1949 to 2020
            @SerializedName("1976")
            private int year1976;
            /**
             * The field order is not chronological, but parsing does not depend on order, because
             * each field is found by its annotation value.
             */
            @SerializedName("1975")
            private int year1975;
            @SerializedName("1974")
            private int year1974;
            @SerializedName("1973")
            private int year1973;
            @SerializedName("1972")
            private int year1972;
            @SerializedName("1971")
            private int year1971;
            @SerializedName("1970")
            private int year1970;
            @SerializedName("1979")
            private int year1979;
            @SerializedName("1978")
            private int year1978;
            @SerializedName("1977")
            private int year1977;
            @SerializedName("2001")
            private int year2001;
            /**
             * The earliest key declared; a JSON key "1948" would have no field and be skipped.
             */
            @SerializedName("1949")
            private int year1949;
            @SerializedName("1990")
            private int year1990;
            @SerializedName("2000")
            private int year2000;
            @SerializedName("1989")
            private int year1989;
            @SerializedName("1988")
            private int year1988;
            @SerializedName("2012")
            private int year2012;
            @SerializedName("1987")
            private int year1987;
            @SerializedName("2011")
            private int year2011;
            @SerializedName("1986")
            private int year1986;
            @SerializedName("2010")
            private int year2010;
            @SerializedName("2009")
            private int year2009;
            @SerializedName("1985")
            private int year1985;
            @SerializedName("1998")
            private int year1998;
            @SerializedName("1954")
            private int year1954;
            @SerializedName("1984")
            private int year1984;
            @SerializedName("2008")
            private int year2008;
            @SerializedName("1997")
            private int year1997;
            @SerializedName("1953")
            private int year1953;
            @SerializedName("1983")
            private int year1983;
            @SerializedName("2007")
            private int year2007;
            @SerializedName("1996")
            private int year1996;
            @SerializedName("1952")
            private int year1952;
            @SerializedName("1982")
            private int year1982;
            @SerializedName("2006")
            private int year2006;
            @SerializedName("1995")
            private int year1995;
            @SerializedName("1951")
            private int year1951;
            @SerializedName("1981")
            private int year1981;
            @SerializedName("2005")
            private int year2005;
            @SerializedName("1994")
            private int year1994;
            @SerializedName("1950")
            private int year1950;
            @SerializedName("1980")
            private int year1980;
            @SerializedName("2004")
            private int year2004;
            @SerializedName("1993")
            private int year1993;
            @SerializedName("2003")
            private int year2003;
            @SerializedName("1992")
            private int year1992;
            @SerializedName("2002")
            private int year2002;
            @SerializedName("1991")
            private int year1991;
            @SerializedName("1959")
            private int year1959;
            @SerializedName("1958")
            private int year1958;
            @SerializedName("1957")
            private int year1957;
            @SerializedName("1956")
            private int year1956;
            @SerializedName("1999")
            private int year1999;
            @SerializedName("1955")
            private int year1955;
            /**
             * The latest key declared. For example, a key "2021" in the JSON has nowhere to go and
             * is dropped without an error.
             */
            @SerializedName("2020")
            private int year2020;
            @SerializedName("1965")
            private int year1965;
            @SerializedName("2019")
            private int year2019;
            @SerializedName("1964")
            private int year1964;
            @SerializedName("2018")
            private int year2018;
            @SerializedName("1963")
            private int year1963;
            @SerializedName("2017")
            private int year2017;
            @SerializedName("1962")
            private int year1962;
            @SerializedName("2016")
            private int year2016;
            @SerializedName("1961")
            private int year1961;
            @SerializedName("2015")
            private int year2015;
            @SerializedName("1960")
            private int year1960;
            @SerializedName("2014")
            private int year2014;
            @SerializedName("2013")
            private int year2013;
            @SerializedName("1969")
            private int year1969;
            @SerializedName("1968")
            private int year1968;
            @SerializedName("1967")
            private int year1967;
            @SerializedName("1966")
            private int year1966;

            /**
             * Example: for the JSON {"1976": 5, "1977": 0}, this returns 5, getYear1977 returns 0,
             * and getYear1978 also returns 0 because that key was absent.
             */
            public int getYear1976() {
                return year1976;
            }

            /**
             * Sets only the Java field. A later Gson serialization would write it under the key
             * "1976", taken from the annotation.
             */
            public void setYear1976(int year1976) {
                this.year1976 = year1976;
            }

            public int getYear1975() {
                return year1975;
            }

            public void setYear1975(int year1975) {
                this.year1975 = year1975;
            }

            public int getYear1974() {
                return year1974;
            }

            public void setYear1974(int year1974) {
                this.year1974 = year1974;
            }

            public int getYear1973() {
                return year1973;
            }

            public void setYear1973(int year1973) {
                this.year1973 = year1973;
            }

            public int getYear1972() {
                return year1972;
            }

            public void setYear1972(int year1972) {
                this.year1972 = year1972;
            }

            public int getYear1971() {
                return year1971;
            }

            public void setYear1971(int year1971) {
                this.year1971 = year1971;
            }

            public int getYear1970() {
                return year1970;
            }

            public void setYear1970(int year1970) {
                this.year1970 = year1970;
            }

            public int getYear1979() {
                return year1979;
            }

            public void setYear1979(int year1979) {
                this.year1979 = year1979;
            }

            public int getYear1978() {
                return year1978;
            }

            public void setYear1978(int year1978) {
                this.year1978 = year1978;
            }

            public int getYear1977() {
                return year1977;
            }

            public void setYear1977(int year1977) {
                this.year1977 = year1977;
            }

            /**
             * The getters are not in the same order as the fields, which has no effect on
             * behaviour.
             */
            public int getYear2001() {
                return year2001;
            }

            public void setYear2001(int year2001) {
                this.year2001 = year2001;
            }

            public int getYear1990() {
                return year1990;
            }

            public void setYear1990(int year1990) {
                this.year1990 = year1990;
            }

            public int getYear2000() {
                return year2000;
            }

            public void setYear2000(int year2000) {
                this.year2000 = year2000;
            }

            public int getYear1987() {
                return year1987;
            }

            public void setYear1987(int year1987) {
                this.year1987 = year1987;
            }

            public int getYear1986() {
                return year1986;
            }

            public void setYear1986(int year1986) {
                this.year1986 = year1986;
            }

            public int getYear1985() {
                return year1985;
            }

            public void setYear1985(int year1985) {
                this.year1985 = year1985;
            }

            public int getYear1984() {
                return year1984;
            }

            public void setYear1984(int year1984) {
                this.year1984 = year1984;
            }

            public int getYear1983() {
                return year1983;
            }

            public void setYear1983(int year1983) {
                this.year1983 = year1983;
            }

            public int getYear1982() {
                return year1982;
            }

            public void setYear1982(int year1982) {
                this.year1982 = year1982;
            }

            public int getYear1981() {
                return year1981;
            }

            public void setYear1981(int year1981) {
                this.year1981 = year1981;
            }

            public int getYear1980() {
                return year1980;
            }

            public void setYear1980(int year1980) {
                this.year1980 = year1980;
            }

            /**
             * Returns the value for the lowest declared key.
             */
            public int getYear1949() {
                return year1949;
            }

            public void setYear1949(int year1949) {
                this.year1949 = year1949;
            }

            public int getYear1989() {
                return year1989;
            }

            public void setYear1989(int year1989) {
                this.year1989 = year1989;
            }

            public int getYear1988() {
                return year1988;
            }

            public void setYear1988(int year1988) {
                this.year1988 = year1988;
            }

            public int getYear2012() {
                return year2012;
            }

            public void setYear2012(int year2012) {
                this.year2012 = year2012;
            }

            public int getYear2011() {
                return year2011;
            }

            public void setYear2011(int year2011) {
                this.year2011 = year2011;
            }

            public int getYear2010() {
                return year2010;
            }

            public void setYear2010(int year2010) {
                this.year2010 = year2010;
            }

            public int getYear2009() {
                return year2009;
            }

            public void setYear2009(int year2009) {
                this.year2009 = year2009;
            }

            public int getYear1998() {
                return year1998;
            }

            public void setYear1998(int year1998) {
                this.year1998 = year1998;
            }

            public int getYear1954() {
                return year1954;
            }

            public void setYear1954(int year1954) {
                this.year1954 = year1954;
            }

            public int getYear2008() {
                return year2008;
            }

            public void setYear2008(int year2008) {
                this.year2008 = year2008;
            }

            public int getYear1997() {
                return year1997;
            }

            public void setYear1997(int year1997) {
                this.year1997 = year1997;
            }

            public int getYear1953() {
                return year1953;
            }

            public void setYear1953(int year1953) {
                this.year1953 = year1953;
            }

            public int getYear2007() {
                return year2007;
            }

            public void setYear2007(int year2007) {
                this.year2007 = year2007;
            }

            public int getYear1996() {
                return year1996;
            }

            public void setYear1996(int year1996) {
                this.year1996 = year1996;
            }

            public int getYear1952() {
                return year1952;
            }

            public void setYear1952(int year1952) {
                this.year1952 = year1952;
            }

            public int getYear2006() {
                return year2006;
            }

            public void setYear2006(int year2006) {
                this.year2006 = year2006;
            }

            public int getYear1995() {
                return year1995;
            }

            public void setYear1995(int year1995) {
                this.year1995 = year1995;
            }

            public int getYear1951() {
                return year1951;
            }

            public void setYear1951(int year1951) {
                this.year1951 = year1951;
            }

            public int getYear2005() {
                return year2005;
            }

            public void setYear2005(int year2005) {
                this.year2005 = year2005;
            }

            public int getYear1994() {
                return year1994;
            }

            public void setYear1994(int year1994) {
                this.year1994 = year1994;
            }

            public int getYear1950() {
                return year1950;
            }

            public void setYear1950(int year1950) {
                this.year1950 = year1950;
            }

            public int getYear2004() {
                return year2004;
            }

            public void setYear2004(int year2004) {
                this.year2004 = year2004;
            }

            public int getYear1993() {
                return year1993;
            }

            public void setYear1993(int year1993) {
                this.year1993 = year1993;
            }

            public int getYear2003() {
                return year2003;
            }

            public void setYear2003(int year2003) {
                this.year2003 = year2003;
            }

            public int getYear1992() {
                return year1992;
            }

            public void setYear1992(int year1992) {
                this.year1992 = year1992;
            }

            public int getYear2002() {
                return year2002;
            }

            public void setYear2002(int year2002) {
                this.year2002 = year2002;
            }

            public int getYear1991() {
                return year1991;
            }

            public void setYear1991(int year1991) {
                this.year1991 = year1991;
            }

            public int getYear1959() {
                return year1959;
            }

            public void setYear1959(int year1959) {
                this.year1959 = year1959;
            }

            public int getYear1958() {
                return year1958;
            }

            public void setYear1958(int year1958) {
                this.year1958 = year1958;
            }

            public int getYear1957() {
                return year1957;
            }

            public void setYear1957(int year1957) {
                this.year1957 = year1957;
            }

            public int getYear1956() {
                return year1956;
            }

            public void setYear1956(int year1956) {
                this.year1956 = year1956;
            }

            public int getYear1999() {
                return year1999;
            }

            public void setYear1999(int year1999) {
                this.year1999 = year1999;
            }

            public int getYear1955() {
                return year1955;
            }

            public void setYear1955(int year1955) {
                this.year1955 = year1955;
            }

            /**
             * Returns the value for the highest declared key; later years cannot be read through
             * this class.
             */
            public int getYear2020() {
                return year2020;
            }

            public void setYear2020(int year2020) {
                this.year2020 = year2020;
            }

            public int getYear1965() {
                return year1965;
            }

            public void setYear1965(int year1965) {
                this.year1965 = year1965;
            }

            public int getYear2019() {
                return year2019;
            }

            public void setYear2019(int year2019) {
                this.year2019 = year2019;
            }

            public int getYear1964() {
                return year1964;
            }

            public void setYear1964(int year1964) {
                this.year1964 = year1964;
            }

            public int getYear2018() {
                return year2018;
            }

            public void setYear2018(int year2018) {
                this.year2018 = year2018;
            }

            public int getYear1963() {
                return year1963;
            }

            public void setYear1963(int year1963) {
                this.year1963 = year1963;
            }

            public int getYear2017() {
                return year2017;
            }

            public void setYear2017(int year2017) {
                this.year2017 = year2017;
            }

            public int getYear1962() {
                return year1962;
            }

            public void setYear1962(int year1962) {
                this.year1962 = year1962;
            }

            public int getYear2016() {
                return year2016;
            }

            public void setYear2016(int year2016) {
                this.year2016 = year2016;
            }

            public int getYear1961() {
                return year1961;
            }

            public void setYear1961(int year1961) {
                this.year1961 = year1961;
            }

            public int getYear2015() {
                return year2015;
            }

            public void setYear2015(int year2015) {
                this.year2015 = year2015;
            }

            public int getYear1960() {
                return year1960;
            }

            public void setYear1960(int year1960) {
                this.year1960 = year1960;
            }

            public int getYear2014() {
                return year2014;
            }

            public void setYear2014(int year2014) {
                this.year2014 = year2014;
            }

            public int getYear2013() {
                return year2013;
            }

            public void setYear2013(int year2013) {
                this.year2013 = year2013;
            }

            public int getYear1969() {
                return year1969;
            }

            public void setYear1969(int year1969) {
                this.year1969 = year1969;
            }

            public int getYear1968() {
                return year1968;
            }

            public void setYear1968(int year1968) {
                this.year1968 = year1968;
            }

            public int getYear1967() {
                return year1967;
            }

            public void setYear1967(int year1967) {
                this.year1967 = year1967;
            }

            public int getYear1966() {
                return year1966;
            }

            /**
             * The last of the 72 getter and setter pairs; each declared year has exactly one pair.
             */
            public void setYear1966(int year1966) {
                this.year1966 = year1966;
            }
        }

        public static class SxtjMapBean {

            // JSON keys are "0", "1" and "2"
            @SerializedName("0")
            private int count0;
            /**
             * Read from key "1"; a fractional or out-of-range number makes parsing fail.
             */
            @SerializedName("1")
            private int count1;
            /**
             * Read from key "2"; any key beyond the declared three is ignored.
             */
            @SerializedName("2")
            private int count2;

            /**
             * Returns 0 when key "0" is absent, the same result as a sent 0.
             */
            public int getCount0() {
                return count0;
            }

            /**
             * Changes only this object; the text held for key "0" in SxMapBean is not touched.
             */
            public void setCount0(int count0) {
                this.count0 = count0;
            }

            public int getCount1() {
                return count1;
            }

            public void setCount1(int count1) {
                this.count1 = count1;
            }

            public int getCount2() {
                return count2;
            }

            public void setCount2(int count2) {
                this.count2 = count2;
            }
        }

        public static class ResListBean {

            /**
             * A String field, so a JSON number sent under "filenum" is still accepted and kept as
             * its text.
             */
            private String filenum;
            /**
             * A whole number within int range; an absent key leaves 0.
             */
            private int count;
            private String deptid;
            private String dept;
            private String titles;
            /**
             * Kept as text, so identifiers that are sent as numbers or carry leading zeros come
             * through as the characters received.
             */
            private String rid;
            private String lawlevel;
            /**
             * The JSON key must be "milias" exactly as spelled. It is a separate field from
             * DataBean.millis and is not filled from that key.
             */
            private int milias;
            /**
             * Stored as an int, so a fractional value in the JSON stops the parse instead of being
             * truncated.
             */
            private int score;
            /**
             * Holds the value for this row only and is not linked to DataBean.total.
             */
            private int total;
            private String ctype;
            private String truetag;
            private String dbtype;
            /**
             * Kept as raw text. No date parsing happens here, so whatever format the JSON carries
             * is passed through unchanged.
             */
            private String appdate;
            private String exetime;
            private String repeal;
            /**
             * The only camel-case key in this class; the JSON must send "wholeTitle" with the same
             * capitals for Gson's default naming to match it.
             */
            private String wholeTitle;

            /**
             * Returns null when the row had no "filenum" key.
             */
            public String getFilenum() {
                return filenum;
            }

            public void setFilenum(String filenum) {
                this.filenum = filenum;
            }

            /**
             * Returns 0 for a missing key.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getDeptid() {
                return deptid;
            }

            public void setDeptid(String deptid) {
                this.deptid = deptid;
            }

            public String getDept() {
                return dept;
            }

            public void setDept(String dept) {
                this.dept = dept;
            }

            public String getTitles() {
                return titles;
            }

            public void setTitles(String titles) {
                this.titles = titles;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getLawlevel() {
                return lawlevel;
            }

            public void setLawlevel(String lawlevel) {
                this.lawlevel = lawlevel;
            }

            /**
             * Returns the value read from "milias".
             */
            public int getMilias() {
                return milias;
            }

            public void setMilias(int milias) {
                this.milias = milias;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * The per-row value; for the top-level figure use DataBean.getTotal.
             */
            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getCtype() {
                return ctype;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }

            public String getTruetag() {
                return truetag;
            }

            public void setTruetag(String truetag) {
                this.truetag = truetag;
            }

            public String getDbtype() {
                return dbtype;
            }

            public void setDbtype(String dbtype) {
                this.dbtype = dbtype;
            }

            /**
             * Returns the date text as received, or null if the key was absent.
             */
            public String getAppdate() {
                return appdate;
            }

            public void setAppdate(String appdate) {
                this.appdate = appdate;
            }

            /**
             * Returns the text exactly as received; it is not converted into any time type.
             */
            public String getExetime() {
                return exetime;
            }

            public void setExetime(String exetime) {
                this.exetime = exetime;
            }

            public String getRepeal() {
                return repeal;
            }

            public void setRepeal(String repeal) {
                this.repeal = repeal;
            }

            /**
             * Returns null when the row lacks "wholeTitle"; no fallback to titles is made.
             */
            public String getWholeTitle() {
                return wholeTitle;
            }

            /**
             * Replaces only this row's value; the list that holds the row is not changed.
             */
            public void setWholeTitle(String wholeTitle) {
                this.wholeTitle = wholeTitle;
            }
        }
    }
}
