/*
 * Shows a list of strings as a popup menu anchored to a view and reports which row was tapped. The
 * constructor inflates the popup layout, fills its ScrollListView through the inner CustomAdapter,
 * which reads mTipItemList, and turns off that list's scrolling. setOnItemClickListener must be
 * called before any row is tapped, because the row handler calls that listener with the row index
 * and then dismisses the popup. showPopupWindow chooses the placement from the anchor's size and
 * its position on screen.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommonPop extends PopupWindow
{
	private Activity mContext;
	private View convertView;
	List<String> mTipItemList = new ArrayList<String>();

	public CommonPop(Activity context, List<String> list)
	{
		mContext = context;
		// The adapter reads this same list object.
		mTipItemList = list;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.pop_common, null);
		ScrollListView tipList = (ScrollListView)convertView.findViewById(R.id.listview);
		final CustomAdapter mTipItemAdapter = new CustomAdapter();
		tipList.setAdapter(mTipItemAdapter);

		this.setContentView(convertView);
		// Width is a fixed 300 pixels, and height follows the content.
		this.setWidth(300);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// With scrolling off, move events on the list are swallowed, so the rows stay put under
		// the finger.
		tipList.setScrollEnable(false);
		tipList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position,	long id) {
				// Passes the tapped row's index, where 0 is the first string of the list.
				onItemClickListener.onItemClick(position);
				dismiss();
			}
		});
	}

	/**
	 * Picks one of three placements, so the anchor must already be measured and on screen. If the
	 * anchor is taller than 1000 pixels, the popup's top-left corner goes to the screen midpoint.
	 * Otherwise, if the anchor's top is above the screen height minus dp2px(264), the popup drops
	 * down below the anchor. For example, with a height of 1920 and dp2px giving 792, the limit is
	 * 1128: y 600 drops down, but y 1500 places the popup dp2px(27) to the right of and dp2px(126)
	 * above the anchor's corner.
	 */
	public void showPopupWindow(View parent) {
		int width = parent.getMeasuredWidth();
		int height = parent.getMeasuredHeight();
		// Replaces the background set in the constructor each time the popup is shown.
		setBackgroundDrawable(new ColorDrawable());
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		PLog.d("manny", location[1] + "--------");
		PLog.d("manny", height + "=====" + width);
		if (height > 1000) {
			showAtLocation(parent, Gravity.NO_GRAVITY, Utils.getAndroidScreenWidth(mContext) / 2, Utils.getAndroidScreenHeight(mContext) / 2);
		} else if (location[1] < Utils.getAndroidScreenHeight(mContext) - Util.dp2px(mContext.getResources(),264)) {
			showAsDropDown(parent);
		} else {
			showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + Util.dp2px(mContext.getResources(), 27), location[1] - Util.dp2px(mContext.getResources(), 126));
		}
	}

	private OnItemClickListener onItemClickListener;
	public void setOnItemClickListener(OnItemClickListener listener){
		this.onItemClickListener = listener;
	}
	public interface OnItemClickListener{
		void onItemClick(int i);
	};

	//初始化适配器
	class CustomAdapter extends BaseAdapter
	{
		//返回数目
		@Override
		public int getCount()
		{
			return mTipItemList.size();
		}
		//返回View对象
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if(convertView==null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.listview_item,null);
				holder = new ViewHolder();
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.tv_chat_type = (TextView)convertView.findViewById(R.id.tv_chat_type);
			// The row text is the string at the same position in mTipItemList.
			holder.tv_chat_type.setText(mTipItemList.get(position));
			return convertView;
		}
		@Override
		public Object getItem(int position)
		{
			return null;
		}
		@Override
		public long getItemId(int position)
		{
			return 0;
		}
	}
	class ViewHolder
	{
		TextView tv_chat_type;
	}
}
