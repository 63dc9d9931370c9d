/*
 * Extends GetBaseBean with a data list of IncidentType entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheGetIncidentType extends GetBaseBean {
    public ArrayList<IncidentType> data;
}
