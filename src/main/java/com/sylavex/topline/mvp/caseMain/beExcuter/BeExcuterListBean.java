/*
 * Declares an empty bean with no fields or methods.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

public class BeExcuterListBean {
}
