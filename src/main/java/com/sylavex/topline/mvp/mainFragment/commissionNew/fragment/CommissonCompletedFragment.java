/*
 * Lists the delegating side's finished entrusts, asking the shared paging base for status filter
 * "2,4". Its only extra button, tv_remind, opens the stored evaluation when a score exists, and
 * otherwise the add-evaluation screen. An EventRefreshYWC whose isRefresh is true reloads the list
 * from page one.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.topline.mvp.mainFragment.taskChange.AddEvaluateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委托方 已完成（办结、取消委托）：评价、查看回复、委托详情
 */
public class CommissonCompletedFragment extends CommissonListFragment {

    public CommissonCompletedFragment() {
        // false selects the delegating side, so the base lists through getTaskInfo and never
        // requests unread counts.
        super("2,4", false);
    }

    @Override
    protected BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> createAdapter() {
        return new CommissonWaitTransactAdapter(R.layout.item_commisson_entrust_one_btn_new, commissBeanList, "2");
    }

    @Override
    protected void onItemButtonClick(CommissNewBean.DataBean.CommissBean item, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_remind://评价：已评价的查看评价，未评价的添加评价
                // A score counts as present only when it is non-null and non-empty; null and ""
                // both open AddEvaluateActivity with the entrust id as wtId.
                if (item.getScore() != null && !"".equals(item.getScore())) {
                    showEvaluate(item);
                } else {
                    Intent evaIntent = new Intent(context, AddEvaluateActivity.class);
                    evaIntent.putExtra("wtId", item.getId());
                    startActivity(evaIntent);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventRefreshYWC eventRefreshYWC) {
        if (eventRefreshYWC.isRefresh()) {
            refreshList();
        }
    }
}
