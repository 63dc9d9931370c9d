/*
 * Plain holder pairing a type string with an int count; number stays 0 and type null until the
 * setters run.
 */
package com.sylavex.topline.mvp.reception.bean;

/**
 * 待回复/已回复（或核查中/已核查）条数通知；type 为 "0" 或 "1"。
 */
public class NumEvent {
    private String type;
    private int number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
