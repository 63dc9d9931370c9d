package com.sylavex.topline.mvp.mainFragment.addcase;

/**
 * Case record returned after creation; the activity reads only ah and id from it.
 */
public class AddCaseBean {

    public String larq;
    public String sarq;
    public String id;
    public String ah;
    public String cbr;
    public String cbbm;
    public String cbfy;
    public String createDate;
    public String updateDate;
    public String cbbmmc;
    public String cbrmc;
    public String cbfymc;
}
