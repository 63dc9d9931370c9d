// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical container around
// a scrolling view. Pulling down at the top (Mode PULL_FROM_START / BOTH) or up at the end
// (PULL_FROM_END / BOTH) past a threshold shows the loading row and calls OnRefreshListener2;
// onRefreshComplete() hides it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 头部 / 底部的加载行：状态文字 + 上次更新时间。 */
    static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        final TextView text;
        final TextView label;

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            text = new TextView(context);
            text.setTextColor(Color.DKGRAY);
            label = new TextView(context);
            label.setTextColor(Color.GRAY);
            label.setVisibility(GONE);
            addView(text);
            addView(label);
            setVisibility(GONE);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence lastUpdated) {
            label.setText(lastUpdated);
            label.setVisibility(lastUpdated == null || lastUpdated.length() == 0 ? GONE : VISIBLE);
        }
    }

    protected final T mRefreshableView;
    protected final FrameLayout mRefreshableViewWrapper;
    protected final LoadingLayout mHeaderLayout;
    protected final LoadingLayout mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode;
    private boolean mRefreshing;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private final int mTouchSlop;
    private final int mThreshold;
    private float mInitialX, mInitialY;
    private boolean mIsBeingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull threshold here is a fixed 48dp of raw finger travel; the library divides the
        // pull by a friction factor and compares it with the loading row's size.
        mThreshold = (int) (48 * getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context);
        mFooterLayout = new LoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mRefreshableViewWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** 底部加载行显示出来后，让它滚入可见区。 */
    protected void showFooter() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /**
     * The flag is dropped and this stub never refreshes from over-scroll, while the library's
     * setter turns that behaviour on or off.
     */
    public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * The rows vanish at once here, where the library scrolls them back with an animation.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mCurrentMode = null;
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    private void startRefreshing(Mode mode) {
        mRefreshing = true;
        mCurrentMode = mode;
        showLoading(mode, "正在加载...");
        if (mOnRefreshListener2 != null) {
            if (mode == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void showLoading(Mode mode, String text) {
        LoadingLayout l = mode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        l.text.setText(text);
        if (l.getVisibility() != VISIBLE) {
            // Loading rows only switch between GONE and VISIBLE, so nothing follows the finger,
            // unlike the library, which scrolls the whole view as it is pulled.
            l.setVisibility(VISIBLE);
            if (l == mFooterLayout) {
                showFooter();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, every touch is passed on, so the inner view keeps scrolling; by
        // default the library eats move events while refreshing.
        if (!mMode.permitsPullToRefresh() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mInitialX)) {
                    if (dy > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                        mIsBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_START;
                    } else if (dy < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                        mIsBeingDragged = true;
                        mCurrentMode = Mode.PULL_FROM_END;
                    }
                }
                break;
            default:
                mIsBeingDragged = false;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mMode.permitsPullToRefresh() || mRefreshing) {
            return false;
        }
        float dy = Math.abs(ev.getY() - mInitialY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    onInterceptTouchEvent(ev);
                }
                if (mIsBeingDragged) {
                    boolean start = mCurrentMode == Mode.PULL_FROM_START;
                    showLoading(mCurrentMode, dy > mThreshold ? "松开刷新" : (start ? "下拉刷新" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (dy > mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing(mCurrentMode);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
