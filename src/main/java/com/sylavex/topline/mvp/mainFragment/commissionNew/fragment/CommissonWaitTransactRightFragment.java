package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionNewBackActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitBeTransactAdapter2;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventSTUnRead;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 受托方 待办理：办理、退回（受托承办人本人）、任务提醒、委托详情
 */
public class CommissonWaitTransactRightFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CommissonFragmentView {
    List<CommissNewBean.DataBean.CommissBean> commissBeanList = new ArrayList<>();
    RecyclerView rcvWaitAssign;
    Context context;

    private CommissonWaitBeTransactAdapter2 commissonWaitBeTransactAdapter2;
    private CommissonFragmentPersenter commissonFragmentPersenter;
    private LoadDialog alertDialog;
    private String userId;
    private String courtId;
    private int mPage = 1;
    private int lastPage;
    private String typeUser;
    private int pos;

    String state = "1";
    private View emptyView;
    private boolean isRegister = false;

    @Override
    public void lazyLoad() {
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        this.context = getActivity();
        if (!isRegister) {
            EventBus.getDefault().register(this); //注册 EventBus。
            isRegister = true;
        }
        commissonFragmentPersenter = new CommissonFragmentPersenter(CommissonWaitTransactRightFragment.this);
        commissonWaitBeTransactAdapter2 = new CommissonWaitBeTransactAdapter2(R.layout.item_commisson_entrust_wait_transact_two_btn_new, commissBeanList, "1");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        commissonWaitBeTransactAdapter2.setLoadMoreView(customLoadMoreView);
        commissonWaitBeTransactAdapter2.setEnableLoadMore(true);
        commissonWaitBeTransactAdapter2.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(mLayoutManager);
        rcvWaitAssign.setAdapter(commissonWaitBeTransactAdapter2);

        commissonWaitBeTransactAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommissNewBean.DataBean.CommissBean item = commissBeanList.get(position);
                switch (view.getId()) {
                    case R.id.rl_commisson_entrust_wait://整条  进入委托详情页
                        item.setIsRead("1");
                        commissonWaitBeTransactAdapter2.notifyDataSetChanged();
                        Intent intent = new Intent(context, EntrustDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                        break;
                    case R.id.rl_remind://任务提醒
                        item.setIsremind("0");
                        commissonWaitBeTransactAdapter2.notifyDataSetChanged();
                        Intent remindIntent = new Intent(context, RemindReplyActivtiy.class);
                        remindIntent.putExtra("id", item.getId());
                        remindIntent.putExtra("remindType", "2");
                        context.startActivity(remindIntent);
                        break;
                    case R.id.tv_commisson_item_left://退回
                        Intent backIntent = new Intent(context, CommissionNewBackActivity.class);
                        backIntent.putExtra("CommissBean", item);
                        startActivity(backIntent);
                        break;
                    case R.id.tv_commisson_item_right://办理
                        pos = position;
                        commissonFragmentPersenter.taskHandle(item.getId());
                        break;
                }
            }
        });
        userId = ContextApplicationLike.userInfoBean.user_id;
        courtId = ContextApplicationLike.userInfoBean.unit_code;
        typeUser = ContextApplicationLike.getUserInfo(context).zhzxapp;
        if ("0".equals(typeUser)) {
            courtId = "";
        } else {
            userId = "";
        }
        showDialog();
        mPage = 1;
        commissBeanList.clear();
        commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);
        commissonFragmentPersenter.getStUnRead(userId, courtId);
    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    @Override
    public void setkHandle(String bean) {
        if ("网络或服务器异常".equals(bean)) {
            CustomToast.showToast(bean);
        } else {
            Intent intent = new Intent(context, ImmediatelyHandlerActivity.class);
            intent.putExtra("CommissBean", commissBeanList.get(pos));
            startActivity(intent);
        }
    }

    @Override
    public void setTaskList(CommissNewBean.DataBean bean) {
        lastPage = bean.getLast();
        disDialog();
        List<CommissNewBean.DataBean.CommissBean> list = bean.getList();
        try {
            if (mPage == 1) {
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    commissonWaitBeTransactAdapter2.setNewData(list);
                    commissBeanList.addAll(list);
                    commissonWaitBeTransactAdapter2.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (list.size() == 0) {
                    commissonWaitBeTransactAdapter2.loadMoreEnd(true);
                } else {
                    commissonWaitBeTransactAdapter2.addData(list);
                    commissBeanList.addAll(list);
                }
                //通知adapter加载结束
                commissonWaitBeTransactAdapter2.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setunRead(UnReadBean bean) {
        EventSTUnRead eventSTUnRead = new EventSTUnRead();
        eventSTUnRead.dfpCount = bean.getData().getDfpCount();
        eventSTUnRead.dblCount = bean.getData().getDblCount();
        eventSTUnRead.ywcCount = bean.getData().getYwcCount();
        EventBus.getDefault().post(eventSTUnRead);
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            commissonWaitBeTransactAdapter2.loadMoreEnd(false);
        } else {
            mPage++;
            commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);//获取下一页的数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        this.alertDialog = null;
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
    public void handleError(Error error) {
        Error.handleError(ContextApplicationLike.mContext, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventRefreshRightDBL eventRefreshRightDBL) {
        if (eventRefreshRightDBL.isRefresh()) {
            showDialog();
            commissBeanList.clear();
            commissonWaitBeTransactAdapter2.setNewData(null);
            mPage = 1;
            commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);
            commissonFragmentPersenter.getStUnRead(userId, courtId);
        }
    }
}
