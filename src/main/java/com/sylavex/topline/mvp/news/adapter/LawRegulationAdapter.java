/*
 * Binds law and regulation records to rows showing a number, the issuing department, the full
 * title and the date, with empty text for any missing field.
 */
package com.sylavex.topline.mvp.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.LawRegulationBean;

import java.util.List;

public class LawRegulationAdapter extends BaseQuickAdapter<LawRegulationBean.DataBean.RecordsBean, BaseViewHolder> {

    private String searchText;
    public LawRegulationAdapter(int layoutResId, List<LawRegulationBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    public void setSerach(String str){
        searchText = str;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawRegulationBean.DataBean.RecordsBean item) {
        // TextUtils.isEmpty is true for both null and "", so each missing field shows as empty
        // rather than as null text; the number is the holder's adapter position.
        helper.setText(R.id.number, helper.getAdapterPosition() + "")
                .setText(R.id.tv_release_unit, TextUtils.isEmpty(item.getDept()) ? "" : item.getDept())
                .setText(R.id.title, TextUtils.isEmpty(item.getWholetitle()) ? "" : item.getWholetitle())
                .setText(R.id.tv_release_time, TextUtils.isEmpty(item.getAppdate()) ? "" : item.getAppdate());

    }
}
