package com.sylavex.topline.mvp.mainFragment.todotask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class TodoTaskActivity extends MvpActivity<TodoTaskPersenter> implements TodoTaskView {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.gd_todo_task)
    GridView gdTodoTask;
    @BindView(R.id.empty_view)
    TextView empty_view;
    ToDoTaskAdapter toDoTaskAdapter;
    List<TodoTaskBean> todoTaskBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_task);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        todoTaskBeanList = new ArrayList<>();
        toDoTaskAdapter = new ToDoTaskAdapter(TodoTaskActivity.this,todoTaskBeanList);
        // The adapter is attached before the request is made, so a reply finds it ready to notify.
        gdTodoTask.setAdapter(toDoTaskAdapter);
        mvpPresenter.getTodoTaskData();
        gdTodoTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TodoTaskActivity.this, ToDoTaskListActivity.class);
                intent.putExtra("jdbh",todoTaskBeanList.get(i).jdbh);
                intent.putExtra("jdmc",todoTaskBeanList.get(i).jdmc);
                startActivity(intent);
            }
        });
    }

    @Override
    protected TodoTaskPersenter createPresenter() {
        return new TodoTaskPersenter(TodoTaskActivity.this);
    }


    @Override
    public void getDateSuccess(GetTodoTaskBean getTodoTaskBean) {
        if (getTodoTaskBean!=null&&getTodoTaskBean.data!=null&&
                getTodoTaskBean.data.size()>0){
            // The list is cleared and refilled rather than replaced, because the adapter holds
            // this same list object.
            todoTaskBeanList.clear();
            todoTaskBeanList.addAll(getTodoTaskBean.data);
            toDoTaskAdapter.notifyDataSetChanged();
            gdTodoTask.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }else {
            gdTodoTask.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setText("暂无待办事项");
        }
    }
}
