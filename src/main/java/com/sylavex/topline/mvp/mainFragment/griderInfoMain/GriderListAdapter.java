/*
 * Supplies one row per GriderInfoBean, showing the name, the grid name as the address, and the
 * mobile number. Tapping the mobile number dials it. Rows are recycled through a ViewHolder kept
 * in the view's tag. The adapter reads the caller's own list, so changes appear after
 * notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Utils;

import java.util.List;

public class GriderListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<GriderInfoBean> mList;
	private Context context;

	public GriderListAdapter(Context context, List<GriderInfoBean> list) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mList = list;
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
		// The position serves as the id, so an id only stays tied to an item while the list order
		// holds.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder ;
		if (convertView == null) {
			// Inflating with a null parent means the parent's layout params are not applied to the
			// row root.
			convertView = mInflater.inflate(R.layout.grider__list_item_layout,
					null);
			holder = new ViewHolder();
			holder.grider_name= (TextView) convertView.findViewById(R.id.grider_name);
			holder.grider_address= (TextView) convertView.findViewById(R.id.grider_address);
			holder.grider_phone= (TextView) convertView.findViewById(R.id.grider_phone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final GriderInfoBean item = (GriderInfoBean) getItem(position);
		String name = item.getName();
		if (!TextUtils.isEmpty(name)){
			// Every space is removed, so "a b c" becomes "abc"; a null or empty name skips this
			// step.
			name =name.replace(" ", "");
		}
		holder.grider_name.setText(Utils.TextNull(name));
		// The address comes from the grid's name and is treated as empty when grid is null.
		if (item.getGrid() != null){
			holder.grider_address.setText(Utils.TextNull(item.getGrid().getName()));
		} else {
			holder.grider_address.setText(Utils.TextNull((String) null));
		}
		holder.grider_phone.setText(Utils.TextNull(item.getMobile()));
		// The listener is set on every bind, so a recycled row dials its current item's number
		// rather than that of the item it showed before.
		holder.grider_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.callPhone(context,item.getMobile());
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public TextView grider_address;
		public TextView grider_name;
		public TextView grider_phone;
	}
}
