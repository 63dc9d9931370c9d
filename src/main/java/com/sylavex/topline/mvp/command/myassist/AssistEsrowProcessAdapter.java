/*
 * Binds each handling step to a row showing its date, operation text, operator line and phone. It
 * also registers the phone view for clicks, so taps reach the activity's item-child listener.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetAllGridAssistEsrowProcessBean;

import java.util.List;

public class AssistEsrowProcessAdapter extends BaseQuickAdapter<GetAllGridAssistEsrowProcessBean.DataBean, BaseViewHolder> {
    public AssistEsrowProcessAdapter(int layoutResId, @Nullable List<GetAllGridAssistEsrowProcessBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAllGridAssistEsrowProcessBean.DataBean item) {

        String operateInfo = TextUtils.isEmpty(item.getOpeartionInfo()) ? "" : item.getOpeartionInfo();
        // Missing values become an empty string, except the phone, which falls back to "无". An
        // operator "X" is shown as "操作人:X", while the date is set unchanged.
        String operateName = TextUtils.isEmpty(item.getOpeartionUser()) ? "" : "操作人:" + item.getOpeartionUser();
        String operatePhone = TextUtils.isEmpty(item.getOpeartionPhone()) ? "无" : item.getOpeartionPhone();
        helper.setText(R.id.tv_left, item.getOpeartionDate())
                .setText(R.id.tv_reason, operateInfo)
                .setText(R.id.tv_phone, operatePhone)
                .setText(R.id.tv_person, operateName);
        // Without this registration, the activity's setOnItemChildClickListener would never fire
        // for tv_phone.
        helper.addOnClickListener(R.id.tv_phone);
    }
}
