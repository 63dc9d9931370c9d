/*
 * Pairs a userName with its Crop, giving two levels of unitname through corp and corp.parentCorp.
 */
package com.sylavex.topline.model.bean;

public class ExpertInfo {
    public Crop corp;
    public String userName;
}
