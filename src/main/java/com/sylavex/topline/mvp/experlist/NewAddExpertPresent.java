/*
 * Loads users from two server endpoints and hands the results to the attached view. The first two
 * methods walk a user tree, one for the top level and one for a node's children; the third
 * searches by name, one page at a time. Each method shows the view's dialog, puts the form fields
 * in a map, posts it, and closes the dialog when the call returns. On success, data goes to the
 * view only if it is not null; on failure, the error goes to the view. The view is checked for
 * null before each call, so with no view attached, the response is dropped.
 */
package com.sylavex.topline.mvp.experlist;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.topline.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class NewAddExpertPresent extends BasePresenter<NewAddExpertView> {

    /**
     * The view is attached here, so the first showDialog call in a request method already has a
     * view to reach.
     */
    public NewAddExpertPresent(NewAddExpertView view) {
        attachView(view);
    }

    /**
     * 根据ID查询本级和下级用户
     * @param courtcode 上级的id
     */
    public void getList(String courtcode, String fyry, String type, String pageIndex, String pageSize, XTreeNode treeNode){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        // Every field is sent as a string. treeNode is not sent; it is only carried through to
        // setList, so the view gets the children together with the node they belong to.
        HashMap<String,String> map=new HashMap<>();
        map.put("courtcode",courtcode);
        map.put("fyry",fyry);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("type",type);

        // getFirstList posts to this same endpoint but sends only type.
        HttpWorkUtils.getInstance().post(Constants.GET_USER_TREE_BY_ID_FOR_APP, map, new BeanCallBack<XNewCourtBean>() {
            @Override
            public void onSuccess(XNewCourtBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    // When data is null, the dialog is still closed but setList is not called, so
                    // the view gets no callback at all.
                    if (bean.getData()!=null) {
                        mvpView.setList(bean.getData().getList(), treeNode);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, XNewCourtBean.class);
    }


    /**
     * 查询第一级用户
     */
    public void getFirstList(String type){
        if (mvpView!=null){
            mvpView.showDialog();
        }


        // Only type is sent here, while getList also sends courtcode, fyry and paging fields.
        HashMap<String,String> map=new HashMap<>();
        map.put("type",type);

        HttpWorkUtils.getInstance().post(Constants.GET_USER_TREE_BY_ID_FOR_APP, map, new BeanCallBack<XNewCourtBean>() {
            @Override
            public void onSuccess(XNewCourtBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    if (bean.getData()!=null) {
                        mvpView.setFirstList(bean.getData().getList());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, XNewCourtBean.class);
    }


    /**
     * 按名称查询用户
     */
    public void getSearch(String name, String type, int pageIndex, int pageSize){
        if (mvpView!=null){
            mvpView.showDialog();
        }

        // The paging ints become strings by concatenation, so pageIndex 2 is sent as "2". The map
        // is a raw type, so its keys and values are not checked.
        HashMap map=new HashMap();
        map.put("name",name);
        map.put("pageIndex",""+pageIndex);
        map.put("pageSize",""+pageSize);
        map.put("type",type);

        // Search uses its own endpoint, and the view gets the whole data object, not just a list.
        HttpWorkUtils.getInstance().post(Constants.GET_EXPERTS, map, new BeanCallBack<SearchExpertBean>() {
            @Override
            public void onSuccess(SearchExpertBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    if (bean.getData()!=null){
                        mvpView.setSearch(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // Failure closes the dialog and passes the error on, so a failed later page can be
                // asked for again.
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, SearchExpertBean.class);
    }
}
