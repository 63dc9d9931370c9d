/*
 * Carries one login user record together with an error flag and a message.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.mvp.login.LoginUserBean;

public class TheUserInfoBean {

	public boolean iserror;
	public String message;
	public LoginUserBean data;

}
