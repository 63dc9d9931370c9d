/*
 * Screen callbacks for off-line message records and court grade data; errors arrive through
 * handleError from BaseView.
 */
package com.sylavex.topline.mvp.mainService;

import com.sylavex.topline.Base.BaseView;
import com.sylavex.topline.beans.GetCharRecordBean;
import com.sylavex.topline.beans.GetCourtGradeBean;

public interface LocationReportView extends BaseView {

    void loadOffMessage(GetCharRecordBean getCharRecordBean);

    void getCourtGradeByUserId(GetCourtGradeBean getCourtGradeBean);

}
