package com.sylavex.topline.mvp.caseMain.tradition;

import com.sylavex.topline.Base.DialogView;

/**
 * 直执纹补充调查回调
 *
 */
public interface TraditionSurveyView extends DialogView {

}
