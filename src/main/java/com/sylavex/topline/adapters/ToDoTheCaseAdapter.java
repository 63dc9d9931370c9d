package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.ToDoTheCaseItemBean;

public class ToDoTheCaseAdapter extends AbsBaseAdapter<ToDoTheCaseItemBean> {

	public ToDoTheCaseAdapter(FragmentActivity activity, int resId) {
		super(activity, resId);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.todo_the_case_list_item, null);
			holder = new ViewHolder();
			// The holder's only field is never filled, so the tag serves just to satisfy the
			// recycling branch below.
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
	
	@Override
	public void open(int position) {
	}
	
	static class ViewHolder {
		TextView name;
	}
}
