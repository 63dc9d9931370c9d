/*
 * Completed-task list built on TaskListFragment. It picks one of two adapters from the user's
 * zhzxapp value. The right-hand item button opens the add-evaluation screen or the
 * evaluation-details screen, depending on whether the row has a star. An EventUbReadOfCourtTaskYWC
 * with a true flag reloads the list.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.AddTaskEvaluateActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskEvaluateDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskCompletedAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskCompletedOfCourtAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventUbReadOfCourtTaskYWC;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成：承办人看（并查看评价），院领导用本院的列表，可评价自己发布的任务。
 */
public class TaskCompletedFragment extends TaskListFragment {

    public TaskCompletedFragment() {
        // Hands "3" to the TaskListFragment constructor; the sibling fragments pass "1" and "2".
        super("3");
    }

    @Override
    protected BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> createAdapter() {
        // Also stores zhzxapp in the inherited typeUser, so typeUser holds that value only after
        // the adapter has been created.
        typeUser = ContextApplicationLike.getUserInfo(context).zhzxapp;
        // "0" selects TaskCompletedAdapter. Every other value, null included, selects the court
        // adapter. Both use the item_task_completed layout.
        if ("0".equals(typeUser)) {
            return new TaskCompletedAdapter(R.layout.item_task_completed, taskChangeDataList);
        } else {
            return new TaskCompletedOfCourtAdapter(R.layout.item_task_completed, taskChangeDataList);
        }
    }

    @Override
    protected void onTaskChildClick(View view, int position, String id) {
        switch (view.getId()) {
            case R.id.tv_task_item_right://评价 或 查看评价
                // A null star means not yet evaluated and opens AddTaskEvaluateActivity; any
                // non-null star opens TaskEvaluateDetailsActivity.
                Intent intent = new Intent(context, taskChangeDataList.get(position).getStar() == null
                        ? AddTaskEvaluateActivity.class : TaskEvaluateDetailsActivity.class);
                // Only the id travels as an extra; the row object itself is not passed.
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventUbReadOfCourtTaskYWC eventYWC) {//评价或回复后刷新
        // A false flag is ignored, and the list keeps its current rows.
        if (eventYWC.isRefresh()) {
            refreshList();
        }
    }
}
