/*
 * Issues three HTTP POSTs through HttpWorkUtils and hands their results to the attached view.
 * getFirstList sends no parameters and gets the top entry, getList sends a court code and fyry for
 * a node's children, and getSearch asks for a page of names. Each request shows the loading dialog
 * first and dismisses it in both callbacks, checking mvpView for null because the view may have
 * gone. A reply whose data is null dismisses the dialog without calling any view method.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNewCourtBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AddtressBookPresent extends BasePresenter<AddtressBookView> {

    public AddtressBookPresent(AddtressBookView imvpView) {
        attachView(imvpView);
    }

    /**
     * The node passed in is captured by the callback and handed back to setList, which attaches
     * the results under it; null means the top level. pageIndex and pageSize are sent exactly as
     * given, and the fragment passes empty strings.
     */
    public void getList(String courtcode, String fyry, String pageIndex, String pageSize, BTreeNode bTreeNode) {

        if (null != mvpView)
            mvpView.showDialog();

        HashMap<String, String> map = new HashMap<>();

        map.put("courtcode", courtcode);
        map.put("fyry", fyry);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        HttpWorkUtils.getInstance().post(Constants.GET_USER_TREE_BY_ID_FOR_APP, map, new BeanCallBack<BNewCourtBean>() {
            @Override
            public void onSuccess(BNewCourtBean bean) {

                if (null != mvpView) {
                    mvpView.disDialog();
                    if (null != bean.getData()) {
                        mvpView.setList(bean.getData().getList(), bTreeNode);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, BNewCourtBean.class);
    }

    /**
     * Posts the same tree endpoint as getList, but with an empty parameter map.
     */
    public void getFirstList() {

        if (null != mvpView)
            mvpView.showDialog();

        HashMap<String, String> map = new HashMap<>();

        HttpWorkUtils.getInstance().post(Constants.GET_USER_TREE_BY_ID_FOR_APP, map, new BeanCallBack<BNewCourtBean>() {
            @Override
            public void onSuccess(BNewCourtBean bean) {

                if (null != mvpView) {
                    mvpView.disDialog();
                    if (null != bean.getData()) {
                        mvpView.setFirstList(bean.getData().getList());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, BNewCourtBean.class);
    }


    /**
     * Sends the page index and size as text. On failure this only dismisses the dialog and calls
     * no handleError, so the search list keeps its previous contents.
     */
    public void getSearch(String name, int index, int num) {

        if (null != mvpView)
            mvpView.showDialog();

        HashMap<String, String> map = new HashMap<>();

        map.put("name", name);
        map.put("pageIndex", index + "");
        map.put("pageSize", num + "");

        HttpWorkUtils.getInstance().post(Constants.GET_EXPERTS, map, new BeanCallBack<BSearchExpertBean>() {
            @Override
            public void onSuccess(BSearchExpertBean bean) {

                if (null != mvpView) {
                    mvpView.disDialog();
                    if (null != bean.getData()) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (null != mvpView) {
                    mvpView.disDialog();
                }
            }
        }, BSearchExpertBean.class);
    }

}
