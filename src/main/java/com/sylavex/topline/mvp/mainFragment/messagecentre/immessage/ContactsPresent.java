/*
 * Fetches contact data from the server for the contacts view and hands the results back through
 * ContactView. Each public method shows a loading dialog and posts a form map through the
 * HttpWorkUtils singleton. Its callback then dismisses the dialog and forwards either non-null
 * data or the error. Every callback checks mvpView first, so a reply that arrives while it is null
 * is dropped. The three list requests share the ADDRESSLIST endpoint and differ only in their
 * parameters and in which view method receives the result.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ContactsPresent extends BasePresenter<ContactView> {
    /**
     * Attaches the view at construction, so mvpView is set before any request method runs.
     */
    public ContactsPresent(ContactView view) {
        attachView(view);
    }

    /**
     * Loads the address list for court and type; treeNode is not sent but is carried through to
     * setList, so the view knows which node the results belong to.
     */
    public void getList(String court, String type,MTreeNode treeNode) {
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    // A null data payload only closes the dialog; the view gets neither a setList
                    // call nor an error.
                    if (bean.getData() != null) {
                        mvpView.setList(bean.getData(),treeNode);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MFContactsBean.class);
    }
    /**
     * Posts an empty map, so neither court nor type is sent; the reply goes to setFirstList with
     * no node attached.
     */
    public void getFirstList() {
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setFirstList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MFContactsBean.class);
    }

    /**
     * Searches users by name, sending pageIndex and pageSize as decimal strings; for example, 2
     * and 20 become "2" and "20".
     */
    public void getSearch(String name, int pageIndex, int pageSize) {
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        HttpWorkUtils.getInstance().post(Constants.SEARCH_USERBY_NAME, map, new BeanCallBack<MSearchExpertBean>() {
            @Override
            public void onSuccess(MSearchExpertBean msRsultBean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (msRsultBean.getData() != null) {
                        mvpView.setSearch(msRsultBean.getData());
                    }
                }
            }

            // Unlike the list requests, a failed search only closes the dialog and does not call
            // handleError.
            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                }
            }
        }, MSearchExpertBean.class);

    }
    /**
     * Sends the same request as getList, but the reply, with the same node, goes to setMyList
     * instead of setList.
     */
    public void getMyList(String court, String type,MTreeNode treeNode) {
        if (mvpView!=null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MFContactsBean>() {
            @Override
            public void onSuccess(MFContactsBean bean) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setMyList(bean.getData(),treeNode);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MFContactsBean.class);
    }
}
