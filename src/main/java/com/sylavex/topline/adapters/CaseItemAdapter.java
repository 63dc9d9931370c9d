/*
 * Shows case entries in a RecyclerView, each with an icon, a title, an optional notice marker and
 * a count badge. The four lists given to the constructor are parallel: the row at a position takes
 * its icon, title, notice flag and count from the same index in each. Row clicks go through the
 * adapter itself, which reads the position stored on the row view and forwards it to the listener
 * set by setOnItemClickListener.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylavex.topline.R;

import java.util.ArrayList;
import java.util.List;

public class CaseItemAdapter extends RecyclerView.Adapter<CaseItemAdapter.ViewHolder> implements View.OnClickListener {
    private List<String> mTitlelist = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();
    private List<Integer> number = new ArrayList<>();
    private Context mcontext;
    private OnItemClickListener onItemClickListener = null;
    private List<Boolean> ishowList;

    /**
     * The lists are kept by reference, not copied, so the caller's later changes show after a
     * notify call. The icon, notice and count lists must be at least as long as the title list,
     * because the title list sets the item count.
     */
    public CaseItemAdapter(Context mcontext, List<String> mTitlelist, List<Integer> mIconList, List<Boolean> ishowList,List<Integer> number) {
        this.mcontext = mcontext;
        this.mTitlelist = mTitlelist;
        this.mIconList = mIconList;
        this.number=number;
        this.ishowList = ishowList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_case_layout,null);
        ViewHolder holder = new ViewHolder(view);
        // One listener, the adapter, serves every row; the row's position comes from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(mcontext).load(mIconList.get(position)).into(holder.img_icons);
        holder.text_image.setText(mTitlelist.get(position));
        holder.itemView.setTag(position);
        holder.view_notice.setVisibility(ishowList.get(position) ? View.VISIBLE:View.GONE);
        // A count of 0 hides the badge, and counts above 99 are capped, so 150 shows "99+" while
        // 42 shows "42".
        holder.term_number.setVisibility(number.get(position)==0?View.GONE:View.VISIBLE);
        if(number.get(position)>99){
            holder.term_number.setText("99+");
        }else
            holder.term_number.setText(""+String.valueOf(number.get(position)));

    }

    @Override
    public int getItemCount() {
        return mTitlelist.size();
    }
    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icons;
        TextView text_image;
        View view_notice;
        TextView term_number;
        public ViewHolder(View view) {
            super(view);
            img_icons = (ImageView) view.findViewById(R.id.img_icons);
            text_image = (TextView)view.findViewById(R.id.text_case_txt);
            view_notice = view.findViewById(R.id.notice);
            term_number = (TextView)view.findViewById(R.id.term_number);
        }

    }
}
