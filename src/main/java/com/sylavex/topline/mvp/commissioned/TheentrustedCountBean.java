/*
 * Response that adds, as data, counts of entrusted and received matters to GetBaseBean.
 */
package com.sylavex.topline.mvp.commissioned;

import com.sylavex.topline.Base.GetBaseBean;

public class TheentrustedCountBean extends GetBaseBean {
    public entrustedCountBean data;
}
