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
import com.sylavex.topline.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委托方 待办理（待分派、待办理、已退回）：催办、查看回复、委托详情
 */
public class CommissonWaitTransactFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CommissonFragmentView {
    List<CommissNewBean.DataBean.CommissBean> commissBeanList = new ArrayList<>();
    RecyclerView rcvWaitAssign;
    Context context;

    private CommissonWaitTransactAdapter commissonWaitTransactAdapter;
    private CommissonFragmentPersenter commissonFragmentPersenter;
    private LoadDialog alertDialog;
    private String userId;
    private String courtId;
    private int mPage = 1;
    private int lastPage;
    private String typeUser;
    private int pos;

    String state = "0,1,3";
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
        commissonFragmentPersenter = new CommissonFragmentPersenter(CommissonWaitTransactFragment.this);
        commissonWaitTransactAdapter = new CommissonWaitTransactAdapter(R.layout.item_commisson_entrust_one_btn_new, commissBeanList, "1");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        commissonWaitTransactAdapter.setLoadMoreView(customLoadMoreView);
        commissonWaitTransactAdapter.setEnableLoadMore(true);
        commissonWaitTransactAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(mLayoutManager);
        rcvWaitAssign.setAdapter(commissonWaitTransactAdapter);

        commissonWaitTransactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommissNewBean.DataBean.CommissBean item = commissBeanList.get(position);
                switch (view.getId()) {
                    case R.id.rl_commisson_entrust_wait://整条  进入委托详情页
                        item.setIsRead("1");
                        commissonWaitTransactAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(context, EntrustDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                        break;
                    case R.id.rl_remind://催办回复
                        item.setIsremind("0");
                        commissonWaitTransactAdapter.notifyDataSetChanged();
                        Intent replyIntent = new Intent(context, ReplyReadActivtiy.class);
                        replyIntent.putExtra("id", item.getId());
                        replyIntent.putExtra("remindType", "2");
                        context.startActivity(replyIntent);
                        break;
                    case R.id.tv_remind://催办
                        pos = position;
                        commissonFragmentPersenter.getIsRemind("2", item.getId(), item.getStfyCbrId());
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
        commissonFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
        if (bean.getData() != null && Integer.valueOf(bean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
        } else {
            CommissNewBean.DataBean.CommissBean item = commissBeanList.get(pos);
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "2");
            intent.putExtra("state", item.getWtStatus());
            intent.putExtra("sourceId", item.getId());
            intent.putExtra("cblx", item.getWtStatus());
            intent.putExtra("name", item.getStfyCbrName());
            intent.putExtra("nameId", item.getStfyCbrId());
            intent.putExtra("anhao", item.getAh());
            intent.putExtra("cuoshi", item.getEntrustedName());
            startActivity(intent);
        }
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
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    commissonWaitTransactAdapter.setNewData(list);
                    commissBeanList.addAll(list);
                    commissonWaitTransactAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (list.size() == 0) {
                    commissonWaitTransactAdapter.loadMoreEnd(true);
                } else {
                    commissonWaitTransactAdapter.addData(list);
                    commissBeanList.addAll(list);
                }
                //通知adapter加载结束
                commissonWaitTransactAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setunRead(UnReadBean bean) {
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            commissonWaitTransactAdapter.loadMoreEnd(false);
        } else {
            mPage++;
            commissonFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);//获取下一页的数据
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
    public void refreshDBL(EventRefreshDBL eventRefreshDBL) {
        if (eventRefreshDBL.isRefresh()) {
            showDialog();
            commissBeanList.clear();
            commissonWaitTransactAdapter.setNewData(null);
            mPage = 1;
            commissonFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }
}
