/*
 * Mutable list row pairing a display name with a selection flag that starts false and changes
 * through setSelect.
 */
package com.sylavex.topline.beans;

/**
 * 执行督办列表的一项：名称和是否选中。
 */
public class ExecutiveSpervisionBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
