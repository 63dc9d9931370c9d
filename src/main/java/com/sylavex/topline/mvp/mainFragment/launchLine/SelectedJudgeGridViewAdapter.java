/*
 * Binds chosen judge nodes into grid cells that show their names, and draws one cell, picked by
 * position through selectJudge, as selected.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;
import com.sylavex.topline.mvp.showcourt.bean.Node;

import java.util.List;

/**
 * 已选法官（网格显示姓名）。selectJudge marks one judge as the current filter; it is drawn
 * highlighted. The list is held by reference.
 */
public class SelectedJudgeGridViewAdapter extends LayoutListAdapter<Node> {
    /**
     * -1 means no cell is highlighted; the index is not adjusted when the list changes, so it
     * follows a position, not a judge.
     */
    private int selected = -1;

    public SelectedJudgeGridViewAdapter(Context context, List<Node> list) {
        super(context, list, R.layout.selected_judge_item_command);
    }

    public void selectJudge(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void bindView(View view, Node item, int position) {
        TextView name = (TextView) view.findViewById(R.id.tv_judge_name);
        name.setText(item.getName());
        // Every bind sets all three states, so recycled cells never keep an earlier highlight: the
        // selected cell gets white text on blue, the others dark text on light blue-gray.
        name.setSelected(position == selected);
        name.setTextColor(position == selected ? Color.WHITE : Color.parseColor("#222222"));
        name.setBackgroundColor(position == selected ? Color.parseColor("#1E6FD9") : Color.parseColor("#E8EEF7"));
    }
}
