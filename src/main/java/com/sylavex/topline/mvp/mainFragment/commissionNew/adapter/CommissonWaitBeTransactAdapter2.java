/*
 * Binds entrusted-task items with the same fields as CommissonWaitBeTransactAdapter, plus one
 * addition: the left action button appears only for the receiving court's recorded handler. That
 * handler's id is checked against the logged-in user's id from ContextApplicationLike. The status
 * icon, the days label and the court details all come from each CommissBean. Clicks on the
 * actions, the remind area and the card go to the adapter's item-child click listener.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class CommissonWaitBeTransactAdapter2 extends BaseQuickAdapter<CommissNewBean.DataBean.CommissBean,BaseViewHolder> {
    /**
     * List-type code from the constructor: 1 labels the left button 退回 and anything else labels it
     * 关闭. A null value fails inside convert.
     */
    String typeCommisson;

    public CommissonWaitBeTransactAdapter2(int layoutResId, List data, String typeCommisson) {
        super(layoutResId, data);
        this.typeCommisson=typeCommisson;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissNewBean.DataBean.CommissBean item) {
        TextView tv_yuqi = helper.getView(R.id.tv_yuqi);
        TextView tv_commisson_item_left = helper.getView(R.id.tv_commisson_item_left);
        String wtStatus = item.getWtStatus();
        // wtStatus has to be non-null, because a String switch on null throws; unknown codes set
        // no icon.
        switch (wtStatus) {
            case "0":
                //待分派
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_fenpai);
                break;
            case "1":
                //待办理
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_banli);
                break;
            case "2":
                //已完成
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_ok);
                break;
            case "3":
                //已退回
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_back);
                break;
            case "4":
                //已关闭
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_close);
                break;
        }

        // Only completed (2) tasks hide the remaining or overdue label.
        if (item.getWtStatus().equals("2")) {
            tv_yuqi.setVisibility(View.GONE);
        } else {
            tv_yuqi.setVisibility(View.VISIBLE);
        }
        //只有受托承办人本人可见左侧按钮
        if (item.getStfyCbrId()!=null){
            // The login bean is looked up on every bind. A null stfyCbrId takes the outer else and
            // hides the button, and so does any id that differs from the logged-in user's.
            if (item.getStfyCbrId().equals(ContextApplicationLike.getNewsLoginBean(mContext).getData().getId())){
                tv_commisson_item_left.setVisibility(View.VISIBLE);
            }else{
                tv_commisson_item_left.setVisibility(View.GONE);
            }
        }else {
            tv_commisson_item_left.setVisibility(View.GONE);
        }
        // This chain sets only text on tv_commisson_item_left, so the visibility chosen above
        // still applies. iv_read uses "0".equals, which gives false for a null isRead without a
        // separate check. differDay below 1 reads as remaining days and otherwise as overdue: -2
        // gives 剩余：2天 and 5 gives 逾期：5天. A non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_wtbs, item.getAh())
                .setVisible(R.id.rl_remind, item.getIsremind() == null || !item.getIsremind().equals("0"))
                .setVisible(R.id.iv_read, "0".equals(item.getIsRead()))
                .setText(R.id.tv_commisson_item_left, typeCommisson.equals("1")?"退回":"关闭")
                .setText(R.id.tv_wtsx, item.getEntrustedName())
                .setText(R.id.tv_wtbh, item.getWtNumber())
                .setText(R.id.tv_wtxq, item.getEntrustedContent())
                .setText(R.id.tv_wcsj, item.getEntrustedTerm())
                .setText(R.id.tv_yuqi, Integer.valueOf(item.getDifferDay()) < 1 ? "剩余：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天" : "逾期：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天")
                .setText(R.id.text_3, "委托法院:" + item.getWtfyName())
                .setText(R.id.text_4, item.getWtfyCbrName()!=null?"承办人：" + item.getWtfyCbrName():"承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：", item.getWtfyCbrMobile()))
                .setText(R.id.text_6, TextMessageUtils.TextviewUtils("委托日期：", item.getWtDate()))
                .setText(R.id.text_7, "受托法院:" + item.getStfyName())
                .setText(R.id.text_8, item.getStfyCbrName()!=null?"承办人：" + item.getStfyCbrName():"承办人：无")
                .setText(R.id.text_9, item.getStfyCbrMobile()!=null?"联系电话：" + item.getStfyCbrMobile():"联系电话：无")
                .setText(R.id.text_10, TextMessageUtils.TextviewUtils("受托日期：", item.getStDate()))
                .addOnClickListener(R.id.tv_commisson_item_left)
                .addOnClickListener(R.id.tv_commisson_item_right)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_commisson_entrust_wait);
    }

}
