/*
 * Holds one auction result row as the adapter reads it: date pmrq, result text pmjgTxt and round
 * recursion.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

public class AuctionResultListBean {
    public String id;

    public boolean isNewRecord;
    public String pmjg; // 拍卖结果
    public String pmjgTxt;
    public String pmrq; // 拍卖日期
    public String recursion; // 第几次拍卖


}
