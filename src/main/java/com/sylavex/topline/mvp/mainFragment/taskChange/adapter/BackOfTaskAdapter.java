/*
 * Binds each return record of a task to one list row. The record's attachments go into a nested
 * five-column vertical staggered grid handled by TaskBackImageAdapter, which also receives the
 * activity passed to the constructor. The handling time, handler name, state name and processed
 * description fill text views. The attachment-note section appears only when the record has a
 * non-empty note.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class BackOfTaskAdapter  extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.ThjlBean, BaseViewHolder> {
    BaseActivity mActivity;
    public BackOfTaskAdapter(BaseActivity baseActivity,int layoutResId, @Nullable List<TaskDetailsBean.TaskDetails.ThjlBean> data) {
        super(layoutResId, data);
        mActivity=baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskDetails.ThjlBean item) {
        RecyclerView rv= helper.getView(R.id.rcv_task_back);
        // A new layout manager and nested adapter are built on every bind, so a recycled row
        // always shows the current record's attachments rather than the previous record's.
        StaggeredGridLayoutManager mLayoutManager=new StaggeredGridLayoutManager(5,RecyclerView.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        List<TaskDetailsBean.TaskDetails.ThjlBean.FjBeanX> fj;
        fj=item.getFj();
        TaskBackImageAdapter backAdapter=new TaskBackImageAdapter(R.layout.item_task_medias,fj,mActivity);
        rv.setAdapter(backAdapter);
        helper.setText(R.id.tv_back_time,item.getClsjToChar())
                .setText(R.id.tv_back_name,item.getClrxm())
                .setText(R.id.tv_back_state,item.getRwmc())
                .setText(R.id.tv_back_info1, TextMessageUtils.TextviewUtils(item.getCzsm()))
        ;
        LinearLayout linearLayout=helper.getView(R.id.ll_back_fujian);

        // Both null and "" hide the note section; a note made only of spaces still shows it.
        if (item.getFjsm()!=null&&!item.getFjsm().equals("")){//附件说明为空则隐藏布局
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_back_img_rec,item.getFjsm());
        }else {
            // Hiding has to be set explicitly because a recycled row may still be visible from an
            // earlier record that had a note.
            linearLayout.setVisibility(View.GONE);
        }
    }

}
