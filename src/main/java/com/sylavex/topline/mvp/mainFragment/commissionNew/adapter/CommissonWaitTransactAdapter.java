/*
 * Binds entrusted-task items whose action button tv_remind changes meaning with typeCommisson: 1
 * is 催办 (remind), 2 is 评价 (rate) and 3 is 查看评价 (view rating). convert first sets the status icon.
 * It then decides whether the button shows, based on status and, for type 3, on whether a rating
 * explanation exists. Here the days label is shown only for completed tasks.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class CommissonWaitTransactAdapter extends BaseQuickAdapter<CommissNewBean.DataBean.CommissBean,BaseViewHolder> {
    /**
     * Non-null list-type code; it picks the action label and, when it is 3, the rule for showing
     * the action.
     */
    String typeCommisson;

    public CommissonWaitTransactAdapter(int layoutResId, List data, String typeCommisson) {
        super(layoutResId, data);
        this.typeCommisson=typeCommisson;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommissNewBean.DataBean.CommissBean item) {
        TextView tv_remind = helper.getView(R.id.tv_remind);
        TextView yuqi = helper.getView(R.id.tv_yuqi);
        // Any other type sets no label here.
        switch (typeCommisson) {
            case "1":
                helper.setText(R.id.tv_remind, "催办");
                break;
            case "2":
                helper.setText(R.id.tv_remind, "评价");
                break;
            case "3":
                helper.setText(R.id.tv_remind, "查看评价");
                break;
            default:
                break;
        }
        //根据状态设置状态图标
        String wtStatus = item.getWtStatus();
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
        //根据状态控制逾期显示
        if (item.getWtStatus().equals("2")) {
            yuqi.setVisibility(View.VISIBLE);
        } else {
            yuqi.setVisibility(View.GONE);
        }
        //根据状态控制评价按钮显示
        if (item.getWtStatus().equals("4")) {
            tv_remind.setVisibility(View.GONE);
        } else {
            tv_remind.setVisibility(View.VISIBLE);
        }
        // This check runs after the status check and replaces its result. For type 3 the button
        // shows exactly when scoreExplain is non-null and non-empty. So a closed task with an
        // explanation still shows 查看评价, and an open task without one hides the button.
        if (typeCommisson.equals("3")) {
            if (item.getScoreExplain() != null&&!"".equals(item.getScoreExplain())) {
                tv_remind.setVisibility(View.VISIBLE);
            }else{
                tv_remind.setVisibility(View.GONE);
            }
        }
        // differDay has to parse as an integer; values below 1 give 剩余 with the absolute value, so
        // -4 yields 剩余：4天, while 3 yields 逾期：3天. No left or right action buttons are registered
        // here; child clicks come only from tv_remind, rl_remind and the card.
        helper.setVisible(R.id.iv_read,item.getIsRead()!=null&&item.getIsRead().equals("0"))
                .setVisible(R.id.rl_remind, item.getIsremind() == null || !item.getIsremind().equals("0"))
                .setText(R.id.tv_wtbs, item.getAh())
                .setText(R.id.tv_wtbh, item.getWtNumber())
                .setText(R.id.tv_wtsx, item.getEntrustedName())
                .setText(R.id.tv_wtxq, item.getEntrustedContent())
                .setText(R.id.tv_wcsj, item.getEntrustedTerm())
                .setText(R.id.tv_yuqi, Integer.valueOf(item.getDifferDay()) < 1 ? "剩余：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天" : "逾期：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天")
                .setText(R.id.text_3, "委托法院:" + item.getWtfyName())
                .setText(R.id.text_4, item.getWtfyCbrName()!=null?"承办人：" + item.getWtfyCbrName():"承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：", item.getWtfyCbrMobile()))
                .setText(R.id.text_7, "受托法院:" + item.getStfyName())
                .setText(R.id.text_8, item.getStfyCbrName()!=null?"承办人：" + item.getStfyCbrName():"承办人：无")
                .setText(R.id.text_9, item.getStfyCbrMobile()==null?"联系电话：无":"联系电话：" +  item.getStfyCbrMobile())
                .setText(R.id.text_10,TextMessageUtils.TextviewUtils("受托日期：",item.getStDate()))
                .setText(R.id.text_6,TextMessageUtils.TextviewUtils("委托日期：", item.getWtDate()))
                .addOnClickListener(R.id.tv_remind)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_commisson_entrust_wait);
    }

}
