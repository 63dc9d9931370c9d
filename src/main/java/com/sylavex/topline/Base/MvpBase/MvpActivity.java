/*
 * Gives activities a typed presenter that is built on create and detached on destroy.
 */
package com.sylavex.topline.Base.MvpBase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;

public abstract  class MvpActivity<P extends BasePresenter> extends BaseActivity{
    protected P mvpPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mvpPresenter is already set if the base onCreate
        // leads to code that reads it.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mvpPresenter != null){
            mvpPresenter.detachView();
        }
    }

    protected abstract P createPresenter();
}
