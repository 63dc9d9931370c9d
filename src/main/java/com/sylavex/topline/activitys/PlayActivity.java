/*
 * Plays a single video chosen by intent extras in a SampleVideo player. The title is built from
 * the video title and an optional person line. onCreate reads the transition flag, then init
 * configures the player, the fullscreen and back buttons and an OrientationUtils that rotates the
 * screen. Finally, initTransition decides when playback starts: with a shared-element entry
 * transition on API 21 or later it waits for that transition to end, otherwise it starts at once.
 * Back first leaves landscape fullscreen, then releases all players and closes the screen.
 */
package com.sylavex.topline.activitys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.listener.OnTransitionListener;
import com.sylavex.topline.model.SwitchVideoModel;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.video.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends AppCompatActivity {

    /**
     * Boolean extra key; when true on API 21 or later, the screen takes the shared-element entry
     * path and also uses the system back handling when closing.
     */
    public static final String TRANSITION = "TRANSITION";
    /**
     * Transition name given to the player view; a calling screen must tag its shared view with the
     * same name for the animation to match.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;
    private String videoTitle;
    private String person;
    /**
     * Display title assembled in init from the title and person extras; it is created in onCreate
     * before init appends to it.
     */
    private StringBuffer title;

    OrientationUtils orientationUtils;

    private boolean isTransition;

    private Transition transition;
    private String source1;

    public String getSource1() {
        return source1;
    }

    public void setSource1(String source1) {
        this.source1 = source1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        // Read before init, because initTransition and onBackPressed both branch on it.
        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        title=new StringBuffer();
        init();
    }



    private void init() {
        // Default source, used when the intent carries no videoPath extra.
        source1 = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
        Intent intent = getIntent();
        if (intent.hasExtra("videoPath")) {
            source1 = intent.getStringExtra("videoPath");
        }
        if (intent.hasExtra("videoTitle")) {
            videoTitle = intent.getStringExtra("videoTitle");
            title.append(videoTitle);
        }
        if(intent.hasExtra("person")){
            person =intent.getStringExtra("person");
            // Joins the two parts with a newline only when a title is already present: title "A"
            // and person "B" give "A\nB", while person "B" alone gives "B".
            if(!TextUtils.isEmpty(title)){
                title.append("\n"+person);
            }else{
                title.append(person);
            }
        }
        PLog.i("player", "source1....." + source1);
        // An empty or null path shows a toast and stops here. The player is then neither set up
        // nor started, and orientationUtils stays null, which is why onBackPressed and onDestroy
        // check it for null.
        if(TextUtils.isEmpty(source1)){
            AvToast.makeText(this, "文件不存在");
            return;
        }
        // The player takes a list of sources; here it holds one entry under a single label.
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("普通", source1);
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(switchVideoModel);
        videoPlayer.setUp(list, true, title.toString());
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //显示返回按键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Built after setUp so it works on the configured player; the fullscreen button below and
        // onBackPressed both go through it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTransition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape, clicking the fullscreen button runs resolveByClick to rotate back, and
            // the back press is consumed without closing the screen.
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        // Releases every player held by the manager, not only this one, before the screen closes.
        GSYVideoManager.releaseAllVideos();
        // On the transition path the system back handling runs and closes the screen; otherwise
        // the activity finishes after a 500 ms delay posted through a Handler on the calling
        // thread.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);//延时500关闭
        }
    }

    /**
     * The transition is postponed while the player gets its shared-element name and end listener,
     * then resumed. Playback then starts from onTransitionEnd, or here when the window has no
     * shared-element enter transition.
     */
    private void initTransition() {
        // postponeEnterTransition and the shared-element calls need API 21, hence the same version
        // guard as in onBackPressed.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            // Without a shared-element enter transition no end callback will come, so playback
            // starts right away here.
            if (!addTransitionListener()) videoPlayer.startPlayLogic();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }


    @TargetApi(21)
    private boolean addTransitionListener() {
        // Also kept in the transition field; it is null when the window defines no shared-element
        // enter transition.
        Transition transition = getWindow().getSharedElementEnterTransition();
        this.transition = transition;
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    // The listener removes itself after the first end, so playback is started only
                    // once by this path.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }


    /**
     * Starts the player screen without the TRANSITION extra, so playback begins immediately
     * instead of waiting for an animation.
     */
    public static void intentTo(Context context, String videoPath, String videoTitle) {
        context.startActivity(newIntent(context, videoPath, videoTitle));
    }

    /**
     * Only videoPath and videoTitle are set; these keys must match the ones read in init.
     */
    public static Intent newIntent(Context context, String videoPath, String videoTitle) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTitle", videoTitle);
        return intent;
    }

}
