/*
 * Holds message, an iserror flag and a UserBean data list, without extending GetBaseBean.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.mvp.login.UserBean;

import java.util.ArrayList;

public class TheGetOnLineUserBean {
    public  String message;
    public  boolean iserror;
    public ArrayList<UserBean> data;
}
