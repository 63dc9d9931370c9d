/*
 * Binds forensic records into item_forensicrecord rows of a RecyclerView, and each row carries a
 * nested three-column image grid. Record texts come from beandata, while a row's nested adapter
 * comes from adapterArrayList at the same index. The two lists must therefore stay aligned, and
 * adapterArrayList must be at least as long as beandata. The caller builds the nested adapters;
 * this adapter only attaches and refreshes them.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ScanONsiteForensicsActivity;
import com.sylavex.topline.beans.OnsiteFoorensicsBean;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.ArrayList;

public class ScanOnsiteForensicsAdapter extends RecyclerView.Adapter<ScanOnsiteForensicsAdapter.ViewHolder> {
    private ScanONsiteForensicsActivity mcontext;
    ArrayList<OnsiteFoorensicsBean> beandata;
    AImageAdapter imageAdapter;
    ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody;
    private ArrayList<AImageAdapter> adapterArrayList;
    ArrayList<String> prevImages=new ArrayList<>();
    ArrayList<String> images=new ArrayList<>();

    public ScanOnsiteForensicsAdapter(ScanONsiteForensicsActivity mcontext,  ArrayList<OnsiteFoorensicsBean> beandata,ArrayList<AImageAdapter> adapterArrayList) {
        this.mcontext = mcontext;
        this.beandata = beandata;
        this.adapterArrayList = adapterArrayList;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_forensicrecord, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.forence_type.setText(beandata.get(holder.getLayoutPosition()).measurename);
        holder.forence_time.setText(beandata.get(holder.getLayoutPosition()).tcreatetime);
        holder.forence_address.setText(beandata.get(holder.getLayoutPosition()).vposition);
        // The creator's name is passed with a "取证人:" prefix to TextMessageUtils to build the
        // person line.
        holder.forence_person.setText(TextMessageUtils.TextviewUtils("取证人:", beandata.get(holder.getLayoutPosition()).ccreatorname));

        // A new layout manager is set on every bind, so the nested grid always has three vertical
        // columns whatever the row held before.
        holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        // Add the spacing only once so rebinding does not stack decorations
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,50,false));
        }

        // The nested adapter is set and then notified, which redraws the row's images from that
        // adapter's current data each time the row is bound.
        holder.recyclerView.setAdapter(adapterArrayList.get(position));
        adapterArrayList.get(position).notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {
        // A null record list counts as empty rather than failing.
        return beandata == null ? 0 : beandata.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView forence_person, forence_address, forence_time, forence_type;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            forence_person = itemView.findViewById(R.id.tv_forence_perosn);
            forence_address = itemView.findViewById(R.id.tv_forence_address);
            forence_time = itemView.findViewById(R.id.tv_forence_time);
            forence_type = itemView.findViewById(R.id.tv_forence_type);

            recyclerView = itemView.findViewById(R.id.rcv_img);

        }


    }


}
