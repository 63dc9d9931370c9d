/*
 * Presenter that connects the add-assistance View to AddGridAssistModel. Each action calls the
 * model, and on completion it dismisses the view's dialog and forwards either the result or the
 * error. The view is attached in the constructor, and every callback re-checks mvpView, so results
 * that arrive after mvpView becomes null are dropped.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GetGridAssistTypeean;

import java.util.HashMap;
import java.util.List;

public class AddGridAssistPresenter extends BasePresenter<AddGridAssistContract.View> {
    private AddGridAssistContract.Model mModel;

    /**
     * Attaches the view before creating the model, and the model keeps the context for its error
     * text.
     */
    public AddGridAssistPresenter(AddGridAssistContract.View view,Context context) {
        super();
        attachView(view);
        mModel = new AddGridAssistModel(context);
    }

    /**
     * Shows the dialog, and both outcomes dismiss it before forwarding the message or the error.
     */
    public void addGridAssist(List<String> paths, HashMap<String, String> params) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        mModel.addGridAssist(paths, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addGridAssist(response.message);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * Shows no dialog itself, yet both callbacks call disDialog. A dialog opened by the caller
     * beforehand is closed when the request ends.
     */
    public void addSCGridAssist(List<String> paths, HashMap<String, String> params) {
        mModel.addSCgtidAssist(paths, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addGridAssist(response.message);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getGridAssistType( ) {
        // Unlike the submit methods, this call has no null check, so a view must be attached when
        // it runs.
        mvpView.showDialog();
        mModel.getGridAssistType(new BeanCallBack<GetGridAssistTypeean>() {
            @Override
            public void onSuccess(GetGridAssistTypeean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getGridAssistType(response.data);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                    // After reporting the error, the view still gets a type list: the data field
                    // of a freshly built, empty GetGridAssistTypeean. This lets the screen
                    // continue with whatever that default holds.
                    mvpView.getGridAssistType(new GetGridAssistTypeean().data);
                }
            }
        });
    }
}
