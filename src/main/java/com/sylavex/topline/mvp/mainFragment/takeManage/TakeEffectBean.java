/*
 * Holds six float measures, under the server's short names, for each of four periods given by the
 * prevYear, year, prevYearMonth and month fields.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class TakeEffectBean {

    public TakeEffectItemBean prevYearData;
    public TakeEffectItemBean yearData;
    public TakeEffectItemBean prevYearMonthData;
    public TakeEffectItemBean monthData;

    public class TakeEffectItemBean {
        public float sjzxl;
        public float ajzxbdqcl;
        public float czbdqcl;
        public float zxdwl;
        public float zxbdqcl;
        public float zxzjl;
    }
}
