package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * Response whose data list fills the activity's cbr picker in the order received.
 */
public class GetCbrBean extends GetBaseBean {
    public List<CbrBean> data;
}
