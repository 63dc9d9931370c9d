/*
 * Walks the regulation search path from the news tab of the main screen. It finds the 法规检索 tab by
 * its title, moves the pager there, waits for a NewsListRegulationSearchFragment with a view, and
 * runs a search. The started LawStarActivity is built from the captured intent and must list
 * matching laws only. Tapping the first law opens LawStartDetailsActivity, whose WebView is
 * checked for the loaded detail URL.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.fragment.NewsListRegulationSearchFragment;
import com.sylavex.topline.mvp.star.LawStarActivity;
import com.sylavex.topline.mvp.star.LawStartDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A search on the regulation channel lists the matching laws and opens one's text. */
@RunWith(RobolectricTestRunner.class)
public class LawSearchTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void searchListsAndOpensLaw() throws Exception {
        // the regulation channel of the main screen's news tab
        MainActivity main = NewsWait.main();
        TabLayout tabs = main.findViewById(R.id.tab_channel);
        assertTrue(NewsWait.until(() -> tabs.getTabCount() > 0));
        // The channel's index is found by title; it stays -1 if no tab matches, which the
        // assertion below reports.
        int law = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("法规检索".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                law = i;
            }
        }
        assertTrue("法规检索 channel shown", law >= 0);
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(law);
        // A one-element array lets the lambda store the fragment it finds, since captured locals
        // must be effectively final.
        Fragment[] tab = new Fragment[1];
        // The channel fragments are children of the tab0 home fragment, not of the activity.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(NewsWait.until(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // A fragment without a view is skipped, because the search box is read from its
                // view next.
                if (f instanceof NewsListRegulationSearchFragment && f.getView() != null) {
                    tab[0] = f;
                }
            }
            return tab[0] != null;
        }));
        ((EditText) tab[0].getView().findViewById(R.id.searchView)).setText("高消费");
        tab[0].getView().findViewById(R.id.image_search).performClick();
        Intent search = TestSupport.nextStarted(main, LawStarActivity.class);
        assertEquals("高消费", search.getStringExtra("searchText"));
        LawStarActivity a = Robolectric.buildActivity(LawStarActivity.class, search).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle);
        assertTrue(NewsWait.until(() -> NewsWait.shows(rv, "限制被执行人高消费")));
        // A law without the search term must be absent, so the list is filtered, not merely
        // filled.
        assertTrue(!NewsWait.shows(rv, "民事诉讼法"));
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LawStartDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("law_title").contains("高消费"));
        // the law's page opens with the law's id
        LawStartDetailsActivity d = Robolectric.buildActivity(LawStartDetailsActivity.class, open).setup().get();
        String url = shadowOf((WebView) d.findViewById(R.id.wv_law_start)).getLastLoadedUrl();
        // The URL must use the legaldetail route with an rid parameter and also hold the searched
        // words; the URL itself is the failure message.
        assertTrue(url, url.contains("#/legaldetail?rid=") && url.contains("高消费"));
    }
}
