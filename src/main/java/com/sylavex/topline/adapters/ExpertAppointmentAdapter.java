/*
 * Adapter for expert appointments that inflates expert_consultation_item_layout for each row but
 * binds no bean data to it, so every row shows the layout as inflated. Its ViewHolder holds no
 * views and is only stored as the row tag, and open does nothing.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertAppointmentItemBean;

public class ExpertAppointmentAdapter extends AbsBaseAdapter<ExpertAppointmentItemBean>{


    static class ViewHolder{

    }

    public ExpertAppointmentAdapter(FragmentActivity mActivity, int type) {
        super(mActivity, type);
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.expert_consultation_item_layout,null);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        return convertView;
    }


}
