/*
 * Shows a full-screen preview of the media named by the "filepath" intent extra: two special names
 * show bundled images, and paths recognised as audio are played with a MediaPlayer. The player is
 * prepared asynchronously from the local path, falling back to Constants.HTTPIMAGEURL plus the
 * "remoteUrl" extra, and playback starts once preparation completes. Elapsed time comes from a
 * one-second Timer that increments a counter, not from the player position. The play button,
 * key-event broadcasts and onPause/onResume all go through startPlay and stopPlay, which share
 * isPlaying, the timer and the counter. onDestroy cancels the timer, releases the player and
 * unregisters the receiver if it was registered.
 */
package com.sylavex.topline.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudiorecorder.Util;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.ActivityManagerUtil;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.PLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoView;

public class MediaPreviewActivity extends BaseActivity {
    /**
     * Timer period, so each tick adds exactly one to playerSecondsElapsed.
     */
    private static final long ONE_SECOND = 1000L;
    // Minimum interval between two handled media key presses, in milliseconds
    private static final long CLICK_DELAY_TIME = 1500L;

    @BindView(R.id.photoview)
    PhotoView photoView;

    @BindView(R.id.play_audio)
    LinearLayout play_audio;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.playview)
    ImageView playview;


    String filepath;
    String remoteUrl;
    MediaPlayer mPlayer;
    /**
     * Counted up by timer ticks; only stopPlay with a type other than 1 resets it to zero.
     */
    int playerSecondsElapsed;
    boolean isPlaying;
    private Timer timer;
    private final String TAG = "MediaPreviewActivity";
    /**
     * Set in onPause and not cleared in this class, so each onResume after the first pause calls
     * startPlay.
     */
    boolean isPause = false;
    /**
     * Gates mPlayer.start so the player is not started before onPrepared has run.
     */
    boolean isPrepared = false;
    long lastClickTime;
    /**
     * The built-in image branches return before registering the receiver, so onDestroy checks this
     * flag before unregistering.
     */
    private boolean receiverRegistered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.media_preview_activity_layout);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        ActivityManagerUtil.getAppInstance().addActivity(this);
        if (intent.hasExtra("filepath")) {
            filepath = intent.getStringExtra("filepath");
        }
        if (intent.hasExtra("remoteUrl")) {
            remoteUrl = intent.getStringExtra("remoteUrl");
        }
        boolean isAudio;

        // A missing or empty path creates no player, but the receiver is still registered below.
        if (!TextUtils.isEmpty(filepath)) {
            if (FTPUtils.isAudio(filepath)) {
                isAudio = true;


            } else {
                isAudio = false;
                // Built-in help images: no key event receiver is registered for them
                if (filepath.equals("takeEffect")){
                    photoView.setMaximumScale(5);
                    photoView.setImageResource(R.drawable.image_take_effect);
                    return;
                }else if (filepath.equals("timeDeparture")){
                    photoView.setMaximumScale(5);
                    photoView.setImageResource(R.drawable.image_time_departure);
                    return;
                }


            }
        } else {
            isAudio = false;
        }
        if (isAudio) {
            play_audio.setVisibility(View.VISIBLE);
            tv_time.setText("00:00:00");
            playview.setImageResource(R.drawable.aar_ic_stop);
            mPlayer = new MediaPlayer();
            mPlayer.setLooping(false);
            // Fall back to the remote copy when the local file cannot be used
            try {
                // If the local path throws IOException, the remote URL is tried; a second failure
                // is only printed.
                mPlayer.setDataSource(filepath);
            } catch (IOException e) {
                try {
                    mPlayer.setDataSource(Constants.HTTPIMAGEURL + remoteUrl);
                } catch (IOException ee) {
                    ee.printStackTrace();
                }
            }
            // prepareAsync returns at once; onPrepared later sets isPrepared and calls startPlay,
            // which is what actually starts playback.
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    isPrepared = true;
                    startPlay();
                    PLog.d(TAG, "  onPrepared ");
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Type 2 takes the full-stop branch, so the counter and label reset to zero at
                    // the end of the clip.
                    stopPlay(2);
                }
            });
            // Runs before preparation: it starts the timer and shows the stop icon but skips
            // mPlayer.start; the startPlay in onPrepared restarts the timer.
            startPlay();
        }
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.KEY_EVENT"));
        receiverRegistered = true;

    }

    @OnClick(R.id.playview)
    void play() {
        if (isPlaying) {
            stopPlay(1);
        } else {
            startPlay();
        }
    }

    // type 1 pauses and keeps the elapsed time, any other type stops and resets it
    void stopPlay(int type) {
        if (type == 1) {
            stopTimer();
            playview.setImageResource(R.drawable.aar_ic_play);
            isPlaying = false;
            tv_time.setText(Util.formatSeconds(playerSecondsElapsed));
            // Pausing only while the player reports playing avoids calling pause before
            // preparation or after release.
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            stopTimer();
            playview.setImageResource(R.drawable.aar_ic_play);
            playerSecondsElapsed = 0;
            isPlaying = false;
            tv_time.setText("00:00:00");

        }
    }

    void releasePlayer() {
        if (mPlayer != null) {
            // Clearing the reference makes later startPlay/stopPlay calls skip the player through
            // their null checks.
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            PLog.d(TAG, "  releasePlayer ");
        }
    }

    void startPlay() {

        isPlaying = true;
        startTimer();
        playview.setImageResource(R.drawable.aar_ic_stop);
        // isPlaying, the timer and the icon are updated even when these conditions skip the start
        // call.
        if (mPlayer != null && isPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @OnClick(R.id.icon_back)
    void back() {
        finish();
    }

    private void startTimer() {
        // Cancelling first means repeated startPlay calls never leave two timers incrementing the
        // counter.
        stopTimer();
        timer = new Timer();
        // Initial delay is 0, so the counter advances one second as soon as playback starts or
        // resumes.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, ONE_SECOND);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // A cancelled Timer cannot be rescheduled, so startTimer always creates a fresh one.
            timer = null;
        }
    }

    private void updateTimer() {
        // TimerTask runs on the Timer's own thread, so the counter and TextView are updated on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playerSecondsElapsed++;
                tv_time.setText(Util.formatSeconds(playerSecondsElapsed));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        stopPlay(1);
        PLog.d(TAG, "  onPause ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        releasePlayer();
        // Skips unregistering when the image branches returned without registering.
        if (mBroadcastReceiver != null && receiverRegistered) {
            unregisterReceiver(mBroadcastReceiver);
            receiverRegistered = false;
        }
    }

    // Toggles playback on key code 173, ignoring presses closer together than CLICK_DELAY_TIME
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            PLog.d("manny", String.valueOf(event.getKeyCode()));
            // lastClickTime starts at 0, so the first press is handled; with a press handled at
            // 10000 ms, one at 11000 ms (gap 1000) is ignored and one at 11600 ms (gap 1600)
            // toggles playback.
            if (event.getKeyCode() == 173 && System.currentTimeMillis() - lastClickTime > CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis();
                if (isPlaying) {
                    stopPlay(1);
                } else {
                    startPlay();
                }
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Look for the key code
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PLog.d(TAG, "  onResume ");
        if (isPause) {
            startPlay();
        }

    }
}
