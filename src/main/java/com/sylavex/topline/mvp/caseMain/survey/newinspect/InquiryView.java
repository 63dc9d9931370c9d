/*
 * Callbacks through which an inquiry view receives its data: date, location, incident types, chain
 * details, the detail record and a GetRespondentDetailBean list, on top of DialogView's methods.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.ArrayList;
import java.util.List;

public interface InquiryView extends DialogView {
    void setDate(String time);

    void setLocation(String default_user, String default_city, String data);

    void setVType(List<IncidentType> voiceList);

    void setChainMag(BlockChainDetailBean dateBean);

    void setDetail(InquiryDetailBean.DataBean dataBean);

    void setInvesPerson(ArrayList<GetRespondentDetailBean> personBeanList);

}
