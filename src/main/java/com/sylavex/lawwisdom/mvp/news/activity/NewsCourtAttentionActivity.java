/*
 * Screen that only inflates the attention-list layout and tints the system bar with the news theme
 * colour; it holds no other logic.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.os.Bundle;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;

public class NewsCourtAttentionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_attention_list_layout);
        initSystemBar(false, R.color.theme_news_color);

    }
}
