/*
 * One case row; the adapter shows its ah, cbr, sqr and bzxr fields.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

public class JurisdictionListBean {

    public String ah;
    public String ajbs;
    public String cbr;
    public String sqr;
    public String bzxr;
}
