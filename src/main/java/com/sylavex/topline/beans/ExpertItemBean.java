/*
 * Public fields only; bappoint, nexeyearnum and ntype are boxed and may be null, unlike primitive
 * defaults.
 */
package com.sylavex.topline.beans;


public class ExpertItemBean {
    public String vtele;

    public String vdepartment;

    public Boolean bappoint;

    public String pk_expert;

    public String vphotourl;

    public Integer nexeyearnum;

    public String vresume;

    public Integer ntype;

    public String vname;

    public String vfield;
    public String vworkunit;
}
