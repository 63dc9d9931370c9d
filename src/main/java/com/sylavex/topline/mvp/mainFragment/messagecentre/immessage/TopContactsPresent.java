/*
 * Loads the contact tree and search results for a TopContactView. Each public method shows the
 * view's dialog, posts a parameter map through HttpWorkUtils, and on reply dismisses the dialog
 * and passes the data to one matching view callback; on failure it dismisses the dialog and,
 * except for search, reports the error. Tree requests all go to GET_COMMON_USER_TREE and differ
 * only in court, type and duty. Search goes to GET_COMMONU_SERVAGUE with paging. mvpView is
 * checked before every use, so a reply that arrives with no view attached is dropped.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class TopContactsPresent extends BasePresenter<TopContactView> {

    /**
     * Attaches the view at construction, so requests can be made right after the presenter is
     * created.
     */
    public TopContactsPresent(TopContactView topContactView) {
        attachView(topContactView);
    }

    /**
     * Fetches the children of parentCourt with duty fixed to "0". node is carried through the
     * callback unchanged and returned with the list.
     */
    public void getList(String parentCourt, String type, MTreeNode node) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // All values are strings, and the court and type arguments are put into the map as they
        // are passed.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("court", parentCourt);
        map.put("duty", "0");
        HttpWorkUtils.getInstance().post(Constants.GET_COMMON_USER_TREE, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A reply without data still closes the dialog but calls no list method, so
                    // the view keeps what it was showing.
                    if (bean.getData() != null) {
                        mvpView.setList(bean.getData(), node);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * Makes the same request as getList but with duty "1", and the reply goes to setListDuty
     * instead.
     */
    public void getListDuty(String parentCourt, String type, MTreeNode node) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("court", parentCourt);
        map.put("duty", "1");
        HttpWorkUtils.getInstance().post(Constants.GET_COMMON_USER_TREE, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setListDuty(bean.getData(), node);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * Here the caller chooses duty, and no node is carried, so setSecondDutyList receives only the
     * list.
     */
    public void getDutySecond(String court, String type, String duty) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
        map.put("type", type);
        map.put("duty", duty);
        HttpWorkUtils.getInstance().post(Constants.GET_COMMON_USER_TREE, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSecondDutyList(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * Requests the top level of the tree, with court "index", type "0" and duty "0" all fixed.
     */
    public void getFirstList() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("court", "index");
        map.put("type", "0");
        map.put("duty", "0");
        HttpWorkUtils.getInstance().post(Constants.GET_COMMON_USER_TREE, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setFirst(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * start and size are sent as decimal strings. For example, start 2 and size 20 become
     * pageIndex "2" and pageSize "20".
     */
    public void getSearch(String keyword, int start, int size) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap map = new HashMap<String, String>();
        map.put("keyword", keyword);
        map.put("pageIndex", start + "");
        map.put("pageSize", size + "");
        HttpWorkUtils.getInstance().post(Constants.GET_COMMONU_SERVAGUE, map, new BeanCallBack<MSearchExpertBean>() {
            @Override
            public void onSuccess(MSearchExpertBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            // Unlike the tree requests, a failed search only closes the dialog and does not pass
            // the error to handleError.
            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, MSearchExpertBean.class);
    }


}
