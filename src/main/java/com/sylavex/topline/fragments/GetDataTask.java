/*
 * Background task that waits one second and then, on the main thread, ends the pull-to-refresh
 * state of the list passed to its constructor.
 */
package com.sylavex.topline.fragments;

import android.os.AsyncTask;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GetDataTask extends AsyncTask<Void, Void, String> {
    PullToRefreshListView pullToRefreshListView;

    public GetDataTask(PullToRefreshListView listview) {
        this.pullToRefreshListView = listview;
    }

    // 后台处理部分
    @Override
    protected String doInBackground(Void... params) {
        // 睡眠1秒 来模拟耗时操作
        try {
            // If the thread is interrupted the wait ends early and the task still finishes
            // normally.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        // The string is handed to onPostExecute, which only ends the refresh.
        return "Added after refresh...I add";
    }

    // 这里在主线程里执行
    @Override
    protected void onPostExecute(String result) {
        // 结束下拉刷新状态
        pullToRefreshListView.onRefreshComplete();
        super.onPostExecute(result);
    }
}
