/*
 * Collapses the text to two lines with a trailing ellipsis and switches between that and the full
 * text on each tap, keeping the current state in one flag that isExpanded reads.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的文字：默认最多显示 2 行，点击在全文和 2 行之间切换。
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        // This is the view's only click listener, so a later setOnClickListener call from outside
        // replaces it and tapping no longer toggles.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }
}
