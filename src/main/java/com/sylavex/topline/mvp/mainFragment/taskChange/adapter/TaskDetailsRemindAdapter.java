/*
 * Lists the reminder (催办) history of a task. Each row shows a status label from the reminder type
 * code, the sender, time and content, and the reply or "无". A reply box's send button hands the
 * trimmed text, the row position and the reminder id to a listener. The listener lives in a static
 * field set through setOnClickListener, so every instance shares it, and it must be set before any
 * send button is pressed.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.topline.utils.CustomToast;

import java.util.List;

/**
 * @Description 任务详情-催办
 */

public class TaskDetailsRemindAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.CbjlBean, BaseViewHolder> {

    /**
     * Static, so the listener most recently set through any instance is the one every instance
     * calls.
     */
    private static OnClickListener mListener;

    public TaskDetailsRemindAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskDetailsBean.TaskDetails.CbjlBean item) {
        LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        LinearLayout ll_huifu_content = helper.getView(R.id.ll_huifu_content);
        final EditText et_reply_content = helper.getView(R.id.et_reply_content);
        TextView tv_remind_state = helper.getView(R.id.tv_remind_state);
        //催办类型,1待分派2已退回3待办理4已完成5已关闭
        if (item.getCblx() != null) {
            String cblx = item.getCblx();
            switch (cblx) {
                case "1":
                    tv_remind_state.setText("待分派");
                    break;
                case "2":
                    tv_remind_state.setText("已退回");
                    break;
                case "3":
                    tv_remind_state.setText("待办理");
                    break;
                case "4":
                    tv_remind_state.setText("已完成");
                    break;
                case "5":
                    tv_remind_state.setText("已关闭");
                    break;
            }
        }

        helper.setText(R.id.tv_remind_name, item.getFqrxm())//提交人员
                .setText(R.id.tv_remind_time, item.getCbsjToChar())//提交时间
                .setText(R.id.tv_remind_content, item.getCbnr() != null ? item.getCbnr() : "无");//提交内容

        // Null and empty replies both show "无"; only a non-empty reply is shown as is.
        if (item.getHfnr() == null || "".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, "无");
        } else {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
        }

        // The handler captures this bind's item and holder; the position is read at click time so
        // it follows later inserts and removals.
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyContent = et_reply_content.getText().toString().trim();
                // Input that is empty after trimming, such as only spaces, shows a toast and calls
                // nothing.
                if (!TextUtils.isEmpty(replyContent)) {
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), replyContent);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });

    }

    public interface OnClickListener {
        /**
         * pos is the adapter position of the row, id is the reminder id, and huandNr is the
         * trimmed reply text.
         */
        void replyRemind(int pos, String id, String huandNr);
    }

    public void setOnClickListener(OnClickListener listener) {
        TaskDetailsRemindAdapter.mListener = listener;
    }
}
