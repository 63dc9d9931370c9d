/*
 * Shows a list of GriderBean entries, each row with the name, a delete icon and a background that
 * marks one highlighted row. Deleting removes the entry from the list passed into the constructor,
 * so the caller's list changes too, and when the last entry goes, an EventBus GridEvent with fresh
 * set to true is posted. selectJudge moves the highlight and redraws.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedGriderAdapter extends BaseAdapter {
    List<GriderBean> mList;
    Context context;
    /**
     * Position of the highlighted row; 1000 matches no row in lists shorter than that, so nothing
     * starts highlighted.
     */
    int currentSelectJudge = 1000;

    public SelectedGriderAdapter(Context context, List<GriderBean> mList) {
        this.context = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are inflated once and their child views cached in a tagged ViewHolder for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.selexcted_grider_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = convertView.findViewById(R.id.tv_selected_judge);
            viewHolder.tv_delect = convertView.findViewById(R.id.im_delect);
            viewHolder.rl_content = convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(mList.get(position));

        // The listener is set on every bind so it captures the current position; after a removal,
        // notifyDataSetChanged rebinds rows with shifted positions.
        viewHolder.tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                notifyDataSetChanged();
                //如果全部删除,发送事件,刷新
                if (mList.size() == 0){
                    GridEvent gridEvent = new GridEvent();
                    gridEvent.setFresh(true);
                    EventBus.getDefault().post(gridEvent);
                }
            }
        });


        if (currentSelectJudge == position){
            viewHolder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.secondary_color));
        }else {
            viewHolder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    public void selectJudge(int position) {
        currentSelectJudge = position;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_name;
        ImageView tv_delect;
        RelativeLayout rl_content;

        void update(GriderBean judge) {
            tv_name.setText(judge.getName());
        }

    }

}
