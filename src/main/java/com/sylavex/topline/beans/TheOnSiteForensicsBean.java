/*
 * Extends GetBaseBean with a data list of OnsiteFoorensicsBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 现场取证
 */
public class TheOnSiteForensicsBean extends GetBaseBean{

    public ArrayList<OnsiteFoorensicsBean> data;

}
