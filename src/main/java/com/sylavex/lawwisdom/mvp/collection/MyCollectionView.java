/*
 * Callbacks the collection presenter uses to pass back the list, delete, details, collect and
 * forward results, with dialog and error handling from DialogView.
 */
package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.mvp.news.details.DetalisBean;

public interface MyCollectionView extends DialogView {
    void setList(MyCollectionListBean myCollectionListBean);
    void setDelete(NewsDeleteBean bean);
    void setDetailsBean(DetalisBean detailsBean);
    void setNewsCollectorForApp();

    void setSaveNewsForwarderForApp();

}
