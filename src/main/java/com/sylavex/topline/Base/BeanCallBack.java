package com.sylavex.topline.Base;

/**
 * 网络请求结果回调。HttpWorkUtils 等在创建请求的线程（通常是主线程）上回调：
 * 成功时 onSuccess 收到解析好的 bean，失败时 onFail 收到 Error（502 网络异常，50 服务器返回的错误）。
 */
public interface BeanCallBack<T> {

    void onSuccess(T bean);

    void onFail(Error error);
}
