/*
 * Callbacks a NewsMorePresent uses to deliver each of its two list responses, on top of what
 * DialogView declares.
 */
package com.sylavex.topline.mvp.collection;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;

public interface NewsMoreView extends DialogView {
    void setList(NewsMoreListBean listBean);
    void setNewList(NewNewsMoreListBean listBean);
}
