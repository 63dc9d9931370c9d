/*
 * Callbacks the collection presenter uses to hand results to the screen, on top of the dialog and
 * error methods inherited through DialogView.
 */
package com.sylavex.topline.mvp.collection;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.collection.bean.NewMyCollectionListBean;
import com.sylavex.topline.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.topline.mvp.news.details.DetalisBean;

public interface MyCollectionView extends DialogView {

    //收藏列表展示
    void setList(NewMyCollectionListBean bean);

    //删除新闻
    void setDelete(NewsDeleteBean bean);

    /**
     * These two only signal success and carry no data.
     */
    void setNewsCollectorForApp();
    void setSaveNewsForwarderForApp();
    void setDetailsBean(DetalisBean detalisBean);



}
