/*
 * Plain holder for five public String fields named with a Date suffix, matching the keys of
 * GetPgpmDataBean's data object.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction.bean;

public class PgpmDateBean {

    /**
     * YspgDate :
     * PgjgDate :
     * PmcdrqDate :
     * PmjgDate :
     * GgrqDate :
     */

    public String YspgDate;
    public String PgjgDate;
    public String PmcdrqDate;
    public String PmjgDate;
    public String GgrqDate;

}
