// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic text header. The
// stand-in layout draws a spinner, so the header hands its colours to it.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private int primaryColor;
    private int accentColor;

    public ClassicsHeader(Context context) {
        super(context);
        setText("下拉可以刷新");
    }

    public ClassicsHeader setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        return this;
    }

    public ClassicsHeader setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        setTextColor(accentColor);
        return this;
    }

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public int getAccentColor() {
        return accentColor;
    }
}
