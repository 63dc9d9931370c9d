/*
 * Response wrapper holding a single CoerciveMeasureBean in its data field.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import com.sylavex.topline.Base.GetBaseBean;

public class CoerciveDetailBean extends GetBaseBean {
    CoerciveMeasureBean data;
}
