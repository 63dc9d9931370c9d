/*
 * Row adapter for the clue list: getView inflates a row once, caches its views in a ViewHolder
 * stored as the view tag, and rebinds the holder for each position. Binding fills case number,
 * status, optional applicant, time and content. It shows a horizontal strip of clue images when
 * any attachment has a path, and wires the row's button to open SaveCluesActivity for result with
 * the clue and the type map.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.adapters.HorizontalClueContentListViewChainAdapter;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.topline.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherPerformCluesAdapter extends AbsBaseAdapter<PerformCluesBean> {
    /**
     * Same map instance the activity fills with clue-type value to label; it is forwarded
     * unchanged to the save screen.
     */
    HashMap<String, String> cluesStatusMap;
    int casePosition;
    private BaseActivity context;
    /**
     * Overwritten by every row that has images; each row's list view keeps its own adapter, so
     * this field holds only the most recent one.
     */
    private HorizontalClueContentListViewChainAdapter mAdapter;

    public OtherPerformCluesAdapter(OtherPerformCluesActivity context, int currentPage, HashMap<String, String> map) {
        super(context, currentPage);
        this.context = context;
        cluesStatusMap = map;
    }

    @Override
    public void open(int position) {
        PerformCluesBean bean = getItem(position);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the views are looked up once
        // and kept in the holder.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.other_perform_clues_item, null);
            holder.performcluejbs = (TextView) convertView.findViewById(R.id.tv_performcluejbs);

            holder.performcluestyle = (TextView) convertView.findViewById(R.id.tv_performcluestyle);
            holder.performclueapplicanttag = (TextView) convertView.findViewById(R.id.tv_performclueapplicanttag);
            holder.performcluetime = (TextView) convertView.findViewById(R.id.tv_performcluetime);
            holder.performcluecontent = (TextView) convertView.findViewById(R.id.tv_performcluecontent);
            holder.listView = (HorizontalListView) convertView.findViewById(R.id.hv_performcluesimg_list);
            holder.performclues_reback = (TextView) convertView.findViewById(R.id.tv_performclues_reback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position), position);
        return convertView;
    }

    public class ViewHolder {
        TextView performcluejbs;
        TextView performcluetime;
        TextView performcluecontent;
        TextView performclueapplicanttag;
        TextView performcluestyle;//状态
        HorizontalListView listView;
        TextView performclues_reback;

        void update(final PerformCluesBean tempHolder, final int position) {
            performcluejbs.setText(tempHolder.vcaseno);
            performcluestyle.setText("状态:" + tempHolder.cluestatename);
            // Hidden with GONE when the name is null or empty, and set visible again otherwise
            // because a recycled row may have hidden it.
            if (!TextUtils.isEmpty(tempHolder.ccreatorname)) {
                performclueapplicanttag.setText("申请人:" + tempHolder.ccreatorname);
                performclueapplicanttag.setVisibility(View.VISIBLE);
            } else {
                performclueapplicanttag.setVisibility(View.GONE);
            }

            performcluetime.setText("提交时间:" + tempHolder.ccreatetime);
            if (!TextUtils.isEmpty(tempHolder.clueDetails))
                performcluecontent.setText("线索内容:" + tempHolder.clueDetails);
            else
                performcluecontent.setText("线索内容: 无");
            // Only attachments with a non-empty vpath count. Example: three bodies where one vpath
            // is empty give two paths, the strip is shown, and its adapter gets all three bodies
            // plus the two paths.
            List<String> list = new ArrayList<>();
            if (tempHolder.exClueBodyList != null && tempHolder.exClueBodyList.size() > 0) {
                for (int i = 0; i < tempHolder.exClueBodyList.size(); i++) {
                    if (!TextUtils.isEmpty(tempHolder.exClueBodyList.get(i).vpath)) {
                        list.add(tempHolder.exClueBodyList.get(i).vpath);
                    }
                }
                if (list.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    mAdapter = new HorizontalClueContentListViewChainAdapter(context, tempHolder.exClueBodyList, list);
                    mAdapter.isloact = false;
                    listView.setAdapter(mAdapter);
                } else {
                    listView.setVisibility(View.GONE);
                }

            } else {
                listView.setVisibility(View.GONE);
            }


            // A new listener on each bind makes a recycled row open the clue now at its position.
            performclues_reback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mActivity, SaveCluesActivity.class);
                    PerformCluesBean performCluesBean = getItem(position);
                    intent.putExtra("clues", performCluesBean);
                    intent.putExtra("map", cluesStatusMap);
                    intent.putExtra("clues", performCluesBean);
                    intent.putExtra("map", cluesStatusMap);
                    intent.putExtra("position", casePosition);
                    // Setting the bean's class loader lets the receiving side unpack the clue
                    // object from the extras.
                    intent.setExtrasClassLoader(performCluesBean.getClass().getClassLoader());
                    // Request code 1; when the result comes back to OtherPerformCluesActivity with
                    // RESULT_OK, it reloads types and the list.
                    mActivity.startActivityForResult(intent,1);

                }
            });
        }
    }
}
