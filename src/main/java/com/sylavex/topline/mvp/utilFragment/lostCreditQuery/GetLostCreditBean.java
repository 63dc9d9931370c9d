/*
 * Response wrapper that adds a list of LostCreditQueryBean records to the fields inherited from
 * GetBaseBean; the list can be null or empty.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetLostCreditBean extends GetBaseBean {

    private List<LostCreditQueryBean> data;

    public List<LostCreditQueryBean> getData() {
        return data;
    }

    public void setData(List<LostCreditQueryBean> data) {
        this.data = data;
    }

}
