/*
 * Unit record referenced by ExpertInfo.corp, nesting a ParentCorp that has its own unitname.
 */
package com.sylavex.topline.model.bean;

public class Crop {
    public ParentCorp parentCorp;
    public String unitname;
}
