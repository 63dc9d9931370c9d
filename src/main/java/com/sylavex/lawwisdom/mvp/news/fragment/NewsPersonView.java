/*
 * The view contract for the person screen, adding nothing beyond DialogView.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import com.sylavex.lawwisdom.Base.DialogView;

public interface NewsPersonView extends DialogView {
}
