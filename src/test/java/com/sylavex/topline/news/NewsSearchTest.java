/*
 * Robolectric test of news search starting from the main screen. The search button opens the
 * search screen, and typing a term and pressing search starts the results screen with the term.
 * The results must show a matching title, the term must be saved as JSON history in SpUtils under
 * news_history_json, and the history must show when the search screen opens again.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.activity.NewsSearchActivity;
import com.sylavex.topline.mvp.news.activity.NewsSearchResultActivity;
import com.sylavex.topline.update.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A search opens the results with the matching titles and keeps its history. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

    /**
     * Every test starts from TestSupport.startServer, so the results screen's query reaches the
     * stub server.
     */
    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void searchFindsTitlesAndKeepsHistory() throws Exception {
        // the search box on the main screen's news tab
        MainActivity main = NewsWait.main();
        main.findViewById(R.id.searchView).performClick();
        Intent search = TestSupport.nextStarted(main, NewsSearchActivity.class);
        // The search screen is built from the intent the main screen started, as a real tap would
        // launch it.
        NewsSearchActivity s = Robolectric.buildActivity(NewsSearchActivity.class, search).setup().get();
        ((EditText) s.findViewById(R.id.searchView)).setText("拍卖");
        s.findViewById(R.id.tv_search).performClick();
        // getNextStartedActivity takes the intent the search button started; its component and
        // search extra tie the results screen to the typed term.
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(NewsSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("拍卖", next.getStringExtra("search"));

        NewsSearchResultActivity r = Robolectric.buildActivity(NewsSearchResultActivity.class, next).setup().get();
        assertTrue(NewsWait.until(() -> NewsWait.shows(r.getWindow().getDecorView(), "典型案例：房产拍卖纠纷")));
        // The history is checked as raw JSON text, so the saved entry must hold a newsSearchText
        // field with the term.
        assertTrue(SpUtils.getString("news_history_json", "").contains("\"newsSearchText\":\"拍卖\""));
        // the history is shown when the search screen opens again
        NewsSearchActivity again = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        assertTrue(NewsWait.shows(again.findViewById(R.id.rcv_search_history), "拍卖"));
    }
}
