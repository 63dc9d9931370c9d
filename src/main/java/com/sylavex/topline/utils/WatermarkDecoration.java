/*
 * Draws rotated, translucent copies of one text over a RecyclerView, after its items, in a grid of
 * columnNum columns. The owner must forward each onScrolled dy to setScrollY so the grid moves
 * with the list. Text, columns, color and size are fixed when Builder creates the decoration; only
 * the accumulated scroll changes afterwards.
 */
package com.sylavex.topline.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表水印：在列表上方按 columnNum 列铺满倾斜的文字（如用户名），随列表滚动移动。
 */
public class WatermarkDecoration extends RecyclerView.ItemDecoration {

    private final String text;
    private final int columnNum;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scrollY;

    private WatermarkDecoration(Builder b) {
        text = b.text == null ? "" : b.text;
        // A column count below 1 is raised to 1 so the cell width stays finite.
        columnNum = Math.max(1, b.columnNum);
        paint.setColor(b.textColor);
        // Setting alpha after the color replaces any alpha in textColor with 60 out of 255.
        paint.setAlpha(60);
        paint.setTextSize(b.textSize);
    }

    /**
     * 列表滚动了 dy 像素（onScrolled 的 dy）。
     */
    public void setScrollY(int dy) {
        // Deltas are summed, so scrollY follows the list's total scroll for as long as every dy is
        // forwarded.
        scrollY += dy;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width == 0 || text.isEmpty()) {
            return;
        }
        // Example: a width of 1080 with 2 columns gives cells 540 px wide and rows 324 px apart,
        // and each text starts a quarter cell, 135 px, from its cell's left edge.
        float cell = width / (float) columnNum;
        float rowHeight = cell * 0.6f;
        // The pattern repeats every row, so only the remainder matters; e.g. scrollY 700 with rows
        // of 324 moves the grid up by 52 px.
        float offset = rowHeight == 0 ? 0 : scrollY % rowHeight;
        // Starting above the top and running one row past the bottom keeps both edges covered
        // while the grid shifts.
        for (float y = -offset; y < height + rowHeight; y += rowHeight) {
            for (int col = 0; col < columnNum; col++) {
                float x = col * cell + cell / 4;
                // Saving and restoring around each rotation keeps rotations from adding up across
                // texts.
                c.save();
                c.rotate(-30, x, y);
                c.drawText(text, x, y, paint);
                c.restore();
            }
        }
    }

    public static class Builder {
        private final String text;
        private int columnNum = 2;
        private int textColor = Color.GRAY;
        private int textSize = 40;

        public Builder(String text) {
            this.text = text;
        }

        public Builder setColumnNum(int columnNum) {
            this.columnNum = columnNum;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public WatermarkDecoration builder() {
            return new WatermarkDecoration(this);
        }
    }
}
