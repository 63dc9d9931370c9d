/*
 * Runs the court tree requests for the view. Each method shows the progress dialog and calls the
 * same model request with a court id. On success it dismisses the dialog and passes the data to
 * the matching view callback; on failure it dismisses the dialog and passes the error to
 * handleError. Which method made the request is the only thing that sets the level of a result.
 * The branch and leaf methods carry the tapped TreeNode through to their callbacks so the view
 * knows where to attach the children.
 */
package com.sylavex.topline.mvp.court;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.court.casetree.bean.NewCourtBean;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;

public class SelectCourtPresent extends BasePresenter<SelectCourtView> {
    private SelectCourtModel model;
    /**
     * Attaching the view sets the mvpView that the callbacks below use.
     */
    public SelectCourtPresent(SelectCourtView mvpView, Context context) {
        attachView(mvpView);
        model = new SelectCourtModel();
    }
    public void getCourtList(String id){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        model.getCourtList(id, new BeanCallBack<NewCourtBean>() {
            @Override
            public void onSuccess(NewCourtBean result) {
                // The response arrives after the request has finished, so mvpView is checked for
                // null before the view is touched.
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setCourtList(result.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
    public void getRootCourtList(String courtId){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        model.getCourtList(courtId, new BeanCallBack<NewCourtBean>() {

            @Override
            public void onSuccess(NewCourtBean result) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setRootCourtList(result.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });

    }

    /**
     * Each callback captures its own rootNode, so the results are attached to the node that was
     * tapped when the request started.
     */
    public void getBranchCourtList(String courtId, TreeNode rootNode) {
        if (mvpView!=null){
            mvpView.showDialog();
        }
        model.getCourtList(courtId, new BeanCallBack<NewCourtBean>() {
            @Override
            public void onSuccess(NewCourtBean result) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setBranchCourtList(result.getData(),rootNode);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
    /**
     * The same flow as getBranchCourtList, with the results sent to setLeafCourtList for the
     * tapped branch.
     */
    public void getLeafCourtList(String courtId,TreeNode treeNode) {
        if (mvpView!=null){
            mvpView.showDialog();
        }
        model.getCourtList(courtId, new BeanCallBack<NewCourtBean>() {
            @Override
            public void onSuccess(NewCourtBean result) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setLeafCourtList(result.getData(),treeNode);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
