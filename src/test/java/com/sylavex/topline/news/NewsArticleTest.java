package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;

/** Job 54: an article opens; a comment posted shows in its comments; like and collect change its counts. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void commentLikeCollect() throws Exception {
        Intent i = new Intent().putExtra(NewsDetailsActivity.NEWS_ID, "n2").putExtra(NewsDetailsActivity.TITLE, "执行动态");
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup().get();
        TextView likes = a.findViewById(R.id.tv_news_likes);
        assertTrue(NewsWait.until(() -> "0".equals(likes.getText().toString())));

        ((EditText) a.findViewById(R.id.et_write_leave_mesage)).setText("执行到位，点赞");
        a.findViewById(R.id.tv_send).performClick();
        assertTrue(NewsWait.until(() -> NewsWait.shows(a.findViewById(R.id.rv_leave_message), "执行到位，点赞")));
        assertEquals(1, Db.where("news_comments", "newsId", "n2", "content", "执行到位，点赞").size());

        likes.performClick();
        a.findViewById(R.id.tv_news_collect).performClick();
        assertTrue(NewsWait.until(() -> "1".equals(likes.getText().toString())));
        assertEquals(1, Db.where("news_likes", "newsId", "n2").size());
        assertEquals(1, Db.where("news_collects", "newsId", "n2").size());
    }
}
