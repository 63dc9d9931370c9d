/*
 * Carried in a bean's currApproveType field to mark which approver step the current user is
 * handling.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

public  enum ApproveType {
    NO_APPROVER,//单条审批无审批人
    FIREST_APPROVER,//单条审批的第一审批人
    SECOND_APPROVER;//单条审批的第二审批人
}
