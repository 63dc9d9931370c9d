/*
 * Shows the dialog, then requests assist types from a model created in the constructor. On the
 * reply it hides the dialog and passes either the type list or the error to the view. mvpView goes
 * unchecked when the request starts but is null-checked inside each callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

/**
 * 类名:GridAssistTypePresenter
 * 功能：查询网格协助类型
 */
public class GridAssistTypePresenter extends BasePresenter<GridAssistTypeContract.View>{

    private GridAssistTypeContract.Model mModel;

    public GridAssistTypePresenter(GridAssistTypeContract.View view) {
        attachView(view);
        mModel = new GridAssistTypeModel();
    }

    public void getGridAssistType(){
        mvpView.showDialog();
        mModel.getGridAssistType(new BeanCallBack<GetGridAssistTypeean>() {
            @Override
            public void onSuccess(GetGridAssistTypeean data) {
                if (mvpView !=null){
                    mvpView.disDialog();
                    // Only the list goes to the view; if the reply carried no data field, the view
                    // receives null.
                    mvpView.getGridAssistType(data.data);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mvpView !=null){
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
