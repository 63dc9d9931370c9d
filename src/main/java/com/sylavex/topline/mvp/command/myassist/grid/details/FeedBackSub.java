/*
 * Data bean for one sub-item of a feedback entry: key, subkey, value and label strings plus
 * position fields, each with a getter and setter. Every constructor requires ikey, ivalue and
 * ilable; subkey, position and positionTxt are optional. id and responseId are never set by a
 * constructor, only by their setters. There is no no-argument constructor.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

public class FeedBackSub {
    private String id;
    private String responseId;
    private String ikey;
    private String subkey;
    private String ivalue;
    private String ilable;
    private String position;
    private String positionTxt;

    /**
     * Full form. Note the argument order: subkey comes fourth, after ilable rather than next to
     * ikey, so callers must not swap it with ivalue.
     */
    public FeedBackSub(String ikey, String ivalue, String ilable, String subkey, String position, String positionTxt) {
        super();
        this.ikey = ikey;
        this.ivalue = ivalue;
        this.ilable = ilable;
        this.subkey = subkey;
        this.position = position;
        this.positionTxt = positionTxt;
    }

    /**
     * Shortest form; subkey, position and positionTxt stay null.
     */
    public FeedBackSub(String ikey, String ivalue, String ilable) {
        super();
        this.ikey = ikey;
        this.ivalue = ivalue;
        this.ilable = ilable;
    }

    /**
     * Adds subkey; position and positionTxt stay null.
     */
    public FeedBackSub(String ikey, String ivalue, String ilable, String subkey) {
        super();
        this.ikey = ikey;
        this.ivalue = ivalue;
        this.ilable = ilable;
        this.subkey = subkey;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionTxt() {
        return positionTxt;
    }

    public void setPositionTxt(String positionTxt) {
        this.positionTxt = positionTxt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getIkey() {
        return ikey;
    }

    public void setIkey(String ikey) {
        this.ikey = ikey;
    }

    public String getSubkey() {
        return subkey;
    }

    public void setSubkey(String subkey) {
        this.subkey = subkey;
    }

    public String getIvalue() {
        return ivalue;
    }

    public void setIvalue(String ivalue) {
        this.ivalue = ivalue;
    }

    public String getIlable() {
        return ilable;
    }

    public void setIlable(String ilable) {
        this.ilable = ilable;
    }

}
