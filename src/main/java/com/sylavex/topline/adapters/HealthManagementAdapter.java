/*
 * Shows a list of cities, each row able to expand into a nested list of sub-items loaded from the
 * server by cityId. Each bean's isSs flag records whether its row is collapsed (true) or expanded
 * (false). All expanded rows share one item_list, so only the latest load's children are shown.
 * Clicking a collapsed row marks every city collapsed, starts loadNationwide, and then marks that
 * city expanded. When the response arrives, item_list is refilled and notifyDataSetChanged rebinds
 * the rows, and each expanded row builds a nested HealthManagementItemAdapter over item_list.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.NationWideBean;
import com.sylavex.topline.beans.NationWideItemBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HealthManagementAdapter extends RecyclerView.Adapter<HealthManagementAdapter.ViewHolder> {
    private Context context;
    private List<NationWideItemBean> list;
    /**
     * Children of the expanded city, cleared and refilled by loadNationwide and cleared again on
     * collapse.
     */
    private List<NationWideItemBean> item_list = new ArrayList<>();
    private Map<String, List<NationWideItemBean>> item_maps = new HashMap<>();

    public HealthManagementAdapter(Context context, List<NationWideItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_management_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.tvCity.setText(list.get(i).getCityName());
        viewHolder.tvFgrs.setText(list.get(i).getFgrs() + "");
        viewHolder.tvTbrs.setText(list.get(i).getTbrs() + "");
        viewHolder.tvYcrs.setText(list.get(i).getYcsj() + "");
        // Each bind builds a new nested RecyclerView; removeAllViews below drops the one added by
        // the previous bind.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        HealthManagementItemAdapter adapter;
        viewHolder.linearRecycle.removeAllViews();
        // Collapsed rows hide the container and get an adapter over an empty list.
        if (list.get(i).isSs()) {
            viewHolder.linearRecycle.setVisibility(View.GONE);
            viewHolder.ivSs.setImageDrawable(context.getResources().getDrawable(R.drawable.health_management_sous));
            adapter = new HealthManagementItemAdapter(context, new ArrayList<NationWideItemBean>());


        } else {
            // Expanded rows read the shared item_list, so they show whatever the last load put
            // there.
            adapter = new HealthManagementItemAdapter(context, item_list);
            viewHolder.linearRecycle.setVisibility(View.VISIBLE);
            viewHolder.ivSs.setImageDrawable(context.getResources().getDrawable(R.drawable.health_management_zhank));
        }
        viewHolder.linearRecycle.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener captures the index i from this bind, not the holder's current adapter
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting every flag before setSs(false) leaves the clicked city as the only one
                // marked expanded. Other rows' views only catch up at the next rebind, which here
                // is the notifyDataSetChanged in the response.
                if (list.get(i).isSs()) {
                    for (NationWideItemBean bean : list) {
                        bean.setSs(true);
                    }
                    viewHolder.ivSs.setImageDrawable(context.getResources().getDrawable(R.drawable.health_management_zhank));
                    loadNationwide(list.get(i).getCityId(), viewHolder);
                    list.get(i).setSs(false);
                } else {
                    // Collapsing empties the shared children and rebinds every row, so all nested
                    // lists are rebuilt.
                    item_list.clear();
                    list.get(i).setSs(true);
                    notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * Posts cityId to GET_NATIONWIDE; the callback updates the holder passed in plus the shared
     * item_list, and a failure changes nothing.
     */
    private void loadNationwide(String cityId, final ViewHolder viewHolder) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        HttpWorkUtils.getInstance().post(Constants.GET_NATIONWIDE, map, new BeanCallBack<NationWideBean>() {
            @Override
            public void onSuccess(NationWideBean nationWideBean) {
                if (nationWideBean != null) {
                    viewHolder.linearRecycle.setVisibility(View.VISIBLE);
                    // The cast requires the response data to convert to a JSON object, not an
                    // array or a plain value.
                    JSONObject json = (JSONObject) JSON.toJSON(nationWideBean.getData());
                    List<NationWideItemBean> item = jsonPaser(json);
                    item_list.clear();
                    item_list.addAll(item);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, NationWideBean.class);
    }

    /**
     * Parses each top-level value of the object as one NationWideItemBean. For example, an object
     * with keys "a" and "b" yields two beans in the object's key iteration order.
     */
    private List<NationWideItemBean> jsonPaser(JSONObject json) {
        List<NationWideItemBean> item = new ArrayList<>();
        Set<String> set = json.keySet();
        for (String s : set) {
            item.add(JSONObject.parseObject(json.getString(s), NationWideItemBean.class));
        }
        return item;

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read here.
        return list.size();
    }

    /**
     * Fields are filled by the ButterKnife binding class when the constructor calls bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ss)
        ImageView ivSs;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_fgrs)
        TextView tvFgrs;
        @BindView(R.id.tv_tbrs)
        TextView tvTbrs;
        @BindView(R.id.tv_ycrs)
        TextView tvYcrs;
        @BindView(R.id.linear_recycle)
        LinearLayout linearRecycle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
