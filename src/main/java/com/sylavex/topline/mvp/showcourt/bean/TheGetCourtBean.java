/*
 * Plain holder for a CourtBean list in data, without the GetBaseBean fields.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.util.ArrayList;

public class TheGetCourtBean {

    public  ArrayList<CourtBean> data;
}
