/*
 * Binds CaseDev records into list rows that hold two blocks in one item view: the row at adapter
 * position 0 shows the document block (ll_case_dev1) with gray date text, and every other row
 * shows the case details block (ll_case_dev) with dark text. Each bind also installs a tap handler
 * on ll_ah. The handler shows or hides that row's ll_case_dev_gone panel, turns the arrow through
 * AnimatorUtils and swaps the state icon. Visibility goes through BaseQuickAdapter's setGone,
 * where true means VISIBLE and false means GONE.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.correlativeCase.bean.CaseDevBean;
import com.sylavex.topline.utils.AnimatorUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.List;

public class CaseDevAdapter extends BaseQuickAdapter<CaseDevBean.CaseDev, BaseViewHolder> {
    /**
     * One flag for the whole adapter, not one per row. Each tap on ll_ah first sets it from that
     * row's own section: true means the tap expands.
     */
    private boolean isGoneCase = true;

    public CaseDevAdapter(int layoutResId, List<CaseDevBean.CaseDev> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, CaseDevBean.CaseDev item) {
        TextView tvCaseDate = helper.getView(R.id.tv_case_date);
        TextView tvCaseDateTitle = helper.getView(R.id.tv_case_date_title);
        // Declared final so the click listener below can reach it.
        final ImageView ivCaseAh = helper.getView(R.id.iv_case_ah_arrow);
        // The adapter position alone picks the block, so the first item in the data list is
        // rendered as the document block whatever its case fields hold.
        int position = helper.getAdapterPosition();
        PLog.e("manny", "-------------");
        // Both blocks live in the same recycled view, so each branch sets both ll_case_dev and
        // ll_case_dev1 and both title colors; a view reused from the other position would
        // otherwise keep its old state.
        if (position != 0 ) {
            helper.setGone(R.id.ll_case_dev,true);
            helper.setGone(R.id.ll_case_dev1,false);
            tvCaseDate.setTextColor(Color.parseColor("#333333"));
            tvCaseDateTitle.setTextColor(Color.parseColor("#333333"));
            helper.setText(R.id.tv_case_date, TextMessageUtils.textIsNotNull(item.getLianriqi()))
                    .setText(R.id.tv_case_reason, TextMessageUtils.textIsNotNull(item.getAnyou()))
                    .setText(R.id.tv_ah, TextMessageUtils.textIsNotNull(item.getAh()))
                    .setText(R.id.tv_subject_matter, TextMessageUtils.TextviewUtilsAddYuanBrackets(item.getBiaodi()))
                    .setText(R.id.tv_plaintiff, TextMessageUtils.textIsNotNull(item.getYuangao()))
                    .setText(R.id.defendant, TextMessageUtils.textIsNotNull(item.getBeigao()))
                    .setText(R.id.tv_fy, TextMessageUtils.textIsNotNull(item.getJbfy()))
                    .setText(R.id.tv_cbr, TextMessageUtils.textIsNotNull(item.getChengbanren()))
                    .setText(R.id.tv_finish_date, TextMessageUtils.textIsNotNull(item.getJieanriqi()));
        }else{//文书信息
            helper.setGone(R.id.ll_case_dev,false);
            helper.setGone(R.id.ll_case_dev1,true);
            helper.setGone(R.id.ll_case_dev_gone_wenshu,true);
            helper.setText(R.id.tv_case_date, TextMessageUtils.textIsNotNull(item.getLianriqi()));
            tvCaseDate.setTextColor(Color.parseColor("#999999"));
            tvCaseDateTitle.setTextColor(Color.parseColor("#999999"));
            // Each document line is shown only when its field is non-empty. For example, an item
            // whose getZxyjlx() is null or "" gets ll_wenshu_type set GONE, while the other three
            // lines follow their own fields.
            helper.setGone(R.id.ll_wenshu_title,!TextUtils.isEmpty(item.getZxyjwswh()));
            helper.setGone(R.id.ll_wenshu_type,!TextUtils.isEmpty(item.getZxyjlx()));
            helper.setGone(R.id.ll_dev_content,!TextUtils.isEmpty(item.getZxyjzw()));
            helper.setGone(R.id.ll_dev_execute_data,!TextUtils.isEmpty(item.getZxyjzwsxrq()));
            helper.setText(R.id.tv_wenshu, TextMessageUtils.textIsNotNull(item.getZxyjwswh()))
                    .setText(R.id.tv_wenshu_type,TextMessageUtils.textIsNotNull(item.getZxyjlx()))
                    .setText(R.id.tv_content,TextMessageUtils.textIsNotNull(item.getZxyjzw()))
                    .setText(R.id.tv_dev_execute_data,TextMessageUtils.textIsNotNull(item.getZxyjzwsxrq()));

        }
        // Runs for every row, though tv_content is only filled in the position 0 branch.
        TextMessageUtils.setGravityText((TextView) helper.getView(R.id.tv_content));
        helper.setOnClickListener(R.id.ll_ah, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the panel's current state at tap time instead of keeping it per row, so
                // each row toggles from its own state. A hidden panel gives true, which shows it,
                // rotates the arrow down and sets the selected icon. A visible panel gives false
                // and reverses all three.
                isGoneCase = helper.getView(R.id.ll_case_dev_gone).getVisibility() != View.VISIBLE;
                helper.setGone(R.id.ll_case_dev_gone, isGoneCase);
                if (isGoneCase) {
                    AnimatorUtils.RotateDown(ivCaseAh);
                    helper.setImageResource(R.id.iv_flag_dev_state,R.drawable.ic_event_select_case_dev);
                } else {
                    AnimatorUtils.RotateUp(ivCaseAh);
                    helper.setImageResource(R.id.iv_flag_dev_state,R.drawable.ic_event_un_select_case_dev);
                }
                isGoneCase = !isGoneCase;
            }
        });

    }
}
