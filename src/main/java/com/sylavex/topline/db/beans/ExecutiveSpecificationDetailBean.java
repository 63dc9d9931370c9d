/*
 * Holds one specification item: id, name, order, law text and content, all strings.
 */
package com.sylavex.topline.db.beans;

public class ExecutiveSpecificationDetailBean {

    public String itemid;
    public String itemname;
    public String itemorder;
    public String law;
    public String content;
}
