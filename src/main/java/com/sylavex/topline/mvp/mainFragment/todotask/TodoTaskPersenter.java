package com.sylavex.topline.mvp.mainFragment.todotask;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;

public class TodoTaskPersenter extends BasePresenter<TodoTaskView> {
    private TodoTaskModel todoTaskModel;

    public TodoTaskPersenter(TodoTaskView view) {
        attachView(view);
        todoTaskModel = new TodoTaskModel();
    }

    public void getTodoTaskData() {
        mvpView.showDialog();
        todoTaskModel.getdata(new BeanCallBack<GetTodoTaskBean>() {
            @Override
            public void onSuccess(GetTodoTaskBean getTodoTaskBean) {
                // Both callbacks do nothing when mvpView is null, so the dialog is closed and
                // results are delivered only while a view is attached.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getDateSuccess(getTodoTaskBean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
}
