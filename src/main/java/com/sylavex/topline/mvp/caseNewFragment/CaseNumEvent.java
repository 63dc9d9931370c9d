/*
 * Immutable event carrying the case total as a string; num is set once in the constructor and
 * never changed.
 */
package com.sylavex.topline.mvp.caseNewFragment;

/**
 * 本院（个人）案件总数（EventBus），CaseNewFragment 显示在标题栏
 */
public class CaseNumEvent {
    private String num;

    public CaseNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
