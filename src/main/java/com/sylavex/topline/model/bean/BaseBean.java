/*
 * Response shape with iserror and message as Strings; ResultBean extends it with a typed data
 * payload.
 */
package com.sylavex.topline.model.bean;

public class BaseBean {
    public String iserror;
    public String message;
}
