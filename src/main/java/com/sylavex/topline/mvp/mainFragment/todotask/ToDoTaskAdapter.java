package com.sylavex.topline.mvp.mainFragment.todotask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class ToDoTaskAdapter extends  BaseAdapter {
    Context context;
    List<TodoTaskBean> mList;

    public ToDoTaskAdapter(Context context,List<TodoTaskBean> mList ) {
        this.context=context;
        this.mList=mList;
    }

    static int[] imags={R.drawable.todo_1,R.drawable.todo_2,R.drawable.todo_3,R.drawable.todo_4,R.drawable.todo_5,R.drawable.todo_6,
    R.drawable.todo_7,R.drawable.todo_8,R.drawable.todo_9,R.drawable.todo_10,R.drawable.todo_11,R.drawable.todo_12,R.drawable.todo_13,
    R.drawable.todo_14,R.drawable.todo_15,R.drawable.todo_16,R.drawable.todo_17,R.drawable.todo_18,R.drawable.todo_19,R.drawable.todo_20,
    R.drawable.todo_21,R.drawable.todo_22,R.drawable.todo_23,R.drawable.todo_24};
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
        // The id is just the position, so it stays stable only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null==convertView){
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_todo_item,null,false);
            viewHolder = new ViewHolder();
            viewHolder.im_ico=convertView.findViewById(R.id.id_todo_icon);
            viewHolder.tv_num=convertView.findViewById(R.id.id_todo_num);
            viewHolder.tv_title=convertView.findViewById(R.id.tv_todo_title);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TodoTaskBean todoTaskBean = mList.get(position);
        viewHolder.im_ico.setBackgroundResource(imags[position]);
        // count is a String, so this uses the text overload of setText rather than the resource-id
        // one.
        viewHolder.tv_num.setText(todoTaskBean.count);
        viewHolder.tv_title.setText(todoTaskBean.jdmc);
        return convertView;
    }

    static class ViewHolder {
        ImageView im_ico;
        TextView tv_title;
        TextView tv_num;

    }
}
