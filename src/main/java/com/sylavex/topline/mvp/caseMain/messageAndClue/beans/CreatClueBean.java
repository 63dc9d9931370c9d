/*
 * Holds one document-generation response; getData returns the raw string in data unchanged, with
 * no parsing or checks.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 文书生成（CREATE_WENSHU / INTERVIEW_CREATE_WENSHU）：data 为生成的文书在服务器上的路径，"500"/"501" 表示生成失败。
 */
public class CreatClueBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
