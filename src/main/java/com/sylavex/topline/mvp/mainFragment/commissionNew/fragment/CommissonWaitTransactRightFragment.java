/*
 * Lists the entrusted side's pending entrusts, status "1", using a two-button row layout. The left
 * button opens the return screen with the whole bean. The right button saves the position and asks
 * the presenter to start handling; setkHandle then opens ImmediatelyHandlerActivity for that row
 * unless the result is the network-error text. An EventRefreshRightDBL whose isRefresh is true
 * reloads the list from page one.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionNewBackActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitBeTransactAdapter2;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.utils.CustomToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 受托方 待办理：办理、退回（受托承办人本人）、任务提醒、委托详情
 */
public class CommissonWaitTransactRightFragment extends CommissonListFragment {
    /**
     * Row of the last 办理 tap, read back when the presenter's answer reaches setkHandle.
     */
    private int pos;

    public CommissonWaitTransactRightFragment() {
        super("1", true);
    }

    @Override
    protected BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> createAdapter() {
        return new CommissonWaitBeTransactAdapter2(R.layout.item_commisson_entrust_wait_transact_two_btn_new, commissBeanList, "1");
    }

    @Override
    protected void onItemButtonClick(CommissNewBean.DataBean.CommissBean item, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_commisson_item_left://退回
                Intent backIntent = new Intent(context, CommissionNewBackActivity.class);
                // The bean itself travels as the extra, so the receiving screen gets the entrust
                // without fetching it again.
                backIntent.putExtra("CommissBean", item);
                startActivity(backIntent);
                break;
            case R.id.tv_commisson_item_right://办理
                pos = position;
                commissonFragmentPersenter.taskHandle(item.getId());
                break;
        }
    }

    @Override
    public void setkHandle(String bean) {
        // Only this exact text counts as a failure; any other result, an empty one included, opens
        // the handler screen for the saved row.
        if ("网络或服务器异常".equals(bean)) {
            CustomToast.showToast(bean);
        } else {
            Intent intent = new Intent(context, ImmediatelyHandlerActivity.class);
            intent.putExtra("CommissBean", commissBeanList.get(pos));
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventRefreshRightDBL eventRefreshRightDBL) {
        if (eventRefreshRightDBL.isRefresh()) {
            refreshList();
        }
    }
}
