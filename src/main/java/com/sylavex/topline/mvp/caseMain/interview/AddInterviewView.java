/*
 * Callbacks a screen implements to receive a fetched location, interview details, chain details
 * and the list of people to interview, on top of what DialogView declares.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.GetSqrListData;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

public interface AddInterviewView extends DialogView {


    void setLocation(String latitude, String longitude, String address);

    void setInterviewDetail(DirectinverDetailsBean data);

    void setChainMag(BlockChainDetailBean bean);

    void setInterviewPerson(ArrayList<GetSqrListData.DataBean> list, boolean isNee);
}
