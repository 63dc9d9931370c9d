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
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionTaskAllocationActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitBeTransactAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRightDFP;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventST;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventSTUnRead;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待分派
 */
public class CommissonWaitAssignRightFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CommissonFragmentView {
    List<CommissNewBean.DataBean.CommissBean> commissBeanList = new ArrayList<>();
    RecyclerView rcvWaitAssign;
    Context context;

    private CommissonWaitBeTransactAdapter commissonWaitBeTransactAdapter;
    private CommissonFragmentPersenter commissonFragmentPersenter;
    private LoadDialog alertDialog;
    private String userId;
    private String courtId;
    private int mPage = 1;
    private int lastPage;
    private String typeUser;

    String state = "0";
    private View emptyView;
    private UnReadBean unReadBean;
    private int unRead = 0;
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
        commissonFragmentPersenter = new CommissonFragmentPersenter(CommissonWaitAssignRightFragment.this);
        commissonWaitBeTransactAdapter = new CommissonWaitBeTransactAdapter(R.layout.item_commisson_entrust_wait_assign_two_btn_new, commissBeanList, "2");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        commissonWaitBeTransactAdapter.setLoadMoreView(customLoadMoreView);
        commissonWaitBeTransactAdapter.setEnableLoadMore(true);
        commissonWaitBeTransactAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(mLayoutManager);
        rcvWaitAssign.setAdapter(commissonWaitBeTransactAdapter);

        commissonWaitBeTransactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                String id = commissBeanList.get(position).getId();
                switch (view.getId()) {
                    case R.id.rl_commisson_entrust_wait://整条
                        //进入委托详情页
                        Intent intent = new Intent(context, EntrustDetailsActivity.class);
                        if ("0".equals(commissBeanList.get(position).getIsRead())) {
                            unRead--;
                            EventRightDFP dfp = new EventRightDFP(unRead);
                            EventBus.getDefault().post(dfp);
                            if ("0".equals(typeUser)) {
                                if (unReadBean.getData().getDblCount() == 0 && unReadBean.getData().getYwcCount() == 0) {
                                    EventBus.getDefault().post(new EventST(false));
                                }
                            } else {
                                if (unRead < 1 && unReadBean.getData().getDblCount() == 0 && unReadBean.getData().getYwcCount() == 0) {
                                    EventBus.getDefault().post(new EventST(false));
                                }
                            }
                        }
                        commissBeanList.get(position).setIsRead("1");
                        commissonWaitBeTransactAdapter.notifyDataSetChanged();
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                        break;
                    case R.id.rl_remind://任务提醒
                        //去除小红点
                        commissBeanList.get(position).setIsremind("0");
                        commissonWaitBeTransactAdapter.setNewData(commissBeanList);

                        Intent remindIntent = new Intent(context, RemindReplyActivtiy.class);
                        remindIntent.putExtra("id", id);
                        remindIntent.putExtra("remindType", "2");
                        context.startActivity(remindIntent);
                        break;

                    case R.id.tv_commisson_item_left://关闭
                        commissonFragmentPersenter.closeEntrust(id);
                        break;

                    case R.id.tv_commisson_item_right://分派
                        Intent intent1 = new Intent(context, CommissionTaskAllocationActivity.class);
                        intent1.putExtra("CommissBean", commissBeanList.get(position));
                        startActivity(intent1);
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
    }

    @Override
    public void setTaskList(CommissNewBean.DataBean bean) {
        lastPage = bean.getLast();
        disDialog();
        List<CommissNewBean.DataBean.CommissBean> list = bean.getList();
        try {
            if (mPage == 1) {
                if (bean.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    commissonWaitBeTransactAdapter.setNewData(list);
                    commissBeanList.addAll(list);
                    commissonWaitBeTransactAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (list.size() == 0) {
                    commissonWaitBeTransactAdapter.loadMoreEnd(true);
                } else {
                    commissonWaitBeTransactAdapter.addData(list);
                    commissBeanList.addAll(list);
                }

                //通知adapter加载结束
                commissonWaitBeTransactAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setunRead(UnReadBean bean) {
        unReadBean = bean;
        EventSTUnRead eventSTUnRead = new EventSTUnRead();
        eventSTUnRead.dfpCount = bean.getData().getDfpCount();
        eventSTUnRead.dblCount = bean.getData().getDblCount();
        eventSTUnRead.ywcCount = bean.getData().getYwcCount();
        unRead = bean.getData().getDfpCount();
        EventBus.getDefault().post(eventSTUnRead);
        if ("0".equals(typeUser)) {
            if (bean.getData().getDblCount() == 0 && bean.getData().getYwcCount() == 0) {
                EventBus.getDefault().post(new EventST(false));
            }
        } else {
            if (bean.getData().getDfpCount() == 0 && bean.getData().getYwcCount() == 0) {
                EventBus.getDefault().post(new EventST(false));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            commissonWaitBeTransactAdapter.loadMoreEnd(false);//传true就是没数据加载了，false显示成功，但是没数据了
        } else {
            mPage++;
            commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);//获取下一页的数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDFP(EventRefreshRightDPF eventRefreshDFP) {
        if (eventRefreshDFP.isRefresh()) {
            showDialog();
            commissBeanList.clear();
            commissonWaitBeTransactAdapter.setNewData(null);
            mPage = 1;
            commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);
            commissonFragmentPersenter.getStUnRead(userId, courtId);
        }
    }
}
