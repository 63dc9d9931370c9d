/*
 * A ListView for chat messages that stays scrolled to the newest row, with a helper to jump to the
 * last item.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 聊天消息列表：新消息加入后停在最底部。
 */
public class DropDownListView extends ListView {
    /**
     * This constructor sets neither transcript mode nor bottom stacking. Only the XML-attribute
     * constructor does.
     */
    public DropDownListView(Context context) {
        super(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setStackFromBottom(true);
    }

    /** 滚到最后一条。 */
    public void scrollToBottom() {
        // Does nothing when there is no adapter or it is empty. Otherwise it selects index count -
        // 1.
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setSelection(getAdapter().getCount() - 1);
        }
    }
}
