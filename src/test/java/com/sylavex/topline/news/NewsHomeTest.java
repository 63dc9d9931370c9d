/*
 * Robolectric tests of the main screen's news tab, run against the stub server and its Db tables.
 * The first test finds the channel tabs and switches to the 执行动态 channel. It waits for the list
 * fragment with channel code 8, then pages that list, opens an item and presses the 热榜 range
 * buttons, checking the requests TestSupport recorded. A second test refreshes that list while an
 * item is tapped. Others re-sort a court's news page and keep a signed-in user's server channels
 * through a city pick. The court page test puts back the read count and user info it changed.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.topline.mvp.collection.NewNewsMoreAdapter;
import com.sylavex.topline.mvp.collection.NewsMorePageActivity;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.mvp.news.fragment.NewsFragment;
import com.sylavex.topline.mvp.news.fragment.NewsListFragment;
import com.sylavex.topline.utils.ExecuteConstants;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Db;
import stub.server.Res;

/** The main screen's news tab shows its channels; switching to a channel loads that channel's news; its end loads the next page; an item opens its article. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest {

    /**
     * Every test starts from TestSupport.startServer before it builds any screen.
     */
    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void channelsAndChannelNews() throws Exception {
        // the app's main screen opens on its news tab
        MainActivity a = NewsWait.main();
        // The news tab's fragment is found by its tag, tab0; its child fragment manager holds the
        // channel list pages searched below.
        NewsFragment home = (NewsFragment) a.getSupportFragmentManager().findFragmentByTag("tab0");
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        assertTrue(NewsWait.until(() -> tabs.getTabCount() > 0));
        // dyn stays -1 if no tab has the title 执行动态; if several match, the last one wins.
        int dyn = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("执行动态".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                dyn = i;
            }
        }
        assertTrue("执行动态 channel shown", dyn >= 0);
        // Before the switch, the pager's current page must be the 推荐 tab, so the news tab opens on
        // that channel.
        assertEquals("推荐", String.valueOf(tabs.getTabAt(((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem()).getText()));
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(dyn);
        // newest news of tab "8" in data/news.json; a list of an earlier page set may still be
        // attached, empty, and other channels may show the same news: wait for tab 8's own list
        RecyclerView[] found = new RecyclerView[1];
        // Polls until some NewsListFragment whose channelCode argument is 8 has a view that shows
        // the newest title; the one-element array lets the lambda pass the list out, since
        // captured locals must be effectively final.
        assertTrue(NewsWait.until(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsListFragment && "8".equals(f.getArguments().getString("channelCode"))
                        && f.getView() != null && NewsWait.shows(f.getView(), "执行动态：示例区法院集中执行行动")) {
                    found[0] = f.getView().findViewById(R.id.rv_news);
                }
            }
            return found[0] != null;
        }));

        // 13 news in tab "8", pages of 10: scrolling to the end asks for page 2 and appends its 3 older news
        RecyclerView rv = found[0];
        // The adapter's data holds only what has loaded so far, so 10 means only page 1 is in.
        NewNewsMoreAdapter ad = (NewNewsMoreAdapter) rv.getAdapter();
        assertEquals(10, ad.getData().size());
        // Clearing the request log first makes lastRequest report only the request the scroll
        // causes.
        TestSupport.clearRequests();
        rv.scrollToPosition(ad.getItemCount() - 1);
        assertTrue(NewsWait.until(() -> TestSupport.lastRequest(ExecuteConstants.GETTABNEWSLIST) != null));
        Map<String, String> p = TestSupport.lastParams(ExecuteConstants.GETTABNEWSLIST);
        assertEquals("8", p.get("tabId"));
        assertEquals("2", p.get("current"));
        assertEquals("10", p.get("size"));
        // Page 2 at size 10 covers news 11 to 20; tab 8 has 13, so 3 are appended, and 10 + 3
        // gives 13.
        assertTrue(NewsWait.until(() -> ad.getData().size() == 13));
        // Index 12 is the thirteenth and last item, the oldest of the appended news.
        assertEquals("往期执行动态：执行信访化解", ad.getData().get(12).getTitle());
        // The list is scrolled again so the appended row is laid out before its text is checked
        // and clicked.
        rv.scrollToPosition(ad.getItemCount() - 1);
        assertTrue(NewsWait.until(() -> NewsWait.shows(rv, "往期执行动态：执行信访化解")));

        // a news item opens its article
        assertTrue(TestSupport.clickText(rv, t -> "往期执行动态：执行信访化解".contentEquals(t.getText())));
        Intent open = TestSupport.nextStarted(a, NewsDetailsActivity.class);
        // The item passes its news id and its channel name, as title, to the article screen.
        assertEquals("n20", open.getStringExtra(NewsDetailsActivity.NEWS_ID));
        assertEquals("执行动态", open.getStringExtra(NewsDetailsActivity.TITLE));

        // 热榜's buttons read their ranges and ask for them
        assertTrue(TestSupport.clickText(tabs, t -> "热榜".contentEquals(t.getText())));
        // Each pair is a button label and the day count the request path must end with; for
        // example, 近7天 must cause a request to TRENDINGPAGE followed by 7.
        for (String[] r : new String[][]{{"今日", "1"}, {"近7天", "7"}, {"近30天", "30"}}) {
            // The log is cleared before each button, so a request left over from the previous
            // range cannot count for this one.
            TestSupport.clearRequests();
            // The click is retried inside until, because the 热榜 page and its buttons may not be
            // shown yet right after the tab tap.
            assertTrue(NewsWait.until(() -> TestSupport.clickText(a.findViewById(R.id.vp_content), t -> r[0].contentEquals(t.getText()))));
            assertTrue(NewsWait.until(() -> TestSupport.lastRequest(ExecuteConstants.TRENDINGPAGE + r[1]) != null));
        }
    }

    /**
     * A refresh that starts while page 2 is shown must still let a tap open the tapped news, and
     * once page 1 comes back the list must hold only its 10 news.
     */
    @Test
    public void newsTappedWhileTheListRefreshes() throws Exception {
        MainActivity a = NewsWait.main();
        NewsFragment home = (NewsFragment) a.getSupportFragmentManager().findFragmentByTag("tab0");
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        assertTrue(NewsWait.until(() -> tabs.getTabCount() > 0));
        assertTrue(TestSupport.clickText(tabs, t -> "执行动态".contentEquals(t.getText())));
        Fragment[] page = new Fragment[1];
        assertTrue(NewsWait.until(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsListFragment && "8".equals(f.getArguments().getString("channelCode"))
                        && f.getView() != null && NewsWait.shows(f.getView(), "执行动态：示例区法院集中执行行动")) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        }));
        RecyclerView rv = page[0].getView().findViewById(R.id.rv_news);
        NewNewsMoreAdapter ad = (NewNewsMoreAdapter) rv.getAdapter();
        // Page 2 is loaded as in the test above, so all 13 news are shown before the refresh.
        rv.scrollToPosition(ad.getItemCount() - 1);
        assertTrue(NewsWait.until(() -> ad.getData().size() == 13));
        rv.scrollToPosition(ad.getItemCount() - 1);
        assertTrue(NewsWait.until(() -> NewsWait.shows(rv, "往期执行动态：执行信访化解")));

        // pull down, and tap the last news before the first page comes back
        java.lang.reflect.Field pull = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pull.get(page[0].getView().findViewById(R.id.refreshLayout))).onRefresh();
        // The tap comes before the looper runs again, so the adapter still holds the 13 old news
        // and the tapped row is n20.
        assertTrue(TestSupport.clickText(rv, t -> "往期执行动态：执行信访化解".contentEquals(t.getText())));
        assertEquals("n20", TestSupport.nextStarted(a, NewsDetailsActivity.class).getStringExtra(NewsDetailsActivity.NEWS_ID));
        // When page 1 comes back it replaces the data rather than adding to it, so 13 becomes 10.
        assertTrue(NewsWait.until(() -> ad.getData().size() == 10));
        // Another second of looper time lets any late answer arrive; the size must still be 10, so
        // nothing is appended after the refresh.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(10, ad.getData().size());
    }

    @Test
    public void courtPageSortedByTheTappedColumn() throws Exception {
        // the page a court's title row in a news list opens (NewsCourtNewsAdapter), which reads the officer's profile
        TestSupport.officerSignIn("wangzx", "Abc12345");
        // The policy article's read count is set to 50 so that it comes first when the page sorts
        // by reads; the old value is returned by put and restored in finally.
        Map<String, Object> policy = Db.find("news", "title", "政策解读：限制高消费规定");
        Object reads = policy.put("readCount", 50);
        try {
            // The extras name the court, its code c3 and the news tab the page lists.
            NewsMorePageActivity p = Robolectric.buildActivity(NewsMorePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsMorePageActivity.class)
                    .putExtra("courtName", "东城区人民法院").putExtra("courtCode", "c3").putExtra("newsTab", "1").putExtra("newsTabTitle", "新闻")).setup().get();
            RecyclerView rv = p.findViewById(R.id.rv_news_more);
            // firstRow lays the list out at phone size before reading row 0, since a list that has
            // not been laid out has no child rows.
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "执行动态：失信名单新增公示")));
            // 按时间 once: oldest first; then 按阅读: least read first
            p.findViewById(R.id.rl_time).performClick();
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "执行动态：执行信息公开周")));
            p.findViewById(R.id.rl_read).performClick();
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "政策解读：限制高消费规定")));
        } finally {
            policy.put("readCount", reads);
            // userInfoBean is cleared so the officer's profile from officerSignIn does not carry
            // over to later tests.
            ContextApplicationLike.userInfoBean = null;
        }
    }

    @Test
    public void pickingACityKeepsTheUsersOwnChannels() throws Exception {
        // user 1001 keeps 8 channels on the server (法院 added), none saved on this phone
        Db.where("user_tabs", "owner", "1001").forEach(m -> Db.delete("user_tabs", m.get("id")));
        // orderNum follows the array index, so the last id gets position 7, the tab later checked
        // for 法院.
        String[] ids = {"1", "2", "3", "6", "5", "7", "8", "9"};
        for (int i = 0; i < ids.length; i++) {
            Db.insert("user_tabs", Res.of("owner", "1001", "tabId", ids[i], "orderNum", i, "tabType", "0"));
        }
        NewsWait.signIn();
        MainActivity a = NewsWait.main();
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        // Eight tabs show the server's list was used, since no channels are saved on the phone.
        assertTrue(NewsWait.until(() -> tabs.getTabCount() == 8));
        // the local channel's city switch: a city is picked from the list
        SwitchAddressActivity s = Robolectric.buildActivity(SwitchAddressActivity.class).setup().get();
        RecyclerView cities = s.findViewById(R.id.recycle_select);
        assertTrue(NewsWait.until(() -> cities.getChildCount() > 0));
        // The city name is the first non-empty text in the first row.
        String city = TestSupport.find(cities.getChildAt(0), t -> t.length() > 0).getText().toString();
        TestSupport.enableClicks();
        cities.getChildAt(0).performClick();
        // Tab 3 shows the local channel; the picked row's text must start with its title, so a row
        // text longer than the tab title still matches.
        assertTrue(NewsWait.until(() -> city.startsWith(String.valueOf(tabs.getTabAt(3).getText()))));
        // The count and the last tab are checked again to show that picking a city kept the user's
        // server channels rather than replacing them.
        assertEquals(8, tabs.getTabCount());
        assertEquals("法院", String.valueOf(tabs.getTabAt(7).getText()));
    }
}
