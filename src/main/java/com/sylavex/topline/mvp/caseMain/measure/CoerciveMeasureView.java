/*
 * Callbacks through which CoerciveMeasurePresenter pushes measure detail, times, person types and
 * chain info to the screen, plus the dialog control from DialogView.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

public interface CoerciveMeasureView extends DialogView {
    void setDetailBean(CoerciveMeasureBean getInquiryDetailBean);

    void setStartTime(String timer);

    void setEndTime(String timer);
    void setTypeData(ArrayList list);
    void setChainMag(BlockChainDetailBean getInquiryDetailBean);
}
