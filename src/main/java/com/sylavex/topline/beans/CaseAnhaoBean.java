/*
 * Plain mutable holder with a getter and setter for each field; both fields start null until set.
 */
package com.sylavex.topline.beans;

/**
 * 一条与案件相关的记录：案件标识 anjianbiaoshi 与案号 anhao（推送、留言、线索、意见建议共用）。
 */
public class CaseAnhaoBean {
    private String anjianbiaoshi;
    private String anhao;

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }
}
