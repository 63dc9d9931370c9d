/*
 * Frame that shows a camera preview view inside a circle, with a red ring drawn on top. The caller
 * first sets the preview, then calls startView, which adds it as a centered square sized to the
 * smaller side. dispatchDraw clips all children to the inscribed circle and then strokes the
 * border, and release removes the preview again.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 人脸认证的圆形取景框：把相机预览放在中间，只显示圆形区域，外圈画一道边框。
 */
public class CircleCameraLayout extends FrameLayout {

    private final Path clip = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View cameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(6);
        border.setColor(Color.parseColor("#C62828"));
    }

    /** 设置相机预览 view，调用 startView 后才加入布局 */
    public void setCameraPreview(View preview) {
        this.cameraPreview = preview;
    }

    /** 把预览以正方形居中加入取景框 */
    public void startView() {
        if (cameraPreview == null) {
            return;
        }
        // Adding is skipped when the preview is already a child, so repeated startView calls only
        // redraw.
        if (cameraPreview.getParent() != this) {
            int size = Math.min(getWidth(), getHeight());
            // Before the first layout, width and height are 0, so the preview fills the frame
            // instead of becoming a zero-sized square.
            LayoutParams lp = size > 0 ? new LayoutParams(size, size, Gravity.CENTER)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            addView(cameraPreview, lp);
        }
        invalidate();
    }

    /** 界面销毁时移除预览 */
    public void release() {
        removeAllViews();
        cameraPreview = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
        // The ring is drawn after restore so the clip does not cut it; the radius r - 3 keeps the
        // 6-pixel stroke, which is centered on the path, inside the clip circle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 3, border);
    }
}
