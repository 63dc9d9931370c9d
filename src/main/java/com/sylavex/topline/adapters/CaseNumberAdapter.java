/*
 * Lists cases by their case number and lets the user either pick one or open a measures screen for
 * it. open picks the route: in measure mode it starts one of two measure activities, chosen by
 * markers in the case number, with request code 1010; otherwise it returns the tapped case to the
 * caller and finishes the activity. In multi_select mode each row gets a check area whose tap
 * leaves at most one case selected and opens the measure screen the same way. save, selectAll and
 * clearStatus work on the isSelected flags of the items.
 */
package com.sylavex.topline.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveMeasureActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaseNumberAdapter extends AbsBaseAdapter<CaseBean>{
    /**
     * Chooses what open does: true starts a measure screen, false hands the case back as the
     * activity result.
     */
    private boolean isTomeasure;
 	//选择模式标志(multi_select多选)
    static String mSelectType;  

	public CaseNumberAdapter(FragmentActivity activity, int resid, boolean isTomeasure) {
		super(activity, resid);
        this.isTomeasure = isTomeasure;
	}
	@Override
	public void open(int position) {
		
		Intent intent = new Intent();
		if(isTomeasure){//测量部分获取案件
			// The data index is one less than the position, so position 1 maps to item 0.
			CaseBean mCaseBean = getItem(position-1);
			// Case numbers containing any of the five markers go to NewExecutiveMeasureActivity
			// and all others to ExecutiveMeasureActivity. Both get the bean under "caseBean".
			if (mCaseBean.ah.contains("执异")||mCaseBean.ah.contains("执复")||mCaseBean.ah.contains("执监")
					||mCaseBean.ah.contains("执他")||mCaseBean.ah.contains("执协")){
				intent = new Intent(mActivity, NewExecutiveMeasureActivity.class);
				intent.putExtra("caseBean", mCaseBean);
			}else{
				intent = new Intent(mActivity, ExecutiveMeasureActivity.class);
				intent.putExtra("caseBean", mCaseBean);
			}
			mActivity.startActivityForResult(intent, 1010);
		}else{//案件选择获取案件
			intent.putExtra("caseBean", getItem(position-1));
			mActivity.setResult(Activity.RESULT_OK, intent);
			mActivity.finish();
		}
	}
	
	/**
	 * The mode is kept in a static field, so it is shared by every instance of this adapter and
	 * outlives any one of them.
	 */
	public void setSelectType(String type) {
		mSelectType = type;
	}
	
	/**
	 * Gathers every item whose isSelected is set, in list order, and returns them under "case".
	 * With nothing selected, an empty list is still returned with RESULT_OK.
	 */
	public void save() {
		List<CaseBean> cbl = new ArrayList<>();
		for(int i = 0; i < mDataHolders.size(); i++) {
			if(mDataHolders.get(i).isSelected) {
				cbl.add(mDataHolders.get(i));
			}
		}      
		Intent intent = new Intent();
		intent.putExtra("case", (Serializable)cbl);
        mActivity.setResult(Activity.RESULT_OK,intent);
        mActivity.finish();
	}
	
	public void selectAll() {
		int count = getCount();
		for(int i = 0; i < count; i++) {
			CaseBean cb = getItem(i);
			cb.isSelected = true;
		}
		notifyDataSetChanged();
	}
	
	public void clearStatus() {
		int count = getCount();
		for(int i = 0; i < count; i++) {
			CaseBean cb = getItem(i);
			cb.isSelected = false;
		}
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if(view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.case_number_item_layout, null);
			holder.case_number = (TextView) view.findViewById(R.id.case_number);
			holder.is_checked = (ImageView) view.findViewById(R.id.is_checked);
			holder.ll_checked = (LinearLayout) view.findViewById(R.id.ll_checked);
			// In multi_select mode the whole row replaces the check area as the tap target. This
			// is decided only when a row is first inflated, so rows reused after a mode change
			// keep their earlier target.
			if("multi_select".equals(mSelectType)) {
				holder.ll_checked = view;
			}
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.update(getItem(position),position);
		return view;
	}

	class ViewHolder{
		TextView case_number;
		ImageView is_checked;
		View ll_checked;
		
		void update(final CaseBean n,final int position) {
			case_number.setText(n.ah);
			if(n.isSelected){
				is_checked.setImageResource(R.drawable.checked_press);
			}else{
				is_checked.setImageResource(R.drawable.checked_normal);
			}
			if("multi_select".equals(mSelectType)) {
				ll_checked.setVisibility(View.VISIBLE);
			} else {
				ll_checked.setVisibility(View.GONE);
			}
			ll_checked.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//先全部置为未选中
					int count = getCount();
					// Clearing every flag first makes the tap a single choice: afterwards at most
					// one item is selected.
					for(int i = 0; i < count; i++) {
						CaseBean cb = getItem(i);
						cb.isSelected = false;
					}
					if(n.isSelected){
						getItem(position).isSelected = false;
					}else{
						getItem(position).isSelected = true;
					}
					notifyDataSetChanged();
					// The tapped item is then opened the same way open does in measure mode, with
					// the same request code.
					CaseBean mCaseBean = getItem(position);
					Intent intent;
					if (mCaseBean.ah.contains("执异")||mCaseBean.ah.contains("执复")||mCaseBean.ah.contains("执监")
							||mCaseBean.ah.contains("执他")||mCaseBean.ah.contains("执协")){
						intent = new Intent(mActivity, NewExecutiveMeasureActivity.class);
						intent.putExtra("caseBean", mCaseBean);
					}else{
						intent = new Intent(mActivity, ExecutiveMeasureActivity.class);
						intent.putExtra("caseBean", mCaseBean);
					}
					mActivity.startActivityForResult(intent, 1010);
				}
			});
		}
	}
}
