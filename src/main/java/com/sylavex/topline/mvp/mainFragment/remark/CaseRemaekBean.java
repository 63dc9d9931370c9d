/*
 * One remark entry from the list response: author, comment text, display time, id and image path
 * string.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

public class CaseRemaekBean {
    public String judge;
    public String caseComment;
    public String ts;
    public String id;
    public String vpath;
}
