package com.sylavex.topline.Base;

/**
 * MVP 的 Presenter 基类。mvpView 在 attachView 后可用，界面销毁时 detachView 置空，
 * 所以异步回调里要先判断 mvpView != null。
 */
public class BasePresenter<V> {

    public V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }
}
