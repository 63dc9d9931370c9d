/*
 * Drops clicks so that a subclass's onMulticlick runs at most once per 1000 ms, with the
 * last-click time shared by every instance.
 */
package com.sylavex.topline.utils;

import android.view.View;

/**
 * 防止在一定的事件段内，快速点击多次
 */
public abstract class OnMultiClickListener implements
        android.view.View.OnClickListener {
    //上次点击的时间
    private static long lastclickTime;

    //在Onclick实现防抖，在OnMulticlick实现逻辑
    @Override
    public void onClick(View view) {
        //获取当前时间
        long curclickTime = System.currentTimeMillis();
        //判断前后两次点击的时间差是不是不小于一定的时间间隔
        if ((curclickTime - lastclickTime) >= 1000) {
            // Only accepted clicks move the timestamp: a click at 5000 ms fires, one at 5600 is
            // dropped, and one at 6000 fires because the gap is exactly 1000.
            lastclickTime = curclickTime;
            onMulticlick(view);
        }
    }

    //处理具体的点击逻辑
    public abstract void onMulticlick(View view);
}
