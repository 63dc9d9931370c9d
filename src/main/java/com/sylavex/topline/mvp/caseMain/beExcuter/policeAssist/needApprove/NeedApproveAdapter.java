/*
 * Turns each NeedApproveBean in the list it is given into one row. getView maps the type code and
 * state code to Chinese labels, then fills the case number, party, time, court and sender fields.
 * The list is the activity's own needApproveBeanList, so the activity changes rows by editing that
 * list and calling notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.Utils;

import java.util.List;

public class NeedApproveAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	private List<NeedApproveBean> needApproveBeanList;

	public NeedApproveAdapter(Context context, List<NeedApproveBean> needApproveBeans) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		// The list is stored as given, not copied, so rows follow the caller's later changes.
		this.needApproveBeanList = needApproveBeans;
	}

	@Override
	public int getCount() {
		return needApproveBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return needApproveBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it is not a stable key once the list is refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row view is inflated only when ListView has none to reuse. Its seven TextViews are
		// cached in a ViewHolder stored as the view's tag, so a reused row skips the findViewById
		// lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.need_approce_item_layout, null);
			holder = new ViewHolder();
			holder.type = (TextView) convertView.findViewById(R.id.tv_titler);
			holder.approveType = (TextView) convertView.findViewById(R.id.tv_sended_state);
			holder.ah = (TextView) convertView.findViewById(R.id.tv_ah);
			holder.beExcuter = (TextView) convertView.findViewById(R.id.tv_be_excuter);
			holder.time = (TextView) convertView.findViewById(R.id.tv_send_time);
			holder.tv_case_court = (TextView) convertView.findViewById(R.id.tv_case_court);
			holder.sender = (TextView) convertView.findViewById(R.id.tv_send_people);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		NeedApproveBean needApproveBean = (NeedApproveBean) getItem(position);
		String type="";
		// Type codes "0" to "3" map to labels; any other code leaves type as "", for example "7"
		// gives an empty title.
		switch (needApproveBean.getType()){
			case "0":
				type = "被执行人查询";
				break;
			case "1":
				type = "协助限制出境";
				break;
			case "2":
				type = "协助车辆查找";
				break;
			case "3":
				type = "协助司法拘留";
				break;
			default:
				break;
		}
		holder.type.setText(Utils.TextNull(type));

		String state="";
		// getState returns the boxed int field, so the switch unboxes it. Values 0 to 5 map to
		// labels, and anything else, for example 6, leaves state as "".
		switch (needApproveBean.getState()){
			case 5:
				state="反馈已结束";
				break;
			case 4:
				state="已反馈";
				break;
			case 3:
				state="待反馈";
				break;
			case 2:
				state="待发送";
				break;
			case 1:
				state="审核不通过";
				break;
			case 0:
				state="待审核";
				break;
		}
		holder.approveType.setText(Utils.TextNull(state));

		// Each field is prefixed with its Chinese label and passed through Utils.TextNull before
		// it is shown.
		holder.ah.setText("案号："+ Utils.TextNull(needApproveBean.getAnhao()));
		holder.beExcuter.setText("被执行人："+ Utils.TextNull(needApproveBean.getBeizhixingren()));
		holder.time.setText("发出请求时间："+Utils.TextNull(needApproveBean.getRequesttime()));
		holder.tv_case_court.setText("承办法院：" + Utils.TextNull(needApproveBean.getChengbanfayuan()));
		holder.sender.setText("发出请求人：" + Utils.TextNull(needApproveBean.getChengbanren()));
		return convertView;
	}

	public final class ViewHolder {
		public TextView type;
		public TextView approveType;
		public TextView ah;
		public TextView beExcuter;
		public TextView time;
		public TextView tv_case_court;
		public TextView sender;
	}
}
