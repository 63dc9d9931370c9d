// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): built on androidx
// SwipeRefreshLayout, so pulling its single child down shows the spinner and calls the
// OnRefreshListener; finishRefresh() hides it again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // SwipeRefreshLayout 自带同名的 OnRefreshListener，这里写全名
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    /**
     * The header view is never added to the layout; only its non-zero colours tint the spinner.
     * SmartRefreshLayout places and shows the header itself.
     */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (header.getPrimaryColor() != 0) {
            setProgressBackgroundColorSchemeColor(header.getPrimaryColor());
        }
        if (header.getAccentColor() != 0) {
            setColorSchemeColors(header.getAccentColor());
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return this;
    }
}
