/*
 * Common response fields: error code and flag, exception text, message.
 */
package com.sylavex.topline.Base;

public class GetBaseBean {
    public String errorCode;
    public String exception;//异常信息
    public boolean iserror;
    public String message;//操作返回信息
}
