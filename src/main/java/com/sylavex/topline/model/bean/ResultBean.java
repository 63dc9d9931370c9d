/*
 * Adds a payload of any type T to the iserror and message fields of BaseBean.
 */
package com.sylavex.topline.model.bean;

public class ResultBean<T> extends BaseBean{
    public T data;
}
