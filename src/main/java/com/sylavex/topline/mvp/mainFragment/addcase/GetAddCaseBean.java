package com.sylavex.topline.mvp.mainFragment.addcase;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Response of the add request; data holds the created case, and iserror and message are inherited.
 */
public class GetAddCaseBean extends GetBaseBean {
    public AddCaseBean data;
}
