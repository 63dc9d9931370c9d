/*
 * Draws equal-width text tabs for a ViewPager inside a horizontal scroller. setViewPager must be
 * called after the pager has an adapter; it adds a page listener and builds one TextView per page
 * through notifyDataSetChanged. The listener updates currentPosition and offset. onDraw uses them
 * to slide the indicator between tabs while swiping, and updateTabStyles uses them to color the
 * selected tab. Each event is then passed on to the delegate. When the adapter's pages change,
 * notifyDataSetChanged must be called again.
 */
package com.sylavex.topline.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个等分的文字标签（标题取 adapter.getPageTitle），
 * 选中标签用 selectColor 且下方画指示线，其它用 normalColor，标签之间画 dividerColor 竖线。
 * 点标签切换页面；页面切换时同步选中状态，并转给 setOnPageChangeListener 设的监听。
 */
public class PagerSlidingTabStrip2 extends HorizontalScrollView {

    /**
     * Sole child of the scroller. It holds one tab per page in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private int normalColor = Color.DKGRAY;
    private int selectColor = Color.RED;
    private int dividerColor = Color.LTGRAY;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page during a swipe,
     * taken from onPageScrolled.
     */
    private float offset;
    private final int indicatorHeight;
    private final int dividerPadding;

    public PagerSlidingTabStrip2(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to the scroller's width, so the weighted
        // tabs share it evenly. setWillNotDraw(false) is needed because a ViewGroup skips onDraw
        // by default, and the indicator and dividers are drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        dividerPadding = dp(12);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setNormalColor(int color) {
        normalColor = color;
        updateTabStyles();
    }

    public void setSelectColor(int color) {
        selectColor = color;
        updateTabStyles();
        // The indicator is painted with selectColor in onDraw, so a redraw is also needed; tab
        // text colors change through updateTabStyles.
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        // Dividers are painted by this view rather than by the tabs, so only a redraw is needed.
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    /**
     * 绑定 ViewPager（须已设置 adapter），按其页标题生成标签。
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Tabs are built from the adapter's count and titles, so the adapter has to exist before
        // tabs can be built.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the left-hand page and the indicator moves toward
                // position+1. Tab colors change only in onPageSelected, not here.
                currentPosition = position;
                offset = positionOffset;
                invalidate();
                if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Offset is reset so the indicator snaps fully onto the selected tab.
                offset = 0;
                updateTabStyles();
                scrollToTab(position);
                if (delegate != null) delegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) delegate.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab from scratch. Each click handler keeps its own final copy of its
        // position.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(8), 0, dp(8), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share; for example, 4 tabs in 400px
            // get 100px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Reads the pager's current page so the right tab is highlighted after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? selectColor : normalColor);
            tab.setSelected(i == currentPosition);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab in the scroller. For example, a tab at left 500 and 100px wide in a
            // 400px view scrolls to 500 - 150 = 350. The result is clamped at 0 for tabs near the
            // start.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // The clamp keeps the lookup in range if currentPosition is beyond the current number of
        // tabs.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Blends the edges toward the next tab. For example, offset 0.25 between tabs with left
        // edges 0 and 100 gives left 25.
        if (offset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = offset * next.getLeft() + (1f - offset) * left;
            right = offset * next.getRight() + (1f - offset) * right;
        }
        paint.setColor(selectColor);
        // The indicator is a filled strip indicatorHeight tall along the bottom edge, spanning the
        // blended left and right.
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1);
        // Draws count-1 dividers, one at the right edge of each tab except the last, inset by
        // dividerPadding at top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
    }
}
