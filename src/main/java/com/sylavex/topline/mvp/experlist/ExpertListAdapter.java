/*
 * Lists expert search results grouped by court: each row shows the court name and a nested list of
 * expert names drawn by ExpertNameListAdapter. Experts whose id matches one in the constructor's
 * list are marked non-checkable, and tapping a checkable name flips its selected flag. All flags
 * live on the data items themselves, so a rebound row shows the same state.
 */
package com.sylavex.topline.mvp.experlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.mvp.experlist.bean.SearchExpertBean;

import java.util.ArrayList;
import java.util.List;

public class ExpertListAdapter extends BaseQuickAdapter<SearchExpertBean.DataBean.ListBeanX, BaseViewHolder> {
    /**
     * Experts already added, matched by id; the constructor keeps the caller's list reference.
     */
    List<ExpertBean> mExperts;

    public ExpertListAdapter(int layoutResId, List<SearchExpertBean.DataBean.ListBeanX> data,ArrayList<ExpertBean>experts) {
        super(layoutResId, data);
        mExperts=experts;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExpertBean.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_court_name, item.getCourtName());

        List<SearchExpertBean.DataBean.ListBeanX.ListBean> list = item.getList();

        // experts that are already added cannot be picked again
        if (mExperts.size() > 0) {
            // This only ever sets the flag to false; the first id match ends the inner search for
            // that entry.
            for (SearchExpertBean.DataBean.ListBeanX.ListBean listBean : list) {
                for (ExpertBean bean : mExperts) {
                    if (bean.id.equals(listBean.getId())) {
                        listBean.setCanChecked(false);
                        break;
                    }
                }
            }
        }
        ExpertNameListAdapter nameListAdapter = new ExpertNameListAdapter(R.layout.item_search_name, list);
        RecyclerView nameList = helper.getView(R.id.rv_search_name);
        nameList.setLayoutManager(new LinearLayoutManager(mContext));
        nameList.setHasFixedSize(true);
        nameList.setAdapter(nameListAdapter);

        // position indexes the same list the nested adapter shows, so the item flipped is the one
        // tapped.
        nameListAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!list.get(position).isCanChecked()) {
                return;
            }
            if (list.get(position).isSelected()) {
                list.get(position).setSelected(false);
            } else {
                list.get(position).setSelected(true);
            }
            // Redraws the whole nested list so the tapped row's icon reflects its new selected
            // flag.
            nameListAdapter.notifyDataSetChanged();

        });
    }
}
