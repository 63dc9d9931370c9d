/*
 * Shows an incoming invitation over the lock screen, rings until answered, and closes itself after
 * one minute. onCreate sets window flags and disables the keyguard so the screen wakes and shows.
 * It then fills the text from a CommandItemBean extra and starts a looping ringtone. A new intent
 * delivered to the running instance replaces the shown invitation. Accept only stops the ringtone;
 * deny, back and the timeout finish the screen, and onDestroy stops the sound and re-enables the
 * keyguard.
 */
package com.sylavex.topline.activitys;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.update.AppUtils;

public class ComandLineNoticActivity extends AppCompatActivity {
    @BindView(R.id.tv_command_content)
    TextView tvCommandContent;
    @BindView(R.id.lay_command_accept)
    LinearLayout layCommandAccept;
    @BindView(R.id.lay_command_deny)
    LinearLayout layCommandDeny;

    /**
     * Filled from the bean by loadData; a later intent overwrites these fields.
     */
    private CommandItemBean commandItemBean;
    private String meetingid;
    private String meetingpassword;
    private String anhao;
    private String title;
    /**
     * Kept so onDestroy can re-enable the keyguard that wakeUpAndUnlock disabled.
     */
    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wakeUpAndUnlock();
        setContentView(R.layout.activity_comand_line_notic);
        ButterKnife.bind(this);
        loadData(getIntent());
        playMusic(true);
        // Finishes the activity after 60 * 1000 ms, one minute, whether or not the user has
        // answered.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 60 * 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData(intent);
    }

    private void loadData(Intent intent) {
        boolean hasExtra = intent.hasExtra("CommandItemBean");
        // With no extra, the previous text and fields stay as they were.
        if (hasExtra) {
            commandItemBean = intent.getParcelableExtra("CommandItemBean");
            title = "";
            // Sources 14 and 144 get fixed suffixes and titles. Any other source shows the
            // sender's content, appends an invitation suffix only when the content contains
            // neither of two keywords, and takes its title from sourceName.
            if (commandItemBean.source == 14) {
                tvCommandContent.setText(commandItemBean.content + "邀请你加入指挥连线");
                title = "指挥连线";
            } else if (commandItemBean.source == 144) {
                tvCommandContent.setText(commandItemBean.content + "邀请你加入在线视频服务");
                title = "在线视频服务";
            } else {
                if (commandItemBean.content.contains("视频") || commandItemBean.content.contains("语音")) {
                    tvCommandContent.setText(commandItemBean.content);
                } else {
                    tvCommandContent.setText(commandItemBean.content + "邀请你加入会议");
                }
                title = commandItemBean.sourceName;
            }
            meetingid = commandItemBean.meetingId;
            meetingpassword = commandItemBean.meetingPassword;
            anhao = commandItemBean.vcaseno;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lay_command_accept, R.id.lay_command_deny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Accept stops the ringtone but leaves the screen open.
            case R.id.lay_command_accept:
                playMusic(false);
                break;
            case R.id.lay_command_deny:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns false without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playMusic(false);
        if (kl != null) {
            kl.reenableKeyguard();
        }
    }

    public void wakeUpAndUnlock() {
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Only when the screen is off, a bright wake lock with ACQUIRE_CAUSES_WAKEUP turns it on;
        // the lock is released right after acquiring, so it serves only to trigger the wake-up.
        boolean screenOn = pm.isScreenOn();
        Log.d("tester", "screenOn: " + screenOn);
        if (!screenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire(10000);
            wl.release();
        }
        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard stays disabled until reenableKeyguard runs in onDestroy.
        kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
    }

    private void unLockScreen() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    }

    /**
     * Created by playMusic(true) and released by playMusic(false).
     */
    MediaPlayer mp;

    public void playMusic(boolean play) {
        try {
            if (play) {
                // Each call with true creates a new player for R.raw.ring2, starts it and sets it
                // to loop.
                mp = MediaPlayer.create(this, R.raw.ring2);
                mp.start();
                mp.setLooping(true);
            } else {
                // The player is released only while it is playing. A later stop call on an already
                // released player can throw IllegalStateException, which the catch below logs.
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.release();
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
