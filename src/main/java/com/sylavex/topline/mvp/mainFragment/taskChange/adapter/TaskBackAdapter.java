/*
 * Renders each returned-task record as a row with its time, name, handling state and remark. Each
 * row also gets a nested five-column grid of its own attachments, and an attachment-notes block
 * that is shown only when attachmentConent has text. The attachment names come from the
 * comma-separated handAttachment string and go into a new TaskImageAdapter built on every bind.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskBackAdapter extends BaseQuickAdapter<EntrustDetailsBean.EntrustDetails.EntrustBackBean, BaseViewHolder> {

    BaseActivity mActivity;
    /**
     * Replaced on every bind, so after binding it holds only the list of the row bound last.
     */
    List<String> list = new ArrayList<>();

    public TaskBackAdapter(BaseActivity mActivity, int layoutResId, List data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustDetailsBean.EntrustDetails.EntrustBackBean item) {
        RecyclerView rtFujian = (RecyclerView) helper.getView(R.id.rcv_task_back);//办理附件
        // A new layout manager is set on every bind, because the nested RecyclerView is recycled
        // together with its row.
        rtFujian.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        // 每条记录只显示自己的附件
        list = new ArrayList<>();
        // "a.jpg,b.mp4" yields two entries, a name with no comma yields one, and null or empty
        // yields an empty grid. split keeps empty strings between commas, so "a,,b" gives three
        // entries, but trailing ones are dropped.
        if (item.getHandAttachment() != null && !"".equals(item.getHandAttachment())) {
            if (item.getHandAttachment().contains(",")) {
                list.addAll(Arrays.asList(item.getHandAttachment().split(",")));

            } else list.add(item.getHandAttachment());
        }
        // A fresh adapter on each bind keeps one row's attachments from showing up in another
        // recycled row.
        rtFujian.setAdapter(new TaskImageAdapter(mActivity, R.layout.item_task_medias, list));

        helper.setText(R.id.tv_back_time, item.getCreateTime())//退回时间
                .setText(R.id.tv_back_name, item.getClrName())//退回人姓名
                .setText(R.id.tv_back_state, item.getHandName())//处理状态
                .setText(R.id.tv_back_info1, TextMessageUtils.TextviewUtils(item.getHandDetail()));//备注

        LinearLayout llbackFujian = helper.getView(R.id.ll_back_fujian);
        // Both null and empty text hide the notes block, so a recycled row never keeps a notes
        // block from another record.
        if (item.getAttachmentConent() != null && !item.getAttachmentConent().equals("")) {
            llbackFujian.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_back_img_rec, item.getAttachmentConent());
        } else {
            llbackFujian.setVisibility(View.GONE);
        }
    }
}
