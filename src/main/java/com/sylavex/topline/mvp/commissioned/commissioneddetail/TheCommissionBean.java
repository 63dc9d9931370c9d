/*
 * Response wrapper that adds the commission detail payload, data, to GetBaseBean's fields.
 */
package com.sylavex.topline.mvp.commissioned.commissioneddetail;

import com.sylavex.topline.Base.GetBaseBean;

public class TheCommissionBean extends GetBaseBean {
    public CommissionedDetailBean data;

}
