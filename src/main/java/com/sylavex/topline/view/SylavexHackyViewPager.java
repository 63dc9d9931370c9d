/*
 * ViewPager that turns an IllegalArgumentException during touch interception into a plain decision
 * not to intercept.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放可缩放图片的 ViewPager：多指缩放时 ViewPager 拦截触摸可能抛 IllegalArgumentException，
 * 这里吞掉该异常并当作不拦截。
 */
public class SylavexHackyViewPager extends ViewPager {

    public SylavexHackyViewPager(Context context) {
        super(context);
    }

    public SylavexHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child, such as a zoomable image, instead of
            // letting the exception escape touch dispatch.
            return false;
        }
    }
}
