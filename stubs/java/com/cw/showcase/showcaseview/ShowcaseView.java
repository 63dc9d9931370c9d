// Stand-in for ShowcaseView (com.cw.showcase.showcaseview): a dimmed overlay over the whole activity
// window showing guide images. addImage(res, x, y, scale, dismissOnClick) centres an image at x/10 of
// the width and y/10 of the height, scale 1 making it half the screen wide. show() adds the overlay and
// calls onDisplay; removeFromWindow() (also on touch when setDismissOnTouch(true), or on tapping an
// image added with dismissOnClick) takes it off and calls onDismiss once.
package com.cw.showcase.showcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseView extends FrameLayout {

    public interface ShowcaseListener {
        void onDisplay(ShowcaseView showcaseView);

        void onDismiss(ShowcaseView showcaseView);
    }

    private final Activity activity;
    private final List<float[]> placements = new ArrayList<>();
    private boolean dismissOnTouch;
    private ShowcaseListener listener;

    ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.parseColor("#88000000"));
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onDisplay(this);
        }
    }

    public void removeFromWindow() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onDismiss(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            removeFromWindow();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] p = placements.get(i);
            int cw = (int) (w / 2f * p[2]);
            Drawable d = ((ImageView) child).getDrawable();
            int ch = d != null && d.getIntrinsicWidth() > 0 ? cw * d.getIntrinsicHeight() / d.getIntrinsicWidth() : cw;
            int cx = (int) (w * p[0] / 10f);
            int cy = (int) (h * p[1] / 10f);
            child.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
            child.layout(cx - cw / 2, cy - ch / 2, cx - cw / 2 + cw, cy - ch / 2 + ch);
        }
    }

    public static class Builder {
        private final ShowcaseView view;

        public Builder(Activity activity) {
            view = new ShowcaseView(activity);
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder addImage(int resId, float x, float y, float scale, boolean dismissOnClick) {
            ImageView image = new ImageView(view.getContext());
            image.setImageResource(resId);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (dismissOnClick) {
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.removeFromWindow();
                    }
                });
            }
            view.placements.add(new float[]{x, y, scale});
            view.addView(image);
            return this;
        }

        public Builder addShowcaseListener(ShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public ShowcaseView build() {
            return view;
        }
    }
}
