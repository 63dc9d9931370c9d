/*
 * Shows each respondent row's label and name with a check icon, and keeps a single selection
 * through each bean's isChecked flag on the list it shares with PersonChooseActivity. Tapping a
 * row's lay view clears every flag, checks that row, posts MeasurMesage so the activity resets its
 * input icons, and redraws. When saving, the activity asks getFldwXgr for the checked bean.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.events.MeasurMesage;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonRecycleAdapter extends
        RecyclerView.Adapter<PersonRecycleAdapter.ViewHolder> {
    /**
     * Stored as given, so flags changed here or by the activity are seen on both sides.
     */
    private List<GetRespondentDetailBean> mData;
    private Context mContext;

    public PersonRecycleAdapter(Context context, List<GetRespondentDetailBean> data) {

        this.mData = data;
        this.mContext = context;
    }

    /**
     * Optional; when set, a tap on the whole item reports the holder's current layout position.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row layout's own root layout params are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_person_choose, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }

        // Sets the icon from the flag on every bind, so notifyDataSetChanged redraws the selection
        // state after any change.
        if (mData != null) {
            holder.tv_fldw.setText(mData.get(position).fldw);
            holder.xingming.setText(mData.get(position).xingming);

            if (mData.get(position).isChecked) {
                holder.is_checked.setImageResource(R.drawable.checked_press);
            } else {
                holder.is_checked.setImageResource(R.drawable.checked_normal);
            }
        }

        holder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the flags change; the activity handles it on the main
                // thread and resets its three input icons.
                EventBus.getDefault().post(new MeasurMesage("normal"));

                for (int a = 0; a < mData.size(); a++) {
                    mData.get(a).isChecked = false;
                }

                // Uses the position captured when this row was bound.
                mData.get(position).isChecked = true;

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Reset on each getFldwXgr call, so a result never carries over between calls.
     */
    private GetRespondentDetailBean getRespondentDetailBean = null;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Scans the whole list and returns the last checked bean in list order, or null when none is
     * checked.
     */
    public GetRespondentDetailBean getFldwXgr() {
        getRespondentDetailBean = null;
        for (GetRespondentDetailBean mSurvey : mData) {
            if (mSurvey.isChecked) {
                getRespondentDetailBean = mSurvey;
            }
        }
        return getRespondentDetailBean;
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's label text, name field, check icon and the lay view that takes the
     * selection tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fldw;
        EditText xingming;
        ImageView is_checked;
        RelativeLayout lay;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_fldw = (TextView) itemView.findViewById(R.id.tv_fldw);
            xingming = (EditText) itemView.findViewById(R.id.et_xingming);
            is_checked = (ImageView) itemView.findViewById(R.id.is_checked);
            lay = (RelativeLayout) itemView.findViewById(R.id.lay);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
