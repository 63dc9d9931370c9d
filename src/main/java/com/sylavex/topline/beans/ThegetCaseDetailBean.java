/*
 * Wraps one case detail record under the shared response base fields.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class ThegetCaseDetailBean extends GetBaseBean {
    public CaseDetailBean data;
}
