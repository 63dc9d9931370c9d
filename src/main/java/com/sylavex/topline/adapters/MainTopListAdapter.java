/*
 * RecyclerView adapter for the top row of entries, each with a title, an icon loaded by Glide from
 * a resource id, and a count badge. The titles, icons and counts are parallel lists read by the
 * same position, and the item count comes from the titles. The adapter is itself the click
 * listener for every item view. It reads the position stored in the view's tag and passes it to
 * the registered OnItemClickListener.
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

public class MainTopListAdapter extends RecyclerView.Adapter<MainTopListAdapter.ViewHolder> implements View.OnClickListener {


    private List<String> mTitlesList = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();
    private Context mContext;

    /**
     * iconList and number must be at least as long as titlesList, since binding reads all three at
     * each position.
     */
    public MainTopListAdapter ( List<String> titlesList, List<Integer> iconList, Context mContext,List<Integer>  number) {
        mTitlesList = titlesList;
        mIconList = iconList;
        this.mContext = mContext;
        this.number = number;
    }

    private List<Integer> number;

    @Override
    public ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        // Every item view shares this one listener, and clicks are told apart by the tag set in
        // onBindViewHolder.
        View mTopView = View.inflate ( parent.getContext (), R.layout.item_main_top, null );
        final ViewHolder holder = new ViewHolder ( mTopView );

        mTopView.setOnClickListener ( this );
        return holder;
    }

    @Override
    public void onBindViewHolder ( ViewHolder holder, int position ) {
        holder.tex_title.setText ( mTitlesList.get ( position ) );
        // Glide loads the Integer as a drawable resource id.
        Glide.with(mContext).load(mIconList.get(position)).into(holder.iv_tag2);

        holder.wating_the_case_number.setVisibility(View.VISIBLE);

        // A count of 0 or less hides the badge. Counts 1 to 9 are padded with spaces, so 5 shows
        // as " 5 ", while 12 shows as "12".
        if (number.get(position)>0){
            holder.wating_the_case_number.setVisibility(View.VISIBLE);

            if(number.get(position)>=10){
                holder.wating_the_case_number.setText(String.valueOf(number.get(position)));
            }else{
                holder.wating_the_case_number.setText(String.valueOf(" "+ (String.valueOf(number.get(position))+" ")));
            }
        }else{
            holder.wating_the_case_number.setVisibility(View.GONE);

        }

        // The tag is set again on each bind because recycled views move between positions.
        holder.itemView.setTag ( position );
    }

    @Override
    public int getItemCount() {
        return mTitlesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tex_title;
        TextView wating_the_case_number;
        ImageView iv_tag2;

        public ViewHolder ( View itemView ) {
            super ( itemView );

            tex_title = (TextView) itemView.findViewById ( R.id.tex_title );
            wating_the_case_number = (TextView) itemView.findViewById ( R.id.wating_the_case_number );
            iv_tag2 = (ImageView) itemView.findViewById ( R.id.iv_tag2 );
        }
    }

    @Override
    public void onClick ( View view ) {
        // Clicks before setOnItemClickListener is called, or after it is set to null, are ignored.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取position
            onItemClickListener.onItemClick ( view, (int) view.getTag () );
        }
    }

    public interface OnItemClickListener {
        void onItemClick ( View view, int position );
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener ( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<Boolean> ishowed = new ArrayList<>();

}
