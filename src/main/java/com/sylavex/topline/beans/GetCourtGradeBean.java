/*
 * Extends GetBaseBean with an int data field that defaults to 0.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCourtGradeBean extends GetBaseBean{


    public int data;
}
