/*
 * Extends GetBaseBean with a String data field, null until assigned.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCenterBean extends GetBaseBean{


    public String data;

}
