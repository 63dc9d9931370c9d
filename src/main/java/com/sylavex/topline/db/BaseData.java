/*
 * Carries an error flag and a message, with no payload field.
 */
package com.sylavex.topline.db;

public class BaseData {
	public boolean iserror;
	public String message;
}
