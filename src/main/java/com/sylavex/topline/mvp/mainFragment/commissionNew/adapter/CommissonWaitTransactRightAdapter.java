/*
 * Binds one commission record per row in a BaseQuickAdapter list, with convert filling a recycled
 * holder from a CommissBean. The tab type given at construction picks the action button text for
 * every row. Each record's wtStatus picks the status icon, and its differDay, isRead, isremind and
 * scoreExplain decide which badges and labels show. Clicks on four child views are registered, so
 * the hosting screen's child-click listener handles them rather than this adapter.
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

public class CommissonWaitTransactRightAdapter extends BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> {

    /**
     * Set in the constructor and read on every bind. Only "1", "2" and "3" change the button text,
     * and it must not be null because convert switches on it.
     */
    String typeCommisson;   //根据不同类型切换按钮文字

    /**
     * Takes a raw List, so nothing checks at construction that its elements are CommissBean.
     */
    public CommissonWaitTransactRightAdapter(int layoutResId, List data,String typeCommisson) {
        super(layoutResId, data);
        this.typeCommisson=typeCommisson;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommissNewBean.DataBean.CommissBean item) {
        TextView tv_1=(TextView)helper.getView(R.id.tv_remind);
        TextView tv_2=(TextView)helper.getView(R.id.tv_yuqi);    //逾期标志


        // Tab type to button text: "1" gives 催办, "2" gives 评价, "3" gives 查看评价. Any other value
        // leaves whatever text the view already holds.
        switch (typeCommisson){
            case "1":       //待处理(管委会)
                helper.setText(R.id.tv_remind,"催办");
                break;
            case "2":       //待办理(法院)
                helper.setText(R.id.tv_remind,"评价");

                break;
            case "3":       //已完成(管委会)
                helper.setText(R.id.tv_remind,"查看评价");

                break;

        }



        // A code outside "0" to "4" sets no icon, so the view keeps its previous image. A null
        // status throws here, before the equals call below is reached.
        switch (item.getWtStatus()){
            case  "0":      //待分派

                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_fenpai);

                break;
            case  "1":      //待办理

                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_banli);

                break;
            case  "2":      //已完成

                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_ok);

                break;
            case  "3":      //已驳回
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_back);


                break;
            case "4":       //已取消委托
                helper.setImageResource(R.id.iv_com_state,R.drawable.ic_task_state_close);


                break;


        }

        // Only completed records (status "2") hide the remaining/overdue label.
        if (item.getWtStatus().equals("2")){
           tv_2.setVisibility(View.GONE);
        }else {
            tv_2.setVisibility(View.VISIBLE);
        }

        // Only the completed tab touches tv_remind visibility, showing 查看评价 just when a non-empty
        // score explanation exists. The other tabs leave it as it is.
        if (typeCommisson.equals("3")){ //已完成
            if (item.getScoreExplain() == null || "".equals(item.getScoreExplain())) {  //无评价说明   隐藏查看评价
                tv_1.setVisibility(View.GONE);
            } else {
                tv_1.setVisibility(View.VISIBLE);
            }
        }

        // The unread dot shows only when isRead is "0", and null hides it. The reminder block
        // hides only when isremind is "0", and null shows it. differDay must parse as an integer:
        // values below 1 read as remaining days and others as overdue, both by absolute value, so
        // "-3" gives 剩余：3天, "0" gives 剩余：0天 and "5" gives 逾期：5天. Null wtfyCbrName, stfyCbrName and
        // stfyCbrMobile fall back to text ending in 无, while wtfyCbrMobile, stDate and wtDate go
        // with their labels to TextMessageUtils.TextviewUtils.
        helper

                .setVisible(R.id.iv_read,item.getIsRead()==null?false:(item.getIsRead().equals("0")?true:false))    //未读图标
                .setVisible(R.id.rl_remind,item.getIsremind()==null?true:(!item.getIsremind().equals("0")))           //提醒图标
                .setText(R.id.tv_wtbs,item.getAh())                          //案件标识
                .setText(R.id.tv_wtbh,item.getWtNumber())                              //委托编号
                .setText(R.id.tv_wtsx,item.getEntrustedName())  //委托事项
                .setText(R.id.tv_wtxq,item.getEntrustedContent())       //委托详情

                .setText(R.id.tv_wcsj,item.getEntrustedTerm())     //完成时间

                .setText(R.id.tv_yuqi,Integer.valueOf(item.getDifferDay())<1? "剩余："+Math.abs(Integer.valueOf(item.getDifferDay())) +"天": "逾期："+Math.abs(Integer.valueOf(item.getDifferDay())) +"天")




                .setText(R.id.text_3,"委托法院:"+item.getWtfyName())
                .setText(R.id.text_4,item.getWtfyCbrName()!=null?"承办人："+item.getWtfyCbrName():"承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：",item.getWtfyCbrMobile()))


                .setText(R.id.text_7, "受托法院:"+item.getStfyName())
                .setText(R.id.text_8,item.getStfyCbrName()!=null?"承办人："+item.getStfyCbrName():"承办人：无")
                .setText(R.id.text_9,item.getStfyCbrMobile()==null?"联系电话：无":"联系电话："+item.getStfyCbrMobile())



                .setText(R.id.text_10,TextMessageUtils.TextviewUtils("受托日期：",item.getStDate()))


                .setText(R.id.text_6,TextMessageUtils.TextviewUtils("委托日期：",item.getWtDate()))




                .addOnClickListener(R.id.tv_remind)     //待处理--催办

                .addOnClickListener(R.id.tv_commisson_item_left) // 左侧--待处理
                .addOnClickListener(R.id.rl_remind)      //已完成---查看委托

                .addOnClickListener(R.id.rl_commisson_entrust_wait)  //已完成---新增委托
        ;


    }
}
