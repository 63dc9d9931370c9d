package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务列表（待分派、待办理、本院办理中、已完成）共用的分页列表：按 zhzxapp 选承办人或本院查询，
 * 加载更多、空页面、未读数、任务详情与催办回复。子类给出状态码、适配器和按钮的处理，
 * 并各自用 @Subscribe 方法接收刷新事件后调用 refreshList()。
 */
public abstract class TaskListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    protected BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> adapter;
    protected int mPage = 1;
    RecyclerView rcvWaitAssign;
    View emptyView;
    final String state;
    protected String courtId;
    protected String userId;
    protected String typeUser;
    private int lastPage;
    TaskFragmentPersenter taskFragmentPersenter;
    List<TaskChangeBaen.DataBean.TaskChangeData> taskChangeDataList = new ArrayList<>();
    Context context;
    private LoadDialog alertDialog;
    private boolean isRegister = false;

    protected TaskListFragment(String state) {
        this.state = state;
    }

    /** 本列表的适配器（列表数据为 taskChangeDataList） */
    protected abstract BaseQuickAdapter<TaskChangeBaen.DataBean.TaskChangeData, BaseViewHolder> createAdapter();

    /** 任务详情、催办回复以外的按钮（tv_task_item_left / tv_task_item_right） */
    protected abstract void onTaskChildClick(View view, int position, String id);

    /** 点催办回复时打开的界面 */
    protected Class<?> remindReplyActivity() {
        return ReplyReadActivtiy.class;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    @Override
    public void lazyLoad() {
        context = getActivity();
        emptyView = findViewById(R.id.empty_view);
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        taskFragmentPersenter = new TaskFragmentPersenter(this);
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        adapter = createAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(adapter);
        userId = ContextApplicationLike.userInfoBean.user_id;
        courtId = ContextApplicationLike.userInfoBean.unit_code;
        typeUser = ContextApplicationLike.getUserInfo(context).zhzxapp;
        if ("0".equals(typeUser)) {
            courtId = "";
        } else {
            userId = "";
        }
        showDialog();
        taskChangeDataList.clear();
        mPage = 1;
        taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        taskFragmentPersenter.getStUnRead();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String id = taskChangeDataList.get(position).getId();
                switch (view.getId()) {
                    case R.id.rl_task://去任务详情界面，并改为已读
                        taskChangeDataList.get(position).setRead(0);
                        adapter.notifyDataSetChanged();
                        Intent detailIntent = new Intent(context, TaskDetailsActivity.class);
                        detailIntent.putExtra("id", id);
                        context.startActivity(detailIntent);
                        break;
                    case R.id.rl_remind://催办回复
                        Intent replyIntent = new Intent(context, remindReplyActivity());
                        replyIntent.putExtra("id", id);
                        replyIntent.putExtra("remindType", "1");
                        context.startActivity(replyIntent);
                        break;
                    default:
                        onTaskChildClick(view, position, id);
                        break;
                }
            }
        });
    }

    /** 刷新事件：清空列表，重新取第一页和未读数 */
    protected void refreshList() {
        taskChangeDataList.clear();
        adapter.setNewData(null);
        mPage = 1;
        taskFragmentPersenter.getStUnRead();
        taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        alertDialog = null;
    }

    @Override
    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    @Override
    public void disDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        com.sylavex.topline.Base.Error.handleError(ContextApplicationLike.mContext, e);
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            mPage++;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }

    @Override
    public void setTaskList(TaskChangeBaen taskChangeBaen) {
        lastPage = taskChangeBaen.getData().getLast();
        disDialog();
        List<TaskChangeBaen.DataBean.TaskChangeData> list = taskChangeBaen.getData().getList();
        try {
            if (mPage == 1) {
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    adapter.setNewData(list);
                    taskChangeDataList.addAll(list);
                    adapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                }
            } else {
                if (list.size() == 0) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.addData(list);
                    taskChangeDataList.addAll(list);
                }
                adapter.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setFreshData() {
        lazyLoad();
    }

    @Override
    public void setkHandle(String message) {
    }

    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        EventTaskUnRead eventTaskVo = new EventTaskUnRead();
        eventTaskVo.setDfpCount(taskUnRead.getData().getWait());
        eventTaskVo.setDblCount(taskUnRead.getData().getTodo());
        eventTaskVo.setYwcCount(taskUnRead.getData().getDone());
        eventTaskVo.setWfqCount(taskUnRead.getData().getCreate());
        EventBus.getDefault().post(eventTaskVo);
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {
    }
}
