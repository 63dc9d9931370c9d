/*
 * Shows a full-screen invitation to a video or voice call from IM chat, waking and unlocking the
 * screen so it appears over the lock screen. onCreate and onNewIntent both pass their intent to
 * loadData, which stores the meeting id, password, call type and inviter name in fields and
 * renders the invitation text. The accept button reads those fields, and a timer closes the
 * activity one minute after creation.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;

/**
 * im聊天界面指令弹窗
 */
public class ComandLineNoticChatActivity extends AppCompatActivity {

    @BindView(R.id.tv_command_content)
    TextView tvCommandContent;
    @BindView(R.id.lay_command_accept)
    LinearLayout layCommandAccept;
    @BindView(R.id.lay_command_deny)
    LinearLayout layCommandDeny;

    private String name;
    private String type;
    private String title;
    MediaPlayer mp;
    private String meetingid;
    private String meetingpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | //解锁
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | //保持屏幕常亮
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |//在锁屏屏幕之上显示
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//点亮屏幕
        setContentView(R.layout.activity_comand_line_notic_chat);
        ButterKnife.bind(this);
        // loadData writes to tvCommandContent, so it must run after ButterKnife.bind, or the view
        // field is still null.
        loadData(getIntent());
        // 60 * 1000 = 60000 ms, so an unanswered invitation closes itself after one minute;
        // onNewIntent does not restart this timer.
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
        // When this instance is reused for a new launch, its fields and text are refreshed from
        // the new intent.
        loadData(intent);
    }

    /**
     * An extra overwrites its field only when present, so a later intent without it keeps the
     * earlier value. Example: meetType "video" gives 视频通话; any other value, or none, gives 语音通话.
     */
    private void loadData(Intent intent) {
        if (intent.hasExtra("meetId")) {
            meetingid = intent.getStringExtra("meetId");
        }
        if (intent.hasExtra("meetPass")) {
            meetingpassword = intent.getStringExtra("meetPass");
        }
        if (intent.hasExtra("meetType")) {
            type = intent.getStringExtra("meetType");
        }
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }
        title = "video".equals(type) ? "视频通话" : "语音通话";
        tvCommandContent.setText(name + "邀请你" + title);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lay_command_accept, R.id.lay_command_deny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_command_accept://接受
                // Accept closes the prompt only when MainActivity.isHSVideoSDKInit is true;
                // otherwise the tap leaves it open.
                if (MainActivity.isHSVideoSDKInit) {
                    CommandLineBean commandLineBean = new CommandLineBean();
                    commandLineBean.setMeetingid(meetingid);
                    commandLineBean.setMeetingpassword(meetingpassword);
                    finish();
                }
                break;
            case R.id.lay_command_deny:
                break;
        }
    }

}
