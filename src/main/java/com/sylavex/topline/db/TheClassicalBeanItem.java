/*
 * Response wrapper on GetBaseBean whose data field holds ClassicalBeanItem entries.
 */
package com.sylavex.topline.db;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

public class TheClassicalBeanItem extends GetBaseBean {
    public ArrayList<ClassicalBeanItem> data;
}
