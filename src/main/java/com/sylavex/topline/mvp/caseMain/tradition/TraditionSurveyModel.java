package com.sylavex.topline.mvp.caseMain.tradition;

/**
 * 直执纹补充调查模型
 */
public class TraditionSurveyModel {

}
