/*
 * Innermost level of the unit chain, holding only a unitname; Crop points to it.
 */
package com.sylavex.topline.model.bean;

public class ParentCorp{
    public String unitname;
}
