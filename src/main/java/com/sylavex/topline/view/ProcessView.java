/*
 * Vertical layout that rebuilds rows of step labels from two maps keyed by section number. setData
 * sorts the sections and creates one horizontal row per section with equal-width TextViews. It
 * colors each step by its matching flag and wires every label to the single stored listener. The
 * listener is read at click time, so it may be set before or after setData.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 流程图：按阶段（section，从 0 起）纵向排列，每个阶段一行若干步骤。已完成（flag 为 true）的步骤
 * 高亮显示。点击步骤回调 onItemClick(阶段, 步骤下标, 步骤文字)。
 */
public class ProcessView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int section, int item, String itemText);
    }

    private OnItemClickListener listener;

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * texts 与 flags 以同一阶段号对应，同一阶段里两张表按下标一一对应；缺少的 flag 视为未完成。
     */
    public void setData(HashMap<Integer, List<String>> texts, HashMap<Integer, List<Boolean>> flags) {
        removeAllViews();
        int pad = dp(6);
        // Copying into a TreeMap orders rows by ascending section, so keys 2, 0, 1 become rows 0,
        // 1, 2.
        for (Map.Entry<Integer, List<String>> e : new TreeMap<>(texts).entrySet()) {
            final int section = e.getKey();
            // A null step list yields an empty row rather than failing.
            List<String> items = e.getValue() == null ? new ArrayList<String>() : e.getValue();
            List<Boolean> done = flags == null ? null : flags.get(section);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, pad, 0, pad);
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                final String text = items.get(i);
                // A step counts as done only with a TRUE flag at the same index; a shorter or
                // missing flag list leaves the later steps unfinished, and a null entry counts as
                // false.
                boolean finished = done != null && i < done.size() && Boolean.TRUE.equals(done.get(i));
                TextView tv = new TextView(getContext());
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextColor(finished ? Color.WHITE : Color.DKGRAY);
                tv.setBackgroundColor(finished ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFEEEEEE"));
                tv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(section, index, text);
                    }
                });
                // A width of 0 with weight 1 splits the row equally among its steps.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                lp.setMargins(pad / 2, 0, pad / 2, 0);
                row.addView(tv, lp);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
