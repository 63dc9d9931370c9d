/*
 * Shows handled work orders by reusing the base fragment's paging, search and refresh logic. It
 * overrides only the list type, the adapter and item layout, the detail screen it opens, and the
 * host interface that receives the count.
 */
package com.sylavex.topline.zhixing110.fragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.zhixing110.Zhixing110AlreadydealtwithActivity;
import com.sylavex.topline.zhixing110.adapter.Zhixing110rightFragmentAdapter;
import com.sylavex.topline.zhixing110.bean.Zhixing110leftFragmentBean;

/**
 * 执行110 已办理工单（type=1）。点击进入详情页查看办理结果并评价，评价提交后返回 RESULT_OK 时刷新。
 */
public class Zhixing110rightFragment extends Zhixing110leftFragment {

    /**
     * 宿主页接收已办理条数。
     */
    public interface YouOnCliner {
        void setyounum(String a);
    }

    @Override
    protected String type() {
        return "1";
    }

    @Override
    protected BaseQuickAdapter<Zhixing110leftFragmentBean.DataBean.RecordsBean, ?> createAdapter() {
        return new Zhixing110rightFragmentAdapter(R.layout.item_zhixing110_right, list);
    }

    @Override
    protected void openItem(Zhixing110leftFragmentBean.DataBean.RecordsBean item) {
        Intent intent = new Intent(getActivity(), Zhixing110AlreadydealtwithActivity.class);
        intent.putExtra("id", item.getId());
        // Sends the record's status instead of its call type.
        intent.putExtra("status", item.getStatus());
        // Reuses REQUEST_HANDLE, so a RESULT_OK from the detail screen reloads page 1 through the
        // base onActivityResult.
        startActivityForResult(intent, REQUEST_HANDLE);
    }

    @Override
    protected void reportNum(String total) {
        // The count reaches the host only through YouOnCliner. OnCliner from the base class is not
        // checked here.
        if (getActivity() instanceof YouOnCliner) {
            ((YouOnCliner) getActivity()).setyounum(total);
        }
    }
}
