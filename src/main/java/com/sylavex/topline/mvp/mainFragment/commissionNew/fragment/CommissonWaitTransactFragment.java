/*
 * Lists the delegating side's pending entrusts with status filter "0,1,3" through the shared base.
 * Tapping tv_remind saves the row position and asks the presenter whether a reminder was already
 * sent. checkIsRemind then either shows the once-a-day toast or opens RemindTaskActivity for the
 * saved row. An EventRefreshDBL whose isRefresh is true reloads the list from page one.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.utils.CustomToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 委托方 待办理（待分派、待办理、已退回）：催办、查看回复、委托详情
 */
public class CommissonWaitTransactFragment extends CommissonListFragment {
    /**
     * Row of the last reminder tap, kept until the presenter's answer reaches checkIsRemind.
     */
    private int pos;

    public CommissonWaitTransactFragment() {
        super("0,1,3", false);
    }

    @Override
    protected BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> createAdapter() {
        return new CommissonWaitTransactAdapter(R.layout.item_commisson_entrust_one_btn_new, commissBeanList, "1");
    }

    @Override
    protected void onItemButtonClick(CommissNewBean.DataBean.CommissBean item, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_remind://催办
                pos = position;
                // Sends remindType "2", the entrust id and the id of the entrusted handler.
                commissonFragmentPersenter.getIsRemind("2", item.getId(), item.getStfyCbrId());
                break;
        }
    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
        // data is read as an integer count: null or a count of 0 lets the reminder go ahead, and
        // any positive count blocks it.
        if (bean.getData() != null && Integer.valueOf(bean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
        } else {
            CommissNewBean.DataBean.CommissBean item = commissBeanList.get(pos);
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "2");
            // wtStatus is sent twice, as state and as cblx.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventRefreshDBL eventRefreshDBL) {
        if (eventRefreshDBL.isRefresh()) {
            refreshList();
        }
    }
}
