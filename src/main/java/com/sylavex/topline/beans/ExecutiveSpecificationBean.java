/*
 * Seven public String fields plus isLeaf, which is false until assigned; no methods.
 */
package com.sylavex.topline.beans;


public class ExecutiveSpecificationBean {
    public String fid;
    public String ntype ;
    public String tid  ;
    public String tname  ;
    public String itemid ;
    public String itemname ;
    public String source ;

    public boolean isLeaf;

}
