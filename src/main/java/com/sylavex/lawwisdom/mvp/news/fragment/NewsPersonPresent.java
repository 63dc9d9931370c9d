/*
 * A presenter for NewsPersonView whose constructor attaches the view, then casts mvpView to a
 * Fragment to keep that fragment's host activity.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.Base.BasePresenter;

public class NewsPersonPresent extends BasePresenter<NewsPersonView>{

    private Activity mActivity;

    public NewsPersonPresent(NewsPersonView view) {
        attachView(view);
        mActivity = ((Fragment) mvpView).getActivity();
    }
}
