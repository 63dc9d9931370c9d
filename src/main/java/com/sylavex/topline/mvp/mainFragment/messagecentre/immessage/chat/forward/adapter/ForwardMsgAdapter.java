/*
 * Lists conversations as forward targets, with one row for each Conversation in the list given to
 * the constructor. A group conversation shows its title and a fixed group icon. Any other
 * conversation is treated as a single user and shows that user's display name and avatar.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.sylavex.topline.R;

import java.util.List;

public class ForwardMsgAdapter extends BaseAdapter {

	private Context mContext;
	private List<Conversation> mConvList;
	public ForwardMsgAdapter(Context context, List<Conversation> list){
		mContext = context;
		mConvList = list;
	}
	@Override
	public int getCount() {
		return mConvList.size();
	}

	@Override
	public Object getItem(int position) {
		return mConvList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.avatar = (ImageView)convertView.findViewById(R.id.head_icon_iv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches set the name and the avatar, so a recycled row never keeps the previous
		// conversation's values.
		Conversation conv = mConvList.get(position);
		if(conv.getType() == ConversationType.group){
			holder.name.setText(conv.getTitle());
			holder.avatar.setImageResource(R.drawable.group);
		}else{
			// Every non-group conversation must carry a UserInfo target, or this cast throws.
			UserInfo userInfo = (UserInfo) conv.getTargetInfo();
			holder.name.setText(userInfo.getDisplayName());
			if(userInfo.getAvatarFile() != null){
				// Decodes the avatar file on the calling thread each time the row is bound. Users
				// without an avatar file get the default head icon.
				Bitmap bitmap = BitmapFactory.decodeFile(userInfo.getAvatarFile().getAbsolutePath());
				holder.avatar.setImageBitmap(bitmap);
			}else{
				holder.avatar.setImageResource(R.drawable.jmui_head_icon);
			}
		}
		return convertView;
	}

	private static class ViewHolder{
		TextView name;
		ImageView avatar;
	}
}
