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
import com.sylavex.topline.mvp.mainFragment.taskChange.AddTaskEvaluateActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.EvaluateDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.LaunchedUserAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventUbReadTaskWFQ;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchedOfUserFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    private LaunchedUserAdapter launchedUserAdapter;
    private int mPage = 1;
    RecyclerView rcvWaitAssign;
    View emptyView;
    String state = "5";
    private String courtId;
    private String userId;
    private String typeUser;
    private int lastPage;
    private int unRead;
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
        launchedUserAdapter = new LaunchedUserAdapter(R.layout.item_task_launched_user, taskChangeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        launchedUserAdapter.setLoadMoreView(customLoadMoreView);
        launchedUserAdapter.setEnableLoadMore(true);
        launchedUserAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(launchedUserAdapter);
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
        launchedUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = taskChangeDataList.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_task_item_left://关闭分派
                        taskFragmentPersenter.taskAssignmentClose(id);
                        break;
                    case R.id.tv_task_item_right://催办
                        pos = position;
                        taskFragmentPersenter.getIsRemind("1", id,taskChangeDataList.get(position).getXzrid());
                        break;
                    case R.id.rl_task://去任务详情界面
                        //进入详情时把消息状态改为已读
                        if (taskChangeDataList.get(position).getRead()>0){
                            unRead--;
                            EventUbReadTaskWFQ eventTaskWFQ = new EventUbReadTaskWFQ(unRead);
                            EventBus.getDefault().post(eventTaskWFQ);
                        }
                        taskChangeDataList.get(position).setRead(0);
                        launchedUserAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(context, TaskDetailsActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case R.id.rl_remind://任务回复界面
                        Intent intent1 = new Intent(context, ReplyReadActivtiy.class);
                        intent1.putExtra("id", id);
                        intent1.putExtra("remindType","1");
                        context.startActivity(intent1);
                        break;
                    case R.id.tv_task_item_right1://查看或添加评价
                        if (taskChangeDataList.get(position).getStar() != null){
                            Intent intent2 = new Intent(context, EvaluateDetailsActivity.class);
                            intent2.putExtra("anhao",taskChangeDataList.get(position).getAh());
                            intent2.putExtra("measures",taskChangeDataList.get(position).getZxcs());
                            intent2.putExtra("star", String.valueOf(taskChangeDataList.get(position).getStar()));
                            intent2.putExtra("evaContent",taskChangeDataList.get(position).getPlsm());
                            startActivity(intent2);
                        }else {
                            Intent intent2 = new Intent(context, AddTaskEvaluateActivity.class);
                            intent2.putExtra("id", id);
                            startActivity(intent2);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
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
            launchedUserAdapter.loadMoreEnd(false);
        } else {
            mPage = ++mPage;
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
                if (taskChangeBaen.getData().getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    launchedUserAdapter.setNewData(list);
                    taskChangeDataList.addAll(list);
                    launchedUserAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                }
            } else {
                if (list.size() == 0) {
                    launchedUserAdapter.loadMoreEnd(true);
                } else {
                    launchedUserAdapter.addData(list);
                    taskChangeDataList.addAll(list);
                }
                launchedUserAdapter.loadMoreComplete();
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
        EventTaskUnRead eventTaskVo=new EventTaskUnRead();
        eventTaskVo.setDfpCount(taskUnRead.getData().getWait());
        eventTaskVo.setDblCount(taskUnRead.getData().getTodo());
        eventTaskVo.setYwcCount(taskUnRead.getData().getDone());
        eventTaskVo.setWfqCount(taskUnRead.getData().getCreate());
        unRead = taskUnRead.getData().getCreate();
        EventBus.getDefault().post(eventTaskVo);
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {
        if (remindCheckBean.getData() != null&&Integer.valueOf(remindCheckBean.getData())>0){
            CustomToast.showToastMultipleClicks( "每天只能催办一次，请明天再进行催办");
        }else {
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "1");
            intent.putExtra("state", taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("sourceId",taskChangeDataList.get(pos).getId());
            intent.putExtra("cblx",taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("name",taskChangeDataList.get(pos).getCbrxm());
            intent.putExtra("nameId",taskChangeDataList.get(pos).getXzrid());
            intent.putExtra("anhao",taskChangeDataList.get(pos).getAh());
            intent.putExtra("cuoshi",taskChangeDataList.get(pos).getZxcs());
            startActivity(intent);
        }
    }

    private boolean isRegister = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventTaskWFQ eventTaskWFQ) {//刷新数据
        if (eventTaskWFQ.isRefresh()) {
            taskChangeDataList.clear();
            launchedUserAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getStUnRead();
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }
}
