/*
 * Pairs a public name with an integer id, without any behavior.
 */
package com.sylavex.topline.beans;

public class MainCaseBean {

    public String name;
    public int id;
}
