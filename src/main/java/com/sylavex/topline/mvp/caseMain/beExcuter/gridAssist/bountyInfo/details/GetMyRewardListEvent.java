/*
 * Plain message object that carries one public boolean flag for its receivers.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

public class GetMyRewardListEvent {
    public boolean getMyRewardList;
}
