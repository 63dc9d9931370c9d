/*
 * Callbacks CasePresenter uses to deliver list, search and detail results, plus the dialog and
 * error calls inherited from DialogView.
 */
package com.sylavex.topline.mvp.caseFragment;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ThegetCaseDetailBean;

public interface CaseView extends DialogView{

    void getCaseList(String error, GetCaseMainBean bean, int pageIndex);

    void searchCase(GetCaseMainBean bean, int pageIndex);

    void caseDetail(ThegetCaseDetailBean bean);
}
