/*
 * Renders reminder (催办) entries on a task detail screen and lets the user reply to one inline.
 * convert maps the cblx code to a status label, then fills in the name, time, content and any
 * existing reply, and wires up the reply button. A tap reads the row's EditText and passes the
 * reply to the OnClickListener given to setOnClickListener, so the hosting screen has to supply
 * that listener before any tap.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.adapter;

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

public class CommisonDetailsRemindAdapter extends BaseQuickAdapter<ExrwlzCbListBean, BaseViewHolder> {

    /**
     * The field is static, so every instance of this adapter shares it: the latest
     * setOnClickListener call on any instance receives replies from all of them.
     */
    private static OnClickListener mListener;

    public CommisonDetailsRemindAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ExrwlzCbListBean item) {
        LinearLayout led = helper.getView(R.id.ll_reply);
        LinearLayout ll_huifu_content = helper.getView(R.id.ll_huifu_content);
        final EditText etReplyContent = helper.getView(R.id.et_reply_content);
        TextView tv_remind_state = helper.getView(R.id.tv_remind_state);

        // A null cblx skips the label entirely, and codes outside 0 to 4 also set no label.
        if (item.getCblx() != null) {
            switch (item.getCblx()) {
                case "0":
                    tv_remind_state.setText("待分派");
                    break;
                case "1":
                    tv_remind_state.setText("待办理");
                    break;
                case "2":
                    tv_remind_state.setText("已完成");
                    break;
                case "3":
                    tv_remind_state.setText("已退回");
                    break;
                case "4":
                    tv_remind_state.setText("已关闭");
                    break;
                default:
                    break;
            }
        }
        helper.setText(R.id.tv_remind_name, item.getFqrxm())
                .setText(R.id.tv_remind_time, item.getCbsjToChar())
                .setText(R.id.tv_remind_content, item.getCbnr());

        // A null reply and an empty reply both show 无, so the row never shows a blank reply.
        if (item.getHfnr() != null && !"".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
        } else {
            helper.setText(R.id.tv_huifu_content, "无");
        }
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read and trimmed at click time, so input made only of spaces counts
                // as empty and shows the toast instead of sending a reply.
                String content = etReplyContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {

                    // getAdapterPosition is read at click time, not bind time, so the position
                    // reflects any inserts or removals made after the row was bound.
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), content);

                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    /*
        * 自定义的点击事件
        * */
    public interface OnClickListener {
        /**
         * 回复催办
         *
         * @param pos
         * @param id
         * @param content 回复内容
         */
        void replyRemind(int pos, String id, String content);
    }
}
