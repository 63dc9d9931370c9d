/*
 * Extends GetBaseBean with data held as a single string.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class TheOnsiteForensicsAddBean extends GetBaseBean {
    public String data;
}
