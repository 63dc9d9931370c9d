/*
 * Holds a document lookup response; getData returns the stored path string as is, and the class
 * itself does no empty check.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 查找已生成的文书（FIND_WENSHU / INTERVIEW_FIND_WENSHU）：data 为文书在服务器上的路径，空表示尚未生成。
 */
public class FindClueBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
