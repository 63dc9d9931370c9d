/*
 * Lists document templates as numbered titles. The number is the row's layout position plus one,
 * so the first row reads "1、" followed by its title.
 */
package com.sylavex.topline.mvp.reception.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.DocumentMakeListBean;

import java.util.List;

public class DocumentMakeAdapter extends BaseQuickAdapter<DocumentMakeListBean.DataBean.RecordsBean, BaseViewHolder> {

    public DocumentMakeAdapter(int layoutResId, List<DocumentMakeListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentMakeListBean.DataBean.RecordsBean item) {
        // The two integers are added before the string joins in; layout position 2 becomes 3,
        // giving "3、" plus the title.
        helper.setText(R.id.tv_title, helper.getLayoutPosition() + 1 + "、" + item.getTitle());
    }
}
