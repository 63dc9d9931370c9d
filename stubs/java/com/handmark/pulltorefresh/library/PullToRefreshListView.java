// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): PullToRefreshBase around a
// real ListView. As in the library the ListView holds the loading header row (so item positions
// start at 1) and, once an adapter is set, the loading footer row.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context) {
            private boolean footerAdded;

            @Override
            public void setAdapter(ListAdapter adapter) {
                if (!footerAdded) {
                    addFooterView(mFooterLayout, null, false);
                    footerAdded = true;
                }
                super.setAdapter(adapter);
            }
        };
        lv.setId(android.R.id.list);
        lv.addHeaderView(mHeaderLayout, null, false);
        return lv;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /** 空视图放进列表所在的 FrameLayout，列表无数据时显示。 */
    public final void setEmptyView(View newEmptyView) {
        if (newEmptyView != null) {
            newEmptyView.setClickable(true);
            ViewParent parent = newEmptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newEmptyView);
            }
            mRefreshableViewWrapper.addView(newEmptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRefreshableView.setEmptyView(newEmptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (mRefreshableView.getFirstVisiblePosition() <= 1) {
            View first = mRefreshableView.getChildAt(0);
            // Here the first row's top is compared with 0, the list's own edge, while the library
            // compares it with the list's getTop(), its offset in the parent.
            return first != null && first.getTop() >= 0;
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastItemPosition = mRefreshableView.getCount() - 1;
        int lastVisiblePosition = mRefreshableView.getLastVisiblePosition();
        if (lastVisiblePosition >= lastItemPosition - 1) {
            View last = mRefreshableView.getChildAt(lastVisiblePosition - mRefreshableView.getFirstVisiblePosition());
            // Here the last row's bottom is compared with getHeight(), while the library uses the
            // list's getBottom() in its parent.
            return last != null && last.getBottom() <= mRefreshableView.getHeight();
        }
        return false;
    }

    @Override
    protected void showFooter() {
        mRefreshableView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshableView.setSelection(mRefreshableView.getCount() - 1);
            }
        });
    }
}
