/*
 * Immutable event carrying the area case total as a string, set once in the constructor.
 */
package com.sylavex.topline.mvp.caseNewFragment.area;

/**
 * 辖区案件总数（EventBus），CaseNewFragment 显示在标题栏
 */
public class AreaNumEvent {
    private String num;

    public AreaNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
