/*
 * Declares no members of its own beyond what GetBaseBean provides.
 */
package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class ModHealthStatisticsBean extends GetBaseBean {
}
