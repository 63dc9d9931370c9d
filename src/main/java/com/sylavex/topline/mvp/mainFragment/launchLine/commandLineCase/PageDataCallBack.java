/*
 * Generic callback for a page of data with a clear-all flag, or a failure message.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

public interface PageDataCallBack<T> {

    void onSuccess(T t,boolean clearAll);

    void onFail(String msg);
}
