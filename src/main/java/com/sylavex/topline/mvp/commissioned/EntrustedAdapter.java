/*
 * Fills list rows with entrusted-matter records. getView inflates a new row or reuses an old one,
 * keeping the row's text views in a ViewHolder stored as the view's tag. The holder's update then
 * writes one record's status, case number, unread marker and labelled fields into them. Status
 * colours are read through a static activity reference set by the constructor, so every holder
 * uses the activity of the most recently created adapter.
 */
package com.sylavex.topline.mvp.commissioned;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.utils.TextMessageUtils;

public class EntrustedAdapter extends AbsBaseAdapter<EntrustedAfderBean> {
	/**
	 * Static so that the nested static ViewHolder can reach resources; each new adapter overwrites
	 * it.
	 */
	private static FragmentActivity activity;
	static int id;

	public EntrustedAdapter(FragmentActivity context, int addId) {
		super(context, addId);
		activity = context;
	}
	static class ViewHolder  {
		TextView status;
		TextView ajbs;
		TextView wtsx;
		TextView wtrq;//委托日期
		TextView wtfy;//委托法院
		TextView wtfycbr;//委托办理人
		TextView wtfylxdh;//联系电话
		TextView stfy;//受托法院
		TextView stfysxblr;//受托法院事项办理人
		TextView stfylxdh;//受托法院联系电话
		TextView blqx;//办理期限
		View entrunotice;//通知
		void update(EntrustedAfderBean item) {
			// The record's type string is remapped before a status is chosen: "1" becomes 0
			// (handler to be assigned), "2" becomes 1 (in progress) and "0" becomes 2 (finished).
			// Any other string keeps -1 and falls to the default "no status" text, while a null
			// type throws in the string switch.
			int type = -1;
			switch (item.type){
				case "0":
					type = 2;
					break;
				case "1":
					type = 0;
					break;
				case "2":
					type = 1;
					break;
			}
			switch (type) {
				case 0:
					status.setText("指定办理人");
					status.setTextColor(activity.getResources().getColor(R.color.ijk_color_blue_200));
					break;
				case 1:
					status.setText("办理中");
					status.setTextColor(activity.getResources().getColor(R.color.color_blue));
					break;
				case 2:
					status.setTextColor(activity.getResources().getColor(R.color.font_color_gray_89));
					status.setText("办理完毕");
					break;
				default:
					status.setText("暂无状态");
					status.setTextColor(activity.getResources().getColor(R.color.ijk_color_blue_600));
					break;
			}
			ajbs.setText(item.ah);
			// An isRead of "0" shows the notice marker; any other value hides it.
			if(item.isRead.equals("0")){
				entrunotice.setVisibility(View.VISIBLE);
			}else{
				entrunotice.setVisibility(View.GONE);
			}
			// Builds the matter-type summary from whichever of the bank, property and other parts
			// are non-empty, each with its label and a trailing space. For example, bank "A" and
			// other "B" give "银行:A 其他:B ", and no parts leave only the prefix.
			String shixiang = "";
			if(!TextUtils.isEmpty(item.entrustedTypeBank)){
				shixiang = "银行:"+item.entrustedTypeBank+" ";
			}
			if(!TextUtils.isEmpty(item.entrustedTypeImmovables)){
				shixiang = shixiang+"不动产:"+item.entrustedTypeImmovables+" ";
			}
			if(!TextUtils.isEmpty(item.entrustedTypeOther)){
				shixiang = shixiang+"其他:"+item.entrustedTypeOther+" ";
			}
			wtsx.setText("委托事项类型:"+shixiang);

			// The date line uses createTime, not createDate; each of these lines joins a fixed
			// label with one record field.
			wtfy.setText(TextMessageUtils.TextviewUtils("委托法院:", item.entrustedFayuanName));
			wtrq.setText(TextMessageUtils.TextviewUtils("委托日期:", item.createTime));
			wtfycbr.setText(TextMessageUtils.TextviewUtils("承办人:", item.undertrakerName));
			blqx.setText(TextMessageUtils.TextviewUtils("办理期限:", item.endTime));
			stfy.setText(TextMessageUtils.TextviewUtils("受托法院:", item.beEntrustedFayuanName));
			stfysxblr.setText(TextMessageUtils.TextviewUtils("事项办理人:", item.beEntrustedUserName));
			wtfylxdh.setText(TextMessageUtils.TextviewUtils("联系电话:", item.undertakerPhone));
			stfylxdh.setText(TextMessageUtils.TextviewUtils("联系电话:", item.beEntrustedPhone));
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		id = position;
        ViewHolder holder = null;
        if (view == null) {
			// A new row gets a holder filled once, so recycled rows skip every findViewById call.
			view = mInflater.inflate(R.layout.item_commissioned, null);
            holder = new ViewHolder();
            holder.ajbs = view.findViewById(R.id.textview_ajbs);
            holder.status = view.findViewById(R.id.textview_status);
            holder.wtrq = view.findViewById(R.id.text_2);
			holder.wtsx = view.findViewById(R.id.text_1);
			holder.blqx = view.findViewById(R.id.text_6);
			holder.wtfy = view.findViewById(R.id.text_3);
			holder.wtfycbr = view.findViewById(R.id.text_4);
			holder.wtfylxdh = view.findViewById(R.id.text_5);
			holder.stfy = view.findViewById(R.id.text_7);
			holder.stfysxblr = view.findViewById(R.id.text_8);
			holder.stfylxdh = view.findViewById(R.id.text_9);
			holder.entrunotice = view.findViewById(R.id.entru_notice);
			view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // update runs for new and recycled rows alike and sets every view each time, so no value
        // from a previous record survives on a reused row.
        holder.update(getItem(position));
        
		return view;
	}


    @Override
    public void open(int pos) {
        
    }
}
