/*
 * Mutable pair of two strings, each with a getter and setter; both start null until set.
 */
package com.sylavex.topline.beans;

/**
 * 字典的一项：显示文字 label 与取值 value。
 */
public class LabelValueBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
