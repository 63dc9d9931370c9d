/*
 * Base fragment that gives subclasses a loading dialog and a CompositeDisposable. onCreate creates
 * both. showDialog and hideDialog toggle the dialog, and showDialog rebuilds it if it was dropped.
 * addDisposable collects Rx subscriptions. onDestroyView hides and drops the dialog and then
 * clears the subscriptions.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 自定义Fragment基类，实现显示隐藏加载对话框的功能
 */
public class BaseFragment extends Fragment {

    //加载弹出框
    protected LoadDialog mProgressDialog;
    public     CompositeDisposable mCompositeDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a dialog that already exists.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadDialog(getContext(), R.style.MyDialog, R.layout.dialog_loading_cover);
        }
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 显示加载对话框
     */
    protected void showDialog() {
        // The dialog is null again after onDestroyView, so a subclass can still show one when its
        // view is created again.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadDialog(getContext(), R.style.MyDialog, R.layout.dialog_loading_cover);
        }

        mProgressDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideDialog() {
        // Checking isShowing makes repeated hides, or a hide without an earlier show, harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideDialog();
        if (mProgressDialog != null) {
            mProgressDialog = null;
        }
        super.onDestroyView();
        // This runs after super.onDestroyView, so subscriptions stay active until the base
        // teardown is done.
        clearDisposable();
    }

    public void addDisposable(Disposable disposable){
        // Covers calls made before onCreate has created the container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable(){
        if (mCompositeDisposable != null) {
            // clear disposes every subscription but keeps the container usable, so later
            // addDisposable calls still work.
            mCompositeDisposable.clear();
        }
    }
}
