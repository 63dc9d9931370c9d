/*
 * Callback contract for the presenter: DialogView's dialog and error hooks, plus delivery of the
 * fetched CorrelativeCaseBean.
 */
package com.sylavex.topline.mvp.caseMain.executiveSpervision;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.CorrelativeCaseBean;

public interface ExecutiveSpervisionView extends DialogView {
    void setExecutiveSpervision(CorrelativeCaseBean correlativeCaseBean);
}
