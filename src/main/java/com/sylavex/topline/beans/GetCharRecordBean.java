/*
 * Extends GetBaseBean with an ArrayList of ChatRecordBean entries as data.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class GetCharRecordBean extends GetBaseBean{


    public ArrayList<ChatRecordBean> data;
}
