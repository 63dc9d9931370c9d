/*
 * Serializable case record, so it can travel in an Intent or Bundle extra. isClue and isMessage
 * are ints.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import java.io.Serializable;

public class LunchCommandCaseBean implements Serializable {
    public String ah;
    public String jdmc;
    public String ajbs;
    public int isClue;
    public String cbr;
    public String zxajlx;
    public int isMessage;
}
