/*
 * Binds a list of JurisdictionListBean rows to item views for an Android list. getView inflates
 * jurisdiction_case_item_layout only when no recycled view is offered, caches its children in a
 * ViewHolder kept as the view's tag, and on every call passes the row's bean to ViewHolder.update.
 * update writes ah, cbr, sqr and bzxr into four text views. The adapter keeps the caller's list,
 * so a caller that changes it must call notifyDataSetChanged. Two private helpers build a
 * label-and-value row in code.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class JurisdictionCaseListAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    List<JurisdictionListBean> mList;

    public JurisdictionCaseListAdapter(Context context, List<JurisdictionListBean> list) {
        this.context = context;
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
        // Ids are positions, so they shift when rows are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled view, inflate a new row and look up its children once, so reuse skips
        // findViewById. With a null parent, the layout params of the item's root are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jurisdiction_case_item_layout, null, false);
            viewHolder = new ViewHolder();
            viewHolder.lay = (LinearLayout) convertView.findViewById(R.id.lay);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tv_cbr = (TextView) convertView.findViewById(R.id.tv_cbr);
            viewHolder.tv_sqr = (TextView) convertView.findViewById(R.id.tv_sqr);
            viewHolder.tv_bcbr = (TextView) convertView.findViewById(R.id.tv_bcbr);
            viewHolder.new_msg_notice = convertView.findViewById(R.id.new_msg_notice);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // update writes every field, blanks included, so a recycled row never keeps text from its
        // previous bean.
        viewHolder.update(mList.get(position));
        String bzxr = mList.get(position).bzxr;
        return convertView;
    }

    private RelativeLayout creatLay(String name, String value) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so this top gap is 7px rather than 7dp.
        layoutParams.setMargins(0, 7, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);
        TextView tv_name = creatTV(name, RelativeLayout.ALIGN_PARENT_LEFT);
        // A null or empty value becomes empty text.
        TextView tv_value = creatTV(TextUtils.isEmpty(value) ? "" : value, RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(tv_name);
        relativeLayout.addView(tv_value);
        return relativeLayout;
    }

    /**
     * Builds a 14sp text view in content_color2, pinned by alignP to the parent's left or right
     * and centred vertically.
     */
    private TextView creatTV(String value, int alignP) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextSize(14);
        textView.setTextColor(context.getResources().getColor(R.color.content_color2));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(alignP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Caches one row's child views. update fills only the four text views and leaves lay and
     * new_msg_notice as they are.
     */
    static class ViewHolder {
        LinearLayout lay;
        TextView name;
        TextView tv_cbr;
        TextView tv_sqr;
        TextView tv_bcbr;
        View new_msg_notice;

        /**
         * Non-empty fields are written. A null or empty field clears that view's text.
         */
        void update(JurisdictionListBean bean) {
            if (!TextUtils.isEmpty(bean.ah)) {
               name.setText(bean.ah);
            } else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(bean.cbr)) {
                tv_cbr.setText(bean.cbr);
            } else {
                tv_cbr.setText("");
            }
            if (!TextUtils.isEmpty(bean.sqr)) {
                tv_sqr.setText(bean.sqr);
            } else {
                tv_sqr.setText("");
            }
            if (!TextUtils.isEmpty(bean.bzxr)) {
                tv_bcbr.setText(bean.bzxr);
            } else {
                tv_bcbr.setText("");
            }
        }
    }
}
