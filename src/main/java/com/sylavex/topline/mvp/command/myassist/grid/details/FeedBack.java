/*
 * Data bean for one feedback entry, with getters and setters over its fields and two nested
 * response wrappers that hold either a list or a single FeedBack in data. The three constructors
 * fill different subsets. The no-argument one leaves every field null or false. The itype one
 * starts an empty feedBackSubs list. The five-argument one sets id, requestId, state, descrip and
 * batchNumber but leaves feedBackSubs null.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈意见
 *
 */
public class FeedBack {
    private String id;
    private String requestId;
    /**
     * Compared as a string by AssistListAdapter, where any entry with 3, 4 or 5 marks its whole
     * group as reviewed.
     */
    private String state;
    private String itype;
    private String pingFen;//反馈意见评分
    private String batchNumber;
    /**
     * Only the itype constructor creates this list; after the other constructors it stays null
     * until setFeedBackSubs is called.
     */
    private List<FeedBackSub> feedBackSubs;
    private String fksj;//反馈时间
    private String descrip;//反馈意见描述
    private boolean isSh;//是否审核
    public String getPingFen() {
        return pingFen;
    }

    public void setPingFen(String pingFen) {
        this.pingFen = pingFen;
    }

    public FeedBack() {

    }

    public FeedBack(String itype) {
        feedBackSubs = new ArrayList<>();
        this.itype = itype;
    }

    public FeedBack(String id, String requestId, String state, String descrip, String batchNumber) {
        super();
        this.id = id;
        this.requestId = requestId;
        this.state = state;
        this.descrip = descrip;
        this.batchNumber = batchNumber;

    }


    public boolean isSh() {
        return isSh;
    }

    public void setSh(boolean sh) {
        isSh = sh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getItype() {
        return itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public List<FeedBackSub> getFeedBackSubs() {
        return feedBackSubs;
    }

    public void setFeedBackSubs(List<FeedBackSub> feedBackSubs) {
        this.feedBackSubs = feedBackSubs;
    }

    public String getFksj() {
        return fksj;
    }

    public void setFksj(String fksj) {
        this.fksj = fksj;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    /**
     * Both wrappers are non-static inner classes, so constructing one with new needs an enclosing
     * FeedBack instance.
     */
    public class GetFeedbacks extends GetBaseBean {
        public List<FeedBack> data;
    }

    public class GetFeedback extends GetBaseBean {
        public FeedBack data;
    }
}
