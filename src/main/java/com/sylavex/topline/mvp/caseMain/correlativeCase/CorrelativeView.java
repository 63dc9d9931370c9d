/*
 * Callbacks the presenter uses to deliver both result types; showing and dismissing the dialog and
 * error handling come through DialogView.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.CorrelativeCaseBean;
import com.sylavex.topline.beans.CorrelativeCaseBeanAll;

public interface CorrelativeView extends DialogView {
    void setCorrlative(CorrelativeCaseBean bean);
    void setCorrlativeAll(CorrelativeCaseBeanAll bean);

}
