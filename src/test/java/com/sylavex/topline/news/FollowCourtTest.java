package com.sylavex.topline.news;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.collection.NewsMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 56: a followed court's page (as the attention list opens it) lists that court's news only. */
@RunWith(RobolectricTestRunner.class)
public class FollowCourtTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void courtPageShowsItsNews() throws Exception {
        Intent i = new Intent().putExtra("courtName", "东城区人民法院").putExtra("courtCode", "c3");
        NewsMoreActivity a = Robolectric.buildActivity(NewsMoreActivity.class, i).setup().get();
        assertTrue(NewsWait.until(() -> NewsWait.shows(a.getWindow().getDecorView(), "政策解读：限制高消费规定")));
        assertTrue(NewsWait.shows(a.getWindow().getDecorView(), "执行动态：失信名单新增公示"));
        assertTrue(!NewsWait.shows(a.getWindow().getDecorView(), "执行动态：冬季攻坚兑现案款"));
    }
}
