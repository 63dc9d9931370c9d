package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Extends GetBaseBean with `data` as an ArrayList of AuctionResultListBean entries.
 */
public class GetauctionResultListBean extends GetBaseBean {

    public ArrayList<AuctionResultListBean> data;
}
