/*
 * Success-or-message callback through which models return either parsed data or a failure string
 * ready to show.
 */
package com.sylavex.topline.model;

public interface DataCallback<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
