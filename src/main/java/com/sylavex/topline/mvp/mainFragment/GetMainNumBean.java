/*
 * Reply type for getMainNum: what GetBaseBean holds plus a public MainNumBean data field.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.GetBaseBean;

public class GetMainNumBean extends GetBaseBean {
    public MainNumBean data;
}
