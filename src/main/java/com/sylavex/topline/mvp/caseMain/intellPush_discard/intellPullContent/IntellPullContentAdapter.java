/*
 * Shows push content items in the platform's two-line list row, numbering titles from one; it
 * reads the caller's list directly, so appended items appear after notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 推送内容列表：每行显示标题和内容。列表由界面持有，追加后调用 notifyDataSetChanged。
 */
public class IntellPullContentAdapter extends BaseAdapter {

    private final Context context;
    private final List<IntellPullContentBean> mList;

    public IntellPullContentAdapter(Context context, List<IntellPullContentBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the constructor stores whatever it is given.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is passed; both texts are set on every bind
        // so a reused row shows the new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        IntellPullContentBean bean = mList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((position + 1) + ". " + (bean.title == null ? "" : bean.title));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.content == null ? "" : bean.content);
        return convertView;
    }
}
