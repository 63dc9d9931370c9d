/*
 * Looks up its pager and size label through the hosting Activity, not among its own children.
 * initModule must therefore run after the activity's layout is set. The pager and size setters do
 * nothing while those views are still null.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;

/**
 * 发送文件界面的视图：顶部分类按钮（文件、相册、视频、音乐、其他）、返回、发送和已选大小，
 * 下方按分类翻页。
 */
public class SendFileView extends LinearLayout {
    /**
     * setOnClickListener attaches one listener to all seven ids, skipping any the layout lacks.
     */
    private static final int[] BUTTONS = {R.id.actionbar_file_btn, R.id.actionbar_album_btn, R.id.actionbar_video_btn,
            R.id.actionbar_audio_btn, R.id.actionbar_other_btn, R.id.return_btn, R.id.send_file_btn};
    private ScrollControlViewPager viewPager;
    private TextView sizeDesc;

    public SendFileView(Context context) {
        super(context);
    }

    public SendFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View find(int id) {
        // Casts the context to Activity, so this view works only when inflated directly in an
        // Activity.
        return ((Activity) getContext()).findViewById(id);
    }

    public void initModule() {
        viewPager = (ScrollControlViewPager) find(R.id.viewpager);
        sizeDesc = (TextView) find(R.id.size_desc);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        for (int id : BUTTONS) {
            View v = find(id);
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public void setScroll(boolean scroll) {
        if (viewPager != null) {
            viewPager.setScroll(scroll);
        }
    }

    public void setCurrentItem(int index) {
        // Ignored when no adapter is set or the index is past the last page.
        if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    /** 已选文件的数量和总大小。 */
    public void setSelectedSize(int count, long bytes) {
        if (sizeDesc != null) {
            // Shows whole kilobytes rounded down, e.g. 2 files of 1500 and 600 bytes give 2100 /
            // 1024 = 2K.
            sizeDesc.setText("已选" + count + "个，共" + (bytes / 1024) + "K");
        }
    }
}
