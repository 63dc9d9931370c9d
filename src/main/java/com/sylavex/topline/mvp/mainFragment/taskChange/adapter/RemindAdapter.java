/*
 * Renders reminder rows: a status label from cblx, the sender name, time and content, and either
 * the saved reply or an input box with a reply button. remindType picks which of two code tables
 * turns cblx into a label. A tap on reply passes the row position, item id and trimmed text to the
 * listener. The listener is static, so it is shared by every RemindAdapter instance, and the last
 * setOnClickListener call wins.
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
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;
import com.sylavex.topline.utils.CustomToast;

import java.util.List;

public class RemindAdapter extends BaseQuickAdapter<ExrwlzCbListBean, BaseViewHolder> {

    /**
     * remindType is compared with "1" for each item whose cblx is non-null, so it must not be null
     * when such items are present.
     */
    public RemindAdapter(int layoutResId, List data, String remindType) {
        super(layoutResId, data);
        this.remindType = remindType;
    }

    private String remindType;
    /**
     * Must be set before a reply tap with non-empty text, because that tap calls it without a null
     * check.
     */
    private static OnClickListener mListener;

    public void setOnClickListener(RemindAdapter.OnClickListener listener) {
        mListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ExrwlzCbListBean item) {
        LinearLayout llReply = helper.getView(R.id.ll_reply);
        LinearLayout llReplyContent = helper.getView(R.id.ll_huifu_content);
        EditText editText = (EditText) helper.getView(R.id.et_reply_content);
        TextView tv_remind_state = (TextView) helper.getView(R.id.tv_remind_state);
        if (item.getCblx() != null) {
            // The two tables give the same code different meanings: with remindType "1", cblx "2"
            // reads 已退回, but otherwise it reads 已完成. Codes outside a table leave the label
            // unchanged.
            if (remindType.equals("1")) {
                switch (item.getCblx()) {
                    case "1"://待分派
                        tv_remind_state.setText("待分派");
                        break;
                    case "2"://已退回
                        tv_remind_state.setText("已退回");
                        break;
                    case "3"://待办理
                        tv_remind_state.setText("待办理");
                        break;
                    case "4"://已完成
                        tv_remind_state.setText("已完成");
                        break;
                    case "5"://已关闭
                        tv_remind_state.setText("已关闭");
                        break;
                }
            } else {
                switch (item.getCblx()) {//1-待办理 2-已完成 3-已退回 4-已关闭
                    case "0"://待分派
                        tv_remind_state.setText("待分派");
                        break;
                    case "1"://待办理
                        tv_remind_state.setText("待办理");
                        break;
                    case "2"://已完成
                        tv_remind_state.setText("已完成");
                        break;
                    case "3"://已退回
                        tv_remind_state.setText("已退回");
                        break;
                    case "4"://已关闭
                        tv_remind_state.setText("已关闭");
                        break;
                }
            }
        }
        helper.setText(R.id.tv_remind_name, item.getFqrxm())
                .setText(R.id.tv_remind_time, item.getCbsjToChar())
                .setText(R.id.tv_remind_content, item.getCbnr());

        // A non-empty reply shows the reply text and hides the input row; an empty or null reply
        // does the opposite, so each row shows exactly one of the two.
        if (item.getHfnr() != null && !"".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
            llReplyContent.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.GONE);
        } else {
            llReplyContent.setVisibility(View.GONE);
            llReply.setVisibility(View.VISIBLE);
        }

        //点击回复
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText is captured per bind, so the text comes from this row's own input
                // box. Whitespace-only input counts as empty and only shows a toast.
                String trim = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // The position is read at tap time, not at bind time, so it reflects any later
                    // moves of the row.
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), trim);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }

            }
        });
    }

    public interface OnClickListener {
        void replyRemind(int adapterposition, String TaskId, String huifuContent);
    }

}
