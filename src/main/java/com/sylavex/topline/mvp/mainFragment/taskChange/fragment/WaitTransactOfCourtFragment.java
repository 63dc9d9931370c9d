package com.sylavex.topline.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.WaitTransactOfCourtAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本院办理中：关闭任务或催办主办人。
 */
public class WaitTransactOfCourtFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    private WaitTransactOfCourtAdapter waitTransactOfCourtAdapter;
    private int mPage = 1;
    RecyclerView rcvWaitAssign;
    View emptyView;
    String state = "4";
    private String courtId;
    private String userId;
    private String typeUser;
    private int lastPage;
    TaskFragmentPersenter taskFragmentPersenter;
    List<TaskChangeBaen.DataBean.TaskChangeData> taskChangeDataList = new ArrayList<>();
    Context context;
    private LoadDialog alertDialog;
    private int pos;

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
        waitTransactOfCourtAdapter = new WaitTransactOfCourtAdapter(R.layout.item_task_wait_transact_court, taskChangeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        waitTransactOfCourtAdapter.setLoadMoreView(customLoadMoreView);
        waitTransactOfCourtAdapter.setEnableLoadMore(true);
        waitTransactOfCourtAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(waitTransactOfCourtAdapter);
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
        waitTransactOfCourtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = taskChangeDataList.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_task_item_left://关闭任务
                        taskFragmentPersenter.taskAssignmentClose(id);
                        break;
                    case R.id.tv_task_item_right://催办
                        pos = position;
                        taskFragmentPersenter.getIsRemind("1", id, taskChangeDataList.get(position).getXzrid());
                        break;
                    case R.id.rl_task://去任务详情界面，并改为已读
                        taskChangeDataList.get(position).setRead(0);
                        waitTransactOfCourtAdapter.notifyDataSetChanged();
                        Intent intent1 = new Intent(context, TaskDetailsActivity.class);
                        intent1.putExtra("id", id);
                        context.startActivity(intent1);
                        break;
                    case R.id.rl_remind://催办回复
                        Intent intent2 = new Intent(context, ReplyReadActivtiy.class);
                        intent2.putExtra("id", id);
                        intent2.putExtra("remindType", "1");
                        context.startActivity(intent2);
                        break;
                }
            }
        });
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
            waitTransactOfCourtAdapter.loadMoreEnd(false);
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
                    waitTransactOfCourtAdapter.setNewData(list);
                    taskChangeDataList.addAll(list);
                    waitTransactOfCourtAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                }
            } else {
                if (list.size() == 0) {
                    waitTransactOfCourtAdapter.loadMoreEnd(true);
                } else {
                    waitTransactOfCourtAdapter.addData(list);
                    taskChangeDataList.addAll(list);
                }
                waitTransactOfCourtAdapter.loadMoreComplete();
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
        if (remindCheckBean.getData() != null && Integer.valueOf(remindCheckBean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
        } else {
            TaskChangeBaen.DataBean.TaskChangeData data = taskChangeDataList.get(pos);
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "1");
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

    private boolean isRegister = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventTaskDBLOfCourt eventTaskDBLOfCourt) {//新建、退回或回复后刷新
        if (eventTaskDBLOfCourt.isRefresh()) {
            taskChangeDataList.clear();
            waitTransactOfCourtAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getStUnRead();
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }
}
