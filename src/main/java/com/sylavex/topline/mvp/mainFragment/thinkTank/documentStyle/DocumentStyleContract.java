/*
 * Pairs the document-style screen with its presenter: the presenter loads or searches entries and
 * reports them through addRootData or addChildData, and the view's DialogView side shows and hides
 * the loading dialog.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import android.app.Activity;

import com.sylavex.topline.Base.DialogView;

import java.util.List;

public interface DocumentStyleContract {
    interface View extends DialogView{

        /**
         * 填充listview的rootdata
         * @param list
         */
        void addRootData(List<DocDescBean> list);
        /**
         * 填充listview的 childData
         * @param list
         */
        void addChildData(List<DocDescBean> list);

    }
    interface Presenter{
        /**
         * 先获取root。点击root 获取 child
         */
        void getRoot();

        void getChild(String pk_document);

        void searchDoc(String s);

        /**
         * Opens the entry's template page from the given activity.
         */
        void splicingUrl(Activity activity, DocDescBean docDescBean);

    }
}
