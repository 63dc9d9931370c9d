package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Response of the existence check; data is the string the activity compares to "yes".
 */
public class GetBaseExistsBean extends GetBaseBean {

    public String data;
}
