/*
 * Extends GetBaseBean with a boolean data field, false by default.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCallCbrBean extends GetBaseBean{

    public boolean data;

}
