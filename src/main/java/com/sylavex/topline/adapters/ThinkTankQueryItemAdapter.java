/*
 * Renders ThinkTankQueryItem entries as cells where exactly one position at a time is drawn in the
 * pressed style. getView binds the name and then chooses the background, text colour and icon by
 * comparing the row with mPressPosition. setPressPosition and open both move that highlight and
 * trigger a redraw.
 */
package com.sylavex.topline.adapters;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.ThinkTankQueryItem;

public class ThinkTankQueryItemAdapter extends AbsBaseAdapter<ThinkTankQueryItem> {
	Resources mRes;

	int whiteColor, titleColor, contentColor;
	
	long lastClickTime;

	/**
	 * Starts at 0, so the first cell is drawn pressed until another position is set. A value
	 * outside the list range leaves every cell in the normal style.
	 */
	public int mPressPosition;

	public ThinkTankQueryItemAdapter(FragmentActivity activity, int resId) {
		super(activity, resId);
		mRes = activity.getResources();
		whiteColor = mRes.getColor(R.color.white);
		contentColor = mRes.getColor(R.color.content_color);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The holder is stored as the view's tag, so recycled views reuse their looked-up
			// children instead of calling findViewById again.
			convertView = mInflater.inflate(R.layout.thinktank_query_item_layout, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_serveral =(TextView) convertView.findViewById(R.id.tv_serveral);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			}
		
		ThinkTankQueryItem item = getItem(position);
		holder.update(item);
		
		// Both branches set the background, colour and icon, because a recycled view still carries
		// the style of whatever row it showed before.
		if (mPressPosition == position) {
			convertView.setBackgroundResource(R.drawable.think_tank_grid_item_press);
			holder.tv_name.setTextColor(whiteColor);
			holder.image.setImageResource(item.pressResId);
		} else {
			convertView.setBackgroundResource(R.drawable.think_tank_grid_item_normal);
			holder.tv_name.setTextColor(contentColor);
			holder.image.setImageResource(item.normalResId);
		}
		
		return convertView;
	}
	
	public void setPressPosition(int position) {
		mPressPosition = position;
		notifyDataSetChanged();
	}
	
	public int getPressPosition() {
		return mPressPosition;
	}
	
	@Override
	public void open(int position) {
		// Unlike setPressPosition, this only redraws when the highlight actually moves, so tapping
		// the cell that is already pressed costs nothing.
		if (position != mPressPosition) {
			mPressPosition = position;
			notifyDataSetChanged();
			ThinkTankQueryItem item = getItem(position);

		} 
	}
	
	static class ViewHolder {
		TextView tv_name;
		ImageView image;
		TextView tv_serveral;

		public void update(ThinkTankQueryItem item) {
			tv_name.setText(item.name);
		}
	}
}
