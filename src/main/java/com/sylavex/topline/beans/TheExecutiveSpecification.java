/*
 * Extends GetBaseBean with a data list of ExecutiveSpecificationBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 执法规范
 */
public class TheExecutiveSpecification extends GetBaseBean {
    public ArrayList<ExecutiveSpecificationBean> data;
}
