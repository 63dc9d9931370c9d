/*
 * Extends ViewPager with a switch that, when off, makes the pager ignore touch entirely, so only
 * setCurrentItem can change pages.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭左右滑动的 ViewPager（setScroll(false) 后只能用代码翻页）。
 */
public class ScrollControlViewPager extends ViewPager {
    private boolean scroll = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scroll false, the short-circuit skips super, so the pager neither intercepts nor
        // consumes touches and swipes are never handled.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
