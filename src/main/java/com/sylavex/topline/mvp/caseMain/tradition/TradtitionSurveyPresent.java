/*
 * Attaches the passed view at construction and holds a new TraditionSurveyModel; it defines no
 * requests of its own.
 */
package com.sylavex.topline.mvp.caseMain.tradition;

import com.sylavex.topline.Base.BasePresenter;

public class TradtitionSurveyPresent extends BasePresenter<TraditionSurveyView> {
    TraditionSurveyModel model;
    public TradtitionSurveyPresent(TraditionSurveyView view){
        attachView(view);
        model = new TraditionSurveyModel();
    }
}
