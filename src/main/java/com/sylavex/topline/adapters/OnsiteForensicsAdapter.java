/*
 * Shows on-site forensic records, one forensic_record_item_layout row per entry of the list passed
 * to the constructor, with the holder cached in each row's tag. getView shades rows alternately
 * and then hands the record to the holder. The holder fills the time, stage and upload texts and
 * decides which optional views appear: a chain icon gated by a stored preference, a position line,
 * and an image view driven by the record's visible flag.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.TheOnSiteForensicsBean2;
import com.sylavex.topline.update.SpUtils;

import java.util.List;

public class OnsiteForensicsAdapter extends BaseAdapter{
    Context mContext;
    /**
     * Held by reference rather than copied, and read directly by getCount and getView, so the
     * caller's later changes show after notifyDataSetChanged.
     */
    List<TheOnSiteForensicsBean2.DataBean.OnSiteForensics> mList;

    public OnsiteForensicsAdapter(Context mContext, List<TheOnSiteForensicsBean2.DataBean.OnSiteForensics> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.forensic_record_item_layout,null);
            holder = new ViewHolder();
            holder.date_time = (TextView) convertView.findViewById(R.id.date_time);
            holder.forensic_stage = (TextView) convertView.findViewById(R.id.forensic_stage);
            holder.is_uploaded = (TextView) convertView.findViewById(R.id.is_uploaded);
            holder.position=(TextView) convertView.findViewById(R.id.tv_position);
            holder.imageView=(ImageView) convertView.findViewById(R.id.off_show);
            holder.ivChain=(ImageView) convertView.findViewById(R.id.iv_chain);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The parity of the position picks the shade: rows 0, 2 and 4 get list_deep_color, and
        // rows 1, 3 and 5 get white. The shade is set on every bind, so a recycled row never keeps
        // the shade of its old position.
        if (position%2==0){
            convertView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.list_deep_color));
        }else {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
        holder.update(mList.get(position));

        return convertView;
    }
    static class ViewHolder{
        ImageView imageView,ivChain;
        TextView date_time,forensic_stage,is_uploaded,position;

        void update(TheOnSiteForensicsBean2.DataBean.OnSiteForensics forensics){
            date_time.setText(forensics.tcreatetime);
            forensic_stage.setText(forensics.measurename);
            is_uploaded.setText(forensics.isUpload);

            // The preference is read on every bind, and only a stored "yes" in any letter case
            // shows the chain icon. Within that case, blocklock N or Y picks one of the two icons,
            // and any other value hides the icon.
            boolean equalsIgnoreCase = "yes".equalsIgnoreCase(SpUtils.getString("qkl", ""));
            if (equalsIgnoreCase) {
                ivChain.setVisibility(View.VISIBLE);
                if ("N".equalsIgnoreCase(forensics.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.no_chain);
                } else if ("Y".equalsIgnoreCase(forensics.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.has_chain);
                }else {
                    ivChain.setVisibility(View.GONE);
                }
            }else {
                ivChain.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(forensics.vposition)){
                // Position text containing the substring "null", for example "null,null", is
                // hidden just like an empty one.
                if(forensics.vposition.contains("null")){
                    position.setVisibility(View.GONE);
                }else {
                    position.setVisibility(View.VISIBLE);
                    position.setText(forensics.vposition);
                }
            }else {
                position.setVisibility(View.GONE);
            }
            // A visible value of 1 hides the image view; every other value, including 0, shows it.
            if (forensics.visible==1){
                imageView.setVisibility(View.GONE);
            }else {
                imageView.setVisibility(View.VISIBLE);
            }

        }
    }
}
