/*
 * Plain holder of four public string fields, with no logic.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase;

public class JurisdictionBean {

    public String count;
    public String courtGrade;
    public String courtId;
    public String courtName;

}
