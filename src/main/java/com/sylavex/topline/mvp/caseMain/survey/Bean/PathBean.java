/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

public class PathBean {

}
