/*
 * Presenter for the type screen, with no behaviour beyond what BasePresenter provides.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.topline.Base.BasePresenter;

public class AddPoliceAssistTypePresenter extends BasePresenter<AddPoliceAssistTypeContract.View> {
}
