/*
 * Pending-assignment list on TaskListFragment. The left item button asks the presenter to close
 * assignment for the task. The right one opens TaskAllocationActivity with the whole row as JSON.
 * An EventTaskDFP with a true flag reloads the list.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskAllocationActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.WaitAssignAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDFP;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待分派（本院，含退回的任务）：关闭分派或进入分派界面。
 */
public class WaitAssignFragment extends TaskListFragment {

    public WaitAssignFragment() {
        // Hands "1" to the TaskListFragment constructor; the sibling fragments pass "2" and "3".
        super("1");
    }

    @Override
    protected BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> createAdapter() {
        return new WaitAssignAdapter(R.layout.item_task_wait_assign, taskChangeDataList);
    }

    @Override
    protected void onTaskChildClick(View view, int position, String id) {
        switch (view.getId()) {
            case R.id.tv_task_item_left://关闭分派
                // Only the id goes to the presenter; this fragment does not remove the row itself.
                taskFragmentPersenter.taskAssignmentClose(id);
                break;
            case R.id.tv_task_item_right://分派（任务以 JSON 交给分派界面）
                Intent intent = new Intent(context, TaskAllocationActivity.class);
                // The row is sent as a Gson JSON string, unlike WaitTransactFragment, which puts
                // the row object itself in the Intent; the receiver must parse it back into the
                // same class.
                intent.putExtra("TaskChangeData", new Gson().toJson(taskChangeDataList.get(position)));
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDFP(EventTaskDFP eventTaskDFP) {//新建或分派后刷新
        // A false flag is ignored.
        if (eventTaskDFP.isRefresh()) {
            refreshList();
        }
    }
}
