/*
 * Shows the court's in-progress tasks (list type "4", handed to TaskListFragment) and handles two
 * row buttons. The left button asks the presenter to close the task. The right button first asks
 * the presenter whether the assignee was already reminded, and the answer arrives in
 * checkIsRemind. That method either shows a toast refusing a second reminder or opens
 * RemindTaskActivity with the row's fields. The tapped row index waits in pos between the two
 * calls, so the list should not change while the check is pending.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.WaitTransactOfCourtAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.topline.utils.CustomToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本院办理中：关闭任务或催办主办人。
 */
public class WaitTransactOfCourtFragment extends TaskListFragment {
    /**
     * Row whose remind button was tapped last; checkIsRemind reads it back when the presenter
     * answers.
     */
    private int pos;

    public WaitTransactOfCourtFragment() {
        super("4");
    }

    @Override
    protected BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> createAdapter() {
        return new WaitTransactOfCourtAdapter(R.layout.item_task_wait_transact_court, taskChangeDataList);
    }

    @Override
    protected void onTaskChildClick(View view, int position, String id) {
        switch (view.getId()) {
            case R.id.tv_task_item_left://关闭任务
                taskFragmentPersenter.taskAssignmentClose(id);
                break;
            case R.id.tv_task_item_right://催办
                pos = position;
                // Sends reminder type "1", the task id and the row's getXzrid value to the check;
                // the result comes back through checkIsRemind.
                taskFragmentPersenter.getIsRemind("1", id, taskChangeDataList.get(position).getXzrid());
                break;
        }
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {
        // Data is a numeric string and any value above 0 means a reminder already exists, so no
        // screen opens; a null data counts as not yet reminded.
        if (remindCheckBean.getData() != null && Integer.valueOf(remindCheckBean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
        } else {
            TaskChangeBaen.DataBean.TaskChangeData data = taskChangeDataList.get(pos);
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "1");
            // getRwzt is sent twice, once as state and once as cblx.
            intent.putExtra("state", data.getRwzt());
            intent.putExtra("sourceId", data.getId());
            intent.putExtra("cblx", data.getRwzt());
            intent.putExtra("name", data.getCbrxm());
            intent.putExtra("nameId", data.getXzrid());
            intent.putExtra("anhao", data.getAh());
            intent.putExtra("cuoshi", data.getZxcs());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventTaskDBLOfCourt eventTaskDBLOfCourt) {//新建、退回或回复后刷新
        // Only events whose isRefresh is true reload the list; any other event is ignored.
        if (eventTaskDBLOfCourt.isRefresh()) {
            refreshList();
        }
    }
}
