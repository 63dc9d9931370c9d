/*
 * Lists the entrusted side's finished entrusts with status filter "2". Because the base runs as
 * the right side, it fetches through getStTaskInfoList and also posts unread counts. The tv_remind
 * button only shows the existing evaluation, and an EventRefreshRightYWC whose isRefresh is true
 * reloads the list from page one.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactRightAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightYWC;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 受托方 已完成：查看评价、任务提醒、委托详情
 */
public class CommissonCompletedRightFragment extends CommissonListFragment {

    public CommissonCompletedRightFragment() {
        super("2", true);
    }

    @Override
    protected BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> createAdapter() {
        // The adapter gets mode "3", while the delegating finished list passes "2"; the adapter
        // decides how that mode changes a row.
        return new CommissonWaitTransactRightAdapter(R.layout.item_commisson_entrust_one_btn_new, commissBeanList, "3");
    }

    @Override
    protected void onItemButtonClick(CommissNewBean.DataBean.CommissBean item, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_remind://查看评价
                showEvaluate(item);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventRefreshRightYWC eventRefreshRightYWC) {
        if (eventRefreshRightYWC.isRefresh()) {
            refreshList();
        }
    }
}
