/*
 * Extends GetBaseBean with a data list of OnSiteAttachement entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetOnSiteAttachement extends GetBaseBean {
    public ArrayList<OnSiteAttachement> data;
}
