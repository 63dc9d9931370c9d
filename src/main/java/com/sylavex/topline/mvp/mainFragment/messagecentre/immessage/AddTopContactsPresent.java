/*
 * Loads the contact directory and contact search results for the add-contacts screen and passes
 * them to the attached AddTopContactView. Each of the four requests follows the same steps: show
 * the loading dialog, post a String map through the shared HttpWorkUtils client, then hide the
 * dialog in the callback and hand over the data if there is any. Every callback checks mvpView
 * first, so a reply that arrives after the view is gone is dropped. Only the two directory
 * requests report failures through handleError; search and common-user failures just close the
 * dialog.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.GetContactUserBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class AddTopContactsPresent extends BasePresenter<AddTopContactView> {


    /**
     * The view is attached in the constructor, so requests can be made as soon as the presenter
     * exists.
     */
    public AddTopContactsPresent(AddTopContactView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取通讯录树层级队列
     *
     * @param court 法院
     * @param type  层级
     * @param node  节点数据
     */
    public void getList(String court, String type, final MTreeNode node) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("court", court);
        // The node is not sent to the server; it is returned unchanged with the data so the view
        // knows which level the reply belongs to.
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A success with null data still closes the dialog but leaves the view
                    // unchanged.
                    if (bean.getData() != null)
                        mvpView.setList(bean.getData(), node);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MContactsBean.class);
    }

    /**
     * 获取前层级
     */
    public void getFirstList() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        // Uses the same endpoint as getList but sends neither type nor court, and the reply goes
        // to setFirstList with no node.
        HttpWorkUtils.getInstance().post(Constants.ADDRESSLIST, map, new BeanCallBack<MContactsBean>() {
            @Override
            public void onSuccess(MContactsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null)
                        mvpView.setFirstList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, MContactsBean.class);
    }


    /**
     * 搜索联系人
     *
     * @param isAccess 是否已经是联系人
     * @param name     姓名
     * @param pageSize pageSize
     */
    public void getSearch(String isAccess, String name, final int pageIndex, int pageSize) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("isAccess", isAccess);
        // The map holds only strings, so the numbers are converted; pageIndex 2 with pageSize 20
        // is sent as "2" and "20".
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        HttpWorkUtils.getInstance().post(Constants.SEARCH_USERBY_NAME, map, new BeanCallBack<MSearchExpertBean>() {
            @Override
            public void onSuccess(MSearchExpertBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null)
                        mvpView.setSearch(bean.getData());
                }
            }

            // A failed search closes the dialog but neither reports the error nor clears earlier
            // results.
            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, MSearchExpertBean.class);
    }

    public void getMyCommonUserList() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_MYCOMMON_USERLIST, map, new BeanCallBack<GetContactUserBean>() {
            @Override
            public void onSuccess(GetContactUserBean bean) {
                // Only a non-empty list reaches the view. This success path also calls
                // disDialog.
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null && bean.getData().size() > 0)
                        mvpView.setMyCommonUserList(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, GetContactUserBean.class);
    }
}
