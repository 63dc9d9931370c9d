/*
 * Draws a stroked circle centred in the view, with an optional line of text laid over it. Both
 * constructors with fewer arguments chain into the three-argument one, which stores the context
 * and then builds the ring and text paints. The setters change a paint or the text and then call
 * postInvalidate, so the next onDraw uses the new values. onMeasure resolves width and height
 * through one helper, and onDraw reads the width and height fields that onMeasure sets.
 */
package com.sylavex.topline.view.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class CircleView extends View {
    //圆环的宽度
    int outCircleWidth = 10;//圆环的宽度
    /**
     * Holds an sp value until setTextSize replaces it with the pixel result of sp2Px.
     */
    float textSize = 14;

    String text;
    int width;
    Paint mPaint;
    Paint mTextPaint;
    int height = 0;
    Context mContext;


    private void initData() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(sp2Px(mContext, textSize));
        mPaint.setStrokeWidth(outCircleWidth);
        mPaint.setColor(Color.GREEN);
    }

    /**
     * Example: 14 sp on a display with scaledDensity 2.0 gives 28 px.
     */
    public static float sp2Px(Context context, float spValue) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return spValue * dm.scaledDensity;
    }

    public void setTextSize(int textSize) {
        this.textSize = sp2Px(mContext, textSize);
        mTextPaint.setTextSize(this.textSize);
        postInvalidate();
    }

    public void setCircleColor(int color) {
        mPaint.setColor(color);
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    public void setCircleWidth(int outCircleWidth) {
        this.outCircleWidth = outCircleWidth;
        mPaint.setStrokeWidth(this.outCircleWidth);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureWidth(widthMeasureSpec);
        // Height uses the width helper too, so it follows the same rules and the same 500 px
        // fallback.
        height = measureWidth(heightMeasureSpec);
        Log.d("CircleView","width:"+width);
        setMeasuredDimension(width, height);


    }

    /**
     * AT_MOST and EXACTLY both take the spec size, so wrap_content fills the space offered.
     * UNSPECIFIED keeps the 500 px default.
     */
    int measureWidth(int measureSpec) {
        int measure = 500;
        //获得宽度类型
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                measure = specSize;
                break;
        }
        return measure;
    }


    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context mContext) {
        this(mContext, null);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be set before initData, because sp2Px reads display metrics through it.
        this.mContext = context;
        initData();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 200 and stroke 10 give radius 90; the stroke is centred on that radius,
        // so the ring covers 85 to 95.
        int radius = (width / 2) - outCircleWidth;
        canvas.drawCircle(width / 2, height / 2, radius, mPaint);
        // With no text set, only the ring is drawn.
        if (text == null) {
            return;
        }
        // Example: width 200, text 40 px wide and stroke 10 give x = 85.
        float x = (width - mTextPaint.measureText(text)+outCircleWidth)/2;
        float textHeight = mTextPaint.getFontMetrics().descent-mTextPaint.getFontMetrics().ascent;
        // The baseline sits half a text height above the vertical centre, shifted down by half the
        // stroke width.
        float y = (height-textHeight/2+outCircleWidth)/2;
        canvas.drawText(text,x,y,mTextPaint);

        Log.e("errorLog","-------------------------->width:"+width+",height:"+height+",x:"+x+",y:"+y);
    }
}
