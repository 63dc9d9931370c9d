/*
 * Shows a list of Calculation rows in a RecyclerView, one recycle_calculation_all layout per row,
 * and reports item clicks to an optional listener. The adapter itself is the click listener of
 * every row view. onBindViewHolder stores the row position as the view's tag and onClick reads it
 * back, so the reported position is the one from the latest bind.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;

import java.util.List;

public class CalculationInfoAdapter extends RecyclerView.Adapter<CalculationInfoAdapter.MyViewHolder> implements View.OnClickListener{

    private OnItemClickListener mOnItemClickListener = null;

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; a null list shows zero rows.
     */
    private List<Calculation>mDate;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick (View view , int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener =onItemClickListener;
    }

    public CalculationInfoAdapter(Context mContext, List<Calculation> mDate) {
        this.mContext = mContext;
        this.mDate = mDate;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.recycle_calculation_all,parent,false);

        MyViewHolder holder =new MyViewHolder(view);
        // The one shared listener is attached when the view is created rather than on each bind,
        // because the row's identity comes from the tag set later.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv_time.setText(mDate.get(position).getCalTime());
        holder.tv_value.setText(mDate.get(position).getCalValues());
        holder.tv_days.setText(mDate.get(position).getCalDays());
        holder.tv_com.setText(mDate.get(position).getCalCom());

        holder.itemView.setTag(position);

    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped until setOnItemClickListener has given a non-null listener.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_time;
        TextView tv_value;
        TextView tv_days;
        TextView tv_com;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Looks up the four TextViews once per holder, so each bind only sets text.
            tv_time =(TextView)itemView.findViewById(R.id.tv_calculation_time);
            tv_value =(TextView)itemView.findViewById(R.id.tv_value);
            tv_days =(TextView)itemView.findViewById(R.id.tv_days);
            tv_com = (TextView)itemView.findViewById(R.id.tv_com);
        }
    }
    @Override
    public int getItemCount() {
        return null == mDate ? 0 : mDate.size();
    }
}
