/*
 * Guide screen for a first launch. Its start button stores the first_open_app flag, reopens
 * SplashActivity and closes itself, so pressing Back from the splash screen does not return here.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.update.SpUtils;

/**
 * 首次安装打开的引导页。点“立即体验”记下 first_open_app，再回到启动页走升级提醒和自动登录。
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean("first_open_app", true);
                startActivity(new Intent(WelcomeGuideActivity.this, SplashActivity.class));
                // finish removes the guide from the back stack once the splash screen has been
                // started.
                finish();
            }
        });
    }
}
