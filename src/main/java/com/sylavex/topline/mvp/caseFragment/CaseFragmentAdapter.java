/*
 * Adapts the case rows for the case list screen. It holds the same List object that the fragment
 * fills, so notifyDataSetChanged there is enough to show new rows. getView inflates a row once,
 * keeps its views in a ViewHolder stored as the row's tag, and update fills them from one bean.
 * The two private helpers build a row of two labels aligned left and right, truncating long text.
 */
package com.sylavex.topline.mvp.caseFragment;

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
import com.sylavex.topline.view.ScrollListView;

import java.util.List;

public class CaseFragmentAdapter extends BaseAdapter {

    Context context;
    /**
     * Not copied; changes the caller makes to the list appear on the next redraw.
     */
    List<CaseMainBean> mList;

    public CaseFragmentAdapter(Context context, List<CaseMainBean> caseBeanList) {
        this.context = context;
        this.mList = caseBeanList;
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
        // Ids are just positions, so they do not stay with a case when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder from its tag instead of looking its views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.case_item_main_layout, null, false);
            holder = new ViewHolder();
            holder.lay = (LinearLayout) convertView.findViewById(R.id.lay);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.tvSqrAnjian = (TextView) convertView.findViewById(R.id.tv_sqr_anjian);
            holder.llCaseBzxrItem = (LinearLayout) convertView.findViewById(R.id.ll_case_bzxr_item);
            holder.new_msg_notice = convertView.findViewById(R.id.new_msg_notice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView tvSqrAnjian;
        LinearLayout llCaseBzxrItem;
        LinearLayout lay;
        ScrollListView scrollListView;
        View new_msg_notice;

        /**
         * Both branches of each check set their views, so a recycled row keeps none of its
         * previous case's text, party line or dot.
         */
        void update(CaseMainBean bean) {
            name.setText(bean.ah);
            if (bean.bzxrs != null && bean.bzxrs.size() > 0) {
                llCaseBzxrItem.setVisibility(View.VISIBLE);
                // Joins the names by stripping the brackets from List.toString; for example, [A,
                // B] becomes A, B.
                tvSqrAnjian.setText(bean.bzxrs.toString().substring(1, bean.bzxrs.toString().length() - 1));
            } else {
                tvSqrAnjian.setText("");
                llCaseBzxrItem.setVisibility(View.GONE);
            }
            // The dot shows while any of the five flags equals 1; the fragment's onMessageEvent
            // clears them.
            if (bean.isClue == 1 || bean.isMessage == 1 || bean.isCcck == 1 || bean.isSingle == 1 || bean.isReward == 1) {
                new_msg_notice.setVisibility(View.VISIBLE);
            } else {
                new_msg_notice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places the left text at the parent's left edge and the right text at its right edge, in a
     * full-width row with a 7 px top margin. An empty or null right value becomes an empty string
     * before creatTV reads its length.
     */
    private RelativeLayout creatLay(String left, String right) {
        RelativeLayout lay = new RelativeLayout(context);
        RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rel.setMargins(0, 7, 0, 0);
        lay.setLayoutParams(rel);
        TextView left_tv;
        TextView right_tv;
        if (TextUtils.isEmpty(right))
            right = "";
        left_tv = creatTV(left, RelativeLayout.ALIGN_PARENT_LEFT);
        right_tv = creatTV(right, RelativeLayout.ALIGN_PARENT_RIGHT);
        lay.addView(left_tv);
        lay.addView(right_tv);
        return lay;
    }

    private TextView creatTV(String content, int pos) {
        TextView tv = new TextView(context);
        // Text longer than 20 characters is cut to its first 18 plus "...", so a 25-character
        // value shows as 21 characters.
        if (content.length() > 20)
            content = content.substring(0, 18) + "...";
        tv.setText(content);
        tv.setTextSize(14);
        tv.setTextColor(context.getResources().getColor(
                R.color.content_color2));
        RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rel.addRule(pos, RelativeLayout.TRUE);
        rel.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rel.addRule(RelativeLayout.RIGHT_OF, pos);
        tv.setLayoutParams(rel);
        return tv;
    }
}
