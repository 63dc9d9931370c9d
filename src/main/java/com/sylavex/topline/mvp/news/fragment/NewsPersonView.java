package com.sylavex.topline.mvp.news.fragment;

import com.sylavex.topline.Base.DialogView;

/**
 * Class Name: NewsPersonView.java.
 * Description: NewsPersonView
 *
 */

public interface NewsPersonView extends DialogView {
}
