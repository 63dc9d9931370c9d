/*
 * Carries the id that Gson serializes as the approval request body.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

public class PostApproveJsonBean {

    public PostApproveJsonBean(String id){
        this.id=id;
    }
    private String id;

}
