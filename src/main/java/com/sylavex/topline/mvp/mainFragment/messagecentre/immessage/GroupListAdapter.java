package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.DialogCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的群聊列表：点一行进入该群的聊天（转发时弹出转发确认）。
 */
public class GroupListAdapter extends BaseAdapter {

	private List<GroupInfo> mGroupInfo;
	private Activity mContext;
	private LayoutInflater mInflater;
	private int mWidth;
	private boolean mIsForward = false;
	/**
	 * Maps group id to the name shown for it, filled on each getView. Click handlers read the name
	 * from here because groupName is overwritten by every row bound.
	 */
	private Map<Long, String> mGroupName = new HashMap<Long, String>();
	private String groupName;

	/**
	 * isforward picks what a row tap does: open the forward dialog (using width) or report the
	 * group id to the share listener.
	 */
	public GroupListAdapter(Activity context, List<GroupInfo> list, boolean isforward, int width, boolean forwardCard,
							String userName, String appKey, String avatarPath) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mGroupInfo = list;
		mIsForward = isforward;
		mWidth = width;
		mListener = id -> {
			android.content.Intent intent = new android.content.Intent(mContext,
					com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity.class);
			intent.putExtra("groupId", id);
			intent.putExtra("fromGroup", true);
			intent.putExtra("conv_title", mGroupName.get(id));
			mContext.startActivity(intent);
		};
	}

	@Override
	public int getCount() {
		return mGroupInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mGroupInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Joins member display names with commas and cuts the trailing comma; for example, members A,
	 * B, C give "A,B,C".
	 */
	private String getGroupName(List<UserInfo> groupMembers, StringBuilder sb) {
		for (UserInfo userInfo : groupMembers) {
			sb.append(userInfo.getDisplayName());
			sb.append(",");
		}
		return sb.substring(0, sb.lastIndexOf(","));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_group_list, parent, false);
			holder.itemLl = (LinearLayout) convertView.findViewById(R.id.group_ll);
			holder.avatar = (ImageView) convertView.findViewById(R.id.group_iv);
			holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		@SuppressWarnings("deprecation")
		final GroupInfo groupInfo = mGroupInfo.get(position);
		if (TextUtils.isEmpty(groupInfo.getGroupName())) {
			//如果群名称为空就显示默认群名
			List<UserInfo> groupMembers = groupInfo.getGroupMembers();
			StringBuilder sb = new StringBuilder();
			// Groups with no name show their members' names, at most the first five; a group of 7
			// shows only the first 5.
			if (groupMembers.size() <= 5) {
				groupName = getGroupName(groupMembers, sb);
			} else {
				groupName = getGroupName(groupMembers.subList(0, 5), sb);
			}
		} else {
			groupName = groupInfo.getGroupName();
		}
		mGroupName.put(groupInfo.getGroupID(), groupName);
		holder.groupName.setText(groupName);
		final Long avatarGroupId = groupInfo.getGroupID();
		holder.avatar.setTag(avatarGroupId);
		// The avatar arrives through a callback. Result code 0 shows the returned bitmap, and any
		// other code shows the default group icon.
		groupInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
			@Override public void gotResult(int i, String s, Bitmap bitmap) {
				if (!avatarGroupId.equals(holder.avatar.getTag())) {
					return;
				}
				if (0 == i) {
					holder.avatar.setImageBitmap(bitmap);
				} else {
					holder.avatar.setImageResource(R.drawable.group);
				}
			}
		});
		if (mIsForward) {
			//弹出确认转发对话框
			holder.itemLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogCreator.createForwardMsg(mContext, mWidth, false, null, groupInfo,
							mGroupName.get(groupInfo.getGroupID()), "", null);
				}
			});
		} else {
			holder.itemLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The share listener is optional; without one, taps in share mode do nothing.
					if (mListener != null) {
						mListener.share(groupInfo.getGroupID());
					}
				}
			});
		}
		return convertView;
	}

	public interface onShareClickListener {
		public void share(long id);
	}

	public onShareClickListener mListener;

	public void setOnShareClickListener(onShareClickListener listener) {
		mListener = listener;
	}

	private static class ViewHolder {
		LinearLayout itemLl;
		ImageView avatar;
		TextView groupName;
	}
}
