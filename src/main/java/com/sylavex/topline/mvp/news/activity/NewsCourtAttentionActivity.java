/*
 * Shows the attention list by placing a new AttentionFragment into the fl_attention container,
 * after setting the layout and a news-coloured system bar.
 */
package com.sylavex.topline.mvp.news.activity;

import android.os.Bundle;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.mvp.news.fragment.AttentionFragment;

/**
 * Attention list screen: hosts AttentionFragment (the followed courts) under a news-coloured system bar.
 */
public class NewsCourtAttentionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_attention_list_layout);
        initSystemBar(false,R.color.theme_news_color);
        // The fl_attention container comes from the layout set above, so this transaction has to
        // run after setContentView.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_attention, AttentionFragment.newInstance()).commit();

    }
}
