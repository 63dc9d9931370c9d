/*
 * Response that adds a page of entrusted-matter records, as data, to GetBaseBean.
 */
package com.sylavex.topline.mvp.commissioned;

import com.sylavex.topline.Base.GetBaseBean;

public class GetentrusetdAfferBean extends GetBaseBean{
    public TheEntrusetdAfferBean data;
}
