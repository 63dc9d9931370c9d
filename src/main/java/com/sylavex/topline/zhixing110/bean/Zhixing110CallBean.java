/*
 * Plain data class of eight private fields, each with a getter and a setter, and no logic; every
 * field is a string except callType, which is an int.
 */
package com.sylavex.topline.zhixing110.bean;

/**
 * 执行110工单的共有字段（列表的一条与详情共用）：callType 来电类型，status 办理状态，handleDate 办理日期。
 */
public class Zhixing110CallBean {
    /**
     * The identifier and case number are kept as strings, so no numeric parsing happens on
     * assignment.
     */
    private String id;
    private String caseNo;
    /**
     * Numeric call type; callTypeName carries its display text separately, and nothing here keeps
     * the two in step.
     */
    private int callType;
    private String callTypeName;
    /**
     * Times and dates are held as strings, and no format is checked here.
     */
    private String callTime;
    private String agentUserName;
    private String status;
    private String handleDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getCallTypeName() {
        return callTypeName;
    }

    public void setCallTypeName(String callTypeName) {
        this.callTypeName = callTypeName;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }
}
