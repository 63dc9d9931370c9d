/*
 * Lets the user choose a font-size step on a six-tick slider that starts at the saved
 * "currentIndex" (default 1). The top bar's right text opens a centred confirm popup over a dimmed
 * background. On save with a changed index, refresh stores the index, posts message code 99 over
 * RxBus to the MainActivity and DocumentsMakeActivity tags, and finishes after 2 s. An unchanged
 * index finishes at once. Either way, the app's launch intent is started 100 ms after the save
 * click.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.reception.DocumentsMakeActivity;
import com.sylavex.topline.utils.DisplayUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.MessageSocket;
import com.sylavex.topline.utils.RxBus;
import com.sylavex.topline.view.TopViewRightTextLayout;

import fontsliderbar.FontSliderBar;

public class TextSizeShowActivity extends BaseActivity {

    /**
     * textSizef is derived from the saved index as 0.95 + 0.1 × index, so index 1 gives 1.05.
     */
    private float textsize1,textsize2,textsize3,textSizef,textSize4,textSize5;
    @BindView(R.id.fontSliderBar)
    FontSliderBar fontSliderBar;
    /**
     * The index read from preferences at start. On save it is compared with the slider to tell
     * whether anything changed.
     */
    private int currentIndex;
    @BindView(R.id. topView)
    TopViewRightTextLayout topView;
    /**
     * Stops refresh from running more than once. Nothing in the shown code sets it back to true.
     */
    private boolean isClickable = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textshow);
        ButterKnife.bind(this);
        topView.setRightText("确定");
        initData();
        topView.setFinishActivity(this);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initpopushow();

            }
        });
    }

    private void initpopushow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_dsr_s, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Refresh only runs when the slider moved away from the saved index.
                if (fontSliderBar.getCurrentIndex()!=currentIndex){
                    if (isClickable) {
                        isClickable = false;
                        refresh();
                    }
                }else{
                    finish();
                }
                // Scheduled on both branches. The launch intent for this package with
                // FLAG_ACTIVITY_CLEAR_TOP brings the launch activity forward and clears activities
                // above an existing instance of it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        android.content.Intent LaunchIntent = getPackageManager()
                                .getLaunchIntentForPackage(getApplication().getPackageName());
                        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(LaunchIntent);
                    }
                }, 100);
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 40% alpha while the popup shows. The dismiss listener restores full
        // alpha whether the user saves, cancels or taps outside.
        LawUtils.backgroundAlpha(TextSizeShowActivity.this,0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(TextSizeShowActivity.this,1.0f);
            }
        });

    }

    private void initData() {
        currentIndex = ContextApplicationLike.getMyInstance().getPreferencesHelper().getValueInt("currentIndex", 1);
        textSizef=0.95f+0.1f*currentIndex;

        // Six ticks, with the thumb placed at the saved index and no animation when moving.
        fontSliderBar.setTickCount(6)
                .setTickHeight(DisplayUtils.convertDip2Px(this, 15))
                .setBarColor(Color.GRAY)
                .setTextColor(Color.BLACK)
                .setTextPadding(DisplayUtils.convertDip2Px(this, 10))
                .setTextSize(DisplayUtils.convertDip2Px(this, 14))
                .setThumbRadius(DisplayUtils.convertDip2Px(this, 10))
                .setThumbColorNormal(Color.GRAY)
                .setThumbColorPressed(Color.GRAY)
                .setOnSliderBarChangeListener(new FontSliderBar.OnSliderBarChangeListener() {

                    @Override
                    public void onIndexChanged(FontSliderBar seekBar, int index) {

                        // Indices above 5 are ignored. Otherwise the size is 0.95 + 0.1 × (index −
                        // 1), so index 3 gives 1.15 and index 0 gives 0.85.
                        if (index>5){
                            return;
                        }
                        setTextSize((0.95f+0.1f*(index-1)));
                    }
                })
                .setThumbIndex(currentIndex)
                .withAnimation(false)
                .applay();
    }

    private void setTextSize(float size) {
    }
    private void refresh(){
        // The index is written before the messages go out, so any receiver that reads the
        // preference sees the new value.
        ContextApplicationLike.getMyInstance().getPreferencesHelper().setValue("currentIndex", fontSliderBar.getCurrentIndex());
        // Messages are addressed by the receiving activity's simple class name, with 99 as the
        // code and no payload.
        RxBus.getInstance().post(MainActivity.class.getSimpleName(),new MessageSocket(99,null,null,null));
        RxBus.getInstance().post(MainActivity.class.getSimpleName(),new MessageSocket(99,null,null,null));
        RxBus.getInstance().post(DocumentsMakeActivity.class.getSimpleName(),new MessageSocket(99,null,null,null));
        // Finishes 2000 ms after the messages are posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }
}
