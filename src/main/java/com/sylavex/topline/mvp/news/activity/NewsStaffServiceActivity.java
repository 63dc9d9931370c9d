/*
 * Shows the staff-service screen: it sets the title bar text, passes the activity to the title
 * bar, and wires one row. That row opens WebViewActivity on ExecuteConstants.BOT, with the same
 * title string for the page.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 客服：在线客服打开云管家 H5（ExecuteConstants.BOT）。
 */
public class NewsStaffServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_staff_service);
        // The title bar receives this activity through setFinishActivity; what it does with it is
        // defined in TopViewLayout.
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setTitle(getString(R.string.start_staff_title));
        topview.setFinishActivity(this);
        // Only this row is wired; each tap builds and starts a new Intent.
        findViewById(R.id.rl_online_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsStaffServiceActivity.this, WebViewActivity.class);
                // Title and URL travel as extras under WebViewActivity's own key constants, the
                // keys that activity reads them back with.
                intent.putExtra(WebViewActivity.WEB_TITLE, getString(R.string.start_staff_title));
                intent.putExtra(WebViewActivity.WEB_URL, ExecuteConstants.BOT);
                startActivity(intent);
            }
        });
    }
}
