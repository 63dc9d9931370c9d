/*
 * Response wrapper; data holds the document entries returned by root, child and search requests.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class DocumentStyleBean extends GetBaseBean {
    /**
     * 手机版文书信息
     */
    public List<DocDescBean> data;
}
