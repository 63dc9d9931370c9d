/*
 * Pending-handling list on TaskListFragment. The left item button opens TaskBackActivity with the
 * row. The right one first asks the presenter whether the task may be handled. When the answer
 * arrives in setkHandle, it opens FlowDealWithActivity for the remembered row.
 * remindReplyActivity() gives the base class the screen for replying to reminders. An EventTaskDBL
 * with a true flag reloads the list.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.FlowDealWithActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskBackActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.WaitTransactAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.topline.utils.CustomToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办理（分派给我的任务）：主办人可退回；办理前先请求办理，允许后进入办理界面。
 */
public class WaitTransactFragment extends TaskListFragment {
    /**
     * Row of the last handle click, kept between taskHandle and the setkHandle callback. A second
     * click before the answer overwrites it, so the answer then opens the newer row.
     */
    private int pos;

    public WaitTransactFragment() {
        // Hands "2" to the TaskListFragment constructor; the sibling fragments pass "1" and "3".
        super("2");
    }

    @Override
    protected BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> createAdapter() {
        return new WaitTransactAdapter(R.layout.item_task_wait_transact, taskChangeDataList);
    }

    @Override
    protected Class<?> remindReplyActivity() {//回复催办
        return RemindReplyActivtiy.class;
    }

    @Override
    protected void onTaskChildClick(View view, int position, String id) {
        switch (view.getId()) {
            case R.id.tv_task_item_left://退回
                Intent intent = new Intent(context, TaskBackActivity.class);
                // The row object goes into the Intent as is, which compiles only because its class
                // is Serializable or Parcelable.
                intent.putExtra("TaskChangeData", taskChangeDataList.get(position));
                startActivity(intent);
                break;
            case R.id.tv_task_item_right://办理
                pos = position;
                // Nothing opens yet; the presenter's answer arrives later in setkHandle.
                taskFragmentPersenter.taskHandle(id);
                break;
        }
    }

    /**
     * Any message other than the failure text counts as permission. The size check covers a list
     * that shrank after the click: for example, pos 5 with only 3 rows left shows the message as a
     * toast instead of opening a screen.
     */
    @Override
    public void setkHandle(String message) {
        // 请求失败时 presenter 交回 "网络或服务器异常"；否则可以办理
        if ("网络或服务器异常".equals(message) || pos >= taskChangeDataList.size()) {
            CustomToast.showToastMultipleClicks(message);
            return;
        }
        Intent intent = new Intent(context, FlowDealWithActivity.class);
        // Uses the stored pos, not a position passed with the answer, so the row is whatever sits
        // at that index now.
        intent.putExtra("TaskChangeData", taskChangeDataList.get(pos));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventTaskDBL eventTaskDBL) {//办理或退回后刷新
        // A false flag is ignored.
        if (eventTaskDBL.isRefresh()) {
            refreshList();
        }
    }
}
