/*
 * View side of the case-list screen: the dialog calls plus delivery of a fetched page with its
 * clear flag.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.TheGetCaseListBean;

interface CommandLineCaseView extends DialogView {

    void getCaseListSuccess(boolean clear, TheGetCaseListBean bean);

}
