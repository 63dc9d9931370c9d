/*
 * Adds a typed presenter, a lazily built loading dialog and a shared RxJava disposable container
 * to a fragment. onCreate creates the presenter before the base call and opens a fresh
 * CompositeDisposable. Subscriptions are registered through addDisposable and cleared in
 * onDestroy, which then detaches the presenter and dismisses the dialog. Errors go to
 * Error.handleError with the application-wide context.
 */
package com.sylavex.topline.Base.MvpBase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.NetWorkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements DialogView {

    protected P mvpPresenter;
    /**
     * Public and null before onCreate; addDisposable recreates it on demand, so adding should go
     * through that method rather than through the field.
     */
    public CompositeDisposable mCompositeDisposable;
    private LoadDialog alertDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses clear rather than dispose, so the container stays usable and addDisposable can
        // still accept subscriptions afterwards.
        clearDisposable();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        // Dismissed and dropped so that a later showDialog builds a new dialog bound to the current activity.
        disDialog();
        alertDialog = null;
    }

    public void showDialog() {
        try {
            // Built once and then reused; it is bound to whichever activity getActivity returns at
            // the first call.
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();

            // The dialog is shown first; when checkEnable reports no network, a toast is shown and
            // the dialog is dismissed again before the method returns.
            if (!NetWorkUtils.checkEnable(getContext())) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception pE) {
            // Any failure while building or showing the dialog is only logged, so the method never
            // throws to its caller.
            pE.printStackTrace();
        }
    }

    public void disDialog() {
        try {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    @Override
    public void handleError(Error e) {
        // Passes the static ContextApplicationLike.mContext rather than the fragment's own
        // context, so the call does not depend on the fragment being attached.
        Error.handleError(ContextApplicationLike.mContext, e);
    }

    protected abstract P createPresenter();

    public void addDisposable(Disposable disposable) {
        // Covers calls made before onCreate, while the field is still null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }
}
