package com.sylavex.topline.Base;

/**
 * MVP 的 View 基础接口：presenter 通过 handleError 把请求失败交给界面提示。
 */
public interface BaseView {

    void handleError(Error e);
}
