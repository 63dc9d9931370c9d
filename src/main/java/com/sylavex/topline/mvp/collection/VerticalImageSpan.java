/*
 * An ImageSpan whose drawing centers the drawable vertically on the line's text.
 */
package com.sylavex.topline.mvp.collection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan{

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Bitmap b) {
        super(b);
    }

    //重写draw方法
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This is the midpoint of ascent and descent minus half of bounds.bottom. With y 40,
        // ascent -30, descent 8 and bounds bottom 20, the midpoint is 29 and transY is 19.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom/2; //计算y方向的位移
        canvas.save();
        canvas.translate(x, transY);  //绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }

}
