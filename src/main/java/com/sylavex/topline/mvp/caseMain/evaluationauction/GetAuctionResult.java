package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Extends GetBaseBean with one `data` payload of type AuctionResuleBean.
 */
public class GetAuctionResult extends GetBaseBean {
    public AuctionResuleBean data;
}
