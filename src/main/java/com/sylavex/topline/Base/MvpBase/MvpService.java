/*
 * Ties a presenter to an IntentService. onCreate builds it through createPresenter before the base
 * call, and onDestroy detaches it after the base teardown. Errors go to Error.handleError with the
 * service itself as context.
 */
package com.sylavex.topline.Base.MvpBase;

import android.app.IntentService;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BaseView;
import com.sylavex.topline.Base.Error;

public abstract class MvpService<P extends BasePresenter> extends IntentService implements BaseView {
    protected P mvpPresenter;

    /**
     * Uses a fixed worker name; subclasses can pass their own through the other constructor.
     */
    public MvpService() {
        super("MvpService");
    }

    public MvpService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        mvpPresenter = createPresenter();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mvpPresenter != null){
            mvpPresenter.detachView();
        }
    }

    @Override
    public void handleError(Error e) {
        Error.handleError(this,e);
    }

    protected abstract P createPresenter();
}
