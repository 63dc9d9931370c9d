/*
 * Presenter for the person screen: after attachView it casts mvpView to an androidx Fragment to
 * read the hosting activity, so a view that is not a Fragment makes the constructor throw
 * ClassCastException.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.BasePresenter;

/**
 * Class Name: NewsPersonPresent.java.
 * Description: NewsPersonPresent
 *
 */

public class NewsPersonPresent extends BasePresenter<NewsPersonView> {
    private Activity mActivity;
    public NewsPersonPresent(NewsPersonView newsFragment) {
        attachView(newsFragment);
        mActivity = ((Fragment)mvpView).getActivity();
    }
}
