/*
 * Shows one level of a category tree as rows with a name and an arrow icon. Tapping a row goes
 * through open, which descends into a non-leaf item by opening the category screen with its id,
 * its name and the title given to this adapter; leaf rows do nothing there. The arrow icon has its
 * own click handler, which is set again on each bind.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.db.AccessToken;
import com.sylavex.topline.db.ClassicalBeanItem;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.NetWorkUtils;

public class ClassicalChildAdapter extends AbsBaseAdapter<ClassicalBeanItem> {
    String title;
	String username;
    public ClassicalChildAdapter(FragmentActivity context,int id,String title){
        super(context,id);
        this.title = title;
		// The user name is read once, when the adapter is built, from the stored user info.
		this.username = ContextApplicationLike.getUserInfo(mActivity).user_Name;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.classifical_child_item_layout,null);
			holder = new ViewHolder();
			holder.title = convertView.findViewById(R.id.title);
			holder.enter = convertView.findViewById(R.id.enter);
			convertView.setTag(holder);
			
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.update(getItem(position));
		return convertView;
	}
	
	@Override
	public void open(int position) {
		final  ClassicalBeanItem item = getItem(position);
		// Leaf items end the tree, so only items with children lead to another level.
		if(!item.leaf){
			IntentUtils.toFaxinCategory(mActivity, item.id, item.name, title);
		}
	}
	class ViewHolder{
		TextView title;
		ImageView enter;
		void update(final ClassicalBeanItem n){
			title.setText(n.name);
			enter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mActivity, WebViewActivity.class);
					intent.putExtra("title", n.name);
					new AccessToken();
					NetWorkUtils.getLocalIpAddress(mActivity);
					String token = Constants.TOKEN;
					intent.putExtra("url", "http://jqm.faxin.cn/m/v3/web/keyword/KeyWordContentMore.aspx?type=keyword_baseinfo&isapp=1&hasbook=0&gid="+n.id+"&token="+Constants.TOKEN);
					CustomToast.showToast("暂未开放");
				}
			});
		}
	}



}
