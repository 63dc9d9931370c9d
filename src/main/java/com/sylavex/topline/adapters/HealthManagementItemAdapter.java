/*
 * Binds the child rows shown under an expanded city in HealthManagementAdapter. It reuses the
 * parent's row layout, but gives each row a grey background and a colored divider and hides the
 * expand icon. Its list is the caller's list, which the parent passes as its shared item_list.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.NationWideItemBean;

import java.util.List;

public class HealthManagementItemAdapter extends RecyclerView.Adapter<HealthManagementItemAdapter.ViewHolder> {
    private Context context;
    private List<NationWideItemBean> list;

    public HealthManagementItemAdapter(Context context, List<NationWideItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same layout as the parent rows, so the columns line up with the city rows
        // above.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_management_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Colors are set on every bind; rows never take the parent's default background.
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_d8));
        viewHolder.tvLine.setBackgroundColor(context.getResources().getColor(R.color.contact_divide_corlor));
        viewHolder.tvCity.setText(list.get(i).getCityName());
        viewHolder.tvFgrs.setText(list.get(i).getFgrs() + "");
        viewHolder.tvTbrs.setText(list.get(i).getTbrs() + "");
        viewHolder.tvYcrs.setText(list.get(i).getYcsj() + "");
        // INVISIBLE keeps the icon's space, unlike GONE, so the text columns stay aligned with the
        // parent rows that show the icon.
        viewHolder.ivSs.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count follows the list at the moment it is asked, so clearing the shared list in the
        // parent empties this list too.
        return list.size();
    }

    /**
     * View fields are filled by the matching ButterKnife binding class when the constructor runs.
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
        @BindView(R.id.tv_line)
        TextView tvLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
