/*
 * Response wrapper on GetBaseBean whose data field carries ExecutiveSpecificationDetailBean items.
 */
package com.sylavex.topline.db.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class TheExecutiveSpecificationDetailBean extends GetBaseBean {
    public List<ExecutiveSpecificationDetailBean> data;
}
