// Stand-in for FontSliderBar (package fontsliderbar): a slider with tickCount ticks on a bar and a
// round thumb; touching or dragging moves the thumb to the nearest tick and, when the index changes,
// calls OnSliderBarChangeListener.onIndexChanged. "小" and "大" are drawn over the end ticks.
package fontsliderbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FontSliderBar extends View {

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar rangeBar, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int tickCount = 5;
    private float tickHeight = 15 * density;
    private int barColor = Color.GRAY;
    private int textColor = Color.BLACK;
    private float textPadding = 10 * density;
    private float textSize = 14 * density;
    private float thumbRadius = 10 * density;
    private int thumbColorNormal = Color.GRAY;
    private int thumbColorPressed = Color.DKGRAY;
    private int currentIndex;
    private boolean pressed;
    private OnSliderBarChangeListener listener;

    public FontSliderBar(Context context) {
        this(context, null);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontSliderBar setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        return this;
    }

    public FontSliderBar setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontSliderBar setTextPadding(float textPadding) {
        this.textPadding = textPadding;
        return this;
    }

    public FontSliderBar setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontSliderBar setThumbRadius(float thumbRadius) {
        this.thumbRadius = thumbRadius;
        return this;
    }

    public FontSliderBar setThumbColorNormal(int color) {
        this.thumbColorNormal = color;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int color) {
        this.thumbColorPressed = color;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** 只移动滑块，不回调。 */
    public FontSliderBar setThumbIndex(int index) {
        this.currentIndex = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
        return this;
    }

    public FontSliderBar withAnimation(boolean animation) {
        // The flag is ignored: the thumb always jumps straight to its tick with no animation,
        // unlike the library, which animates the move when this is true.
        return this;
    }

    /** 设置生效：重新测量并重绘。 */
    public void applay() {
        setThumbIndex(currentIndex);
        requestLayout();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (getPaddingTop() + getPaddingBottom() + textSize + textPadding
                + Math.max(2 * thumbRadius, tickHeight) + 2 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float tickX(int i) {
        float width = getWidth() - getPaddingRight() - thumbRadius - left();
        return left() + width * i / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barY = getPaddingTop() + textSize + textPadding + Math.max(thumbRadius, tickHeight / 2);
        paint.setColor(barColor);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(tickX(0), barY, tickX(tickCount - 1), barY, paint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(tickX(i), barY - tickHeight / 2, tickX(i), barY + tickHeight / 2, paint);
        }
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = getPaddingTop() + textSize;
        canvas.drawText("小", tickX(0), textY, paint);
        canvas.drawText("大", tickX(tickCount - 1), textY, paint);
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(tickX(currentIndex), barY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int nearest = 0;
        for (int i = 1; i < tickCount; i++) {
            if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest))) {
                nearest = i;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                moveTo(nearest);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                moveTo(nearest);
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(int index) {
        boolean changed = index != currentIndex;
        currentIndex = index;
        invalidate();
        if (changed && listener != null) {
            listener.onIndexChanged(this, index);
        }
    }
}
