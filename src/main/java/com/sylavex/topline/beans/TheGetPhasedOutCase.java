/*
 * Extends GetBaseBean with data holding one TheGetOverWaringBean page of PhasedOutItemBean rows.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class TheGetPhasedOutCase extends GetBaseBean {
    public TheGetOverWaringBean data;
}
