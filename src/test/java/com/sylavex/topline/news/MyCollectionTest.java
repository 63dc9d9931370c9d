/*
 * Collects article n6 from its details page and waits until the stub server's news_collects table
 * holds it. It then goes through the person tab of the main screen to My collection and expects
 * the article's title in that list. Setup removes earlier collects of n6, so the table starts
 * without it.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.activity.NewsMyCollectionActivity;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;

/** An article collected on its page appears in My collection. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @Before
    public void server() {
        TestSupport.startServer();
        Db.where("news_collects", "newsId", "n6").forEach(m -> Db.delete("news_collects", m.get("id")));
    }

    @Test
    public void collectedArticleIsListed() throws Exception {
        NewsDetailsActivity d = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent().putExtra(NewsDetailsActivity.NEWS_ID, "n6")).setup().get();
        TextView likes = d.findViewById(R.id.tv_news_likes);
        // Waiting for the likes text to fill gives the page time to load before collect is tapped;
        // the result is not checked.
        NewsWait.until(() -> likes.getText().length() > 0);
        d.findViewById(R.id.tv_news_collect).performClick();
        assertTrue(NewsWait.until(() -> !Db.where("news_collects", "newsId", "n6").isEmpty()));

        // the main screen's "mine" tab opens My collection
        MainActivity m = NewsWait.main();
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_person);
        // Idling lets the tab switch settle, so the person page's views exist before they are
        // clicked.
        TestSupport.idle();
        TestSupport.enableClicks();
        m.findViewById(R.id.rl_my_collection).performClick();
        Intent open = TestSupport.nextStarted(m, NewsMyCollectionActivity.class);
        NewsMyCollectionActivity c = Robolectric.buildActivity(NewsMyCollectionActivity.class, open).setup().get();
        // The collection list must show the collected article's title.
        assertTrue(NewsWait.until(() -> NewsWait.shows(c.findViewById(R.id.rv_my_collection), "典型案例：拒不执行判决罪一例")));
    }
}
