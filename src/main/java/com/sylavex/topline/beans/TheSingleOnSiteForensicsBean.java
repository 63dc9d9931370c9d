/*
 * Wraps a single on-site forensics record under the shared response base fields.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 现场勘查网络返回的总实体
 */
public class TheSingleOnSiteForensicsBean extends GetBaseBean {

	public OnsiteFoorensicsBean data;

}
