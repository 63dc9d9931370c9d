/*
 * Covers following a court for the news tab against the stub server. Ticking a court in the
 * selection tree writes a news_focus row, after which the attention fragment lists that court and
 * only its news. The court's news page sorts by the tapped column, and the followed-courts list
 * can unfollow the court. Setup removes every follow for owner 1001, so each test starts with
 * none. Tests that change shared stub data, such as the order of courts or a news row's readCount,
 * put it back in finally blocks so later tests see the original data.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.collection.NewsMoreActivity;
import com.sylavex.topline.mvp.news.activity.NewsCourtAttentionActivity;
import com.sylavex.topline.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.topline.mvp.news.fragment.AttentionNewsFragment;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.server.Db;

/** A court ticked in the follow screen's tree is followed and shown with its news; 查看更多 unfollows it. */
@RunWith(RobolectricTestRunner.class)
public class FollowCourtTest {

    @Before
    public void loggedIn() throws Exception {
        TestSupport.startServer();
        TestSupport.enableClicks();
        Db.where("news_focus", "owner", "1001").forEach(m -> Db.delete("news_focus", m.get("id")));
        NewsWait.signIn();
    }

    @Test
    public void followedCourtAndItsNewsShow() throws Exception {
        // The fragment is hosted in a bare activity from TestSupport.host, so it runs without the
        // main screen.
        AppCompatActivity host = TestSupport.host(AttentionNewsFragment.newInstance()).get();
        // nothing followed yet: the tab offers to add courts
        assertTrue(NewsWait.until(() -> host.findViewById(R.id.add_attention).getVisibility() == View.VISIBLE));
        host.findViewById(R.id.add_attention).performClick();
        ShadowActivity sh = shadowOf(host);
        // The selection screen is started for a result; the captured request is reused to deliver
        // RESULT_OK back to the host.
        ShadowActivity.IntentForResult pick = sh.getNextStartedActivityForResult();
        assertEquals(SelectAttentionCourtActivity.class.getName(), pick.intent.getComponent().getClassName());

        // one search box; the court tree (four courts) laid out as on a phone: 东城区人民法院 ticked, saved
        SelectAttentionCourtActivity s = Robolectric.buildActivity(SelectAttentionCourtActivity.class, pick.intent).setup().get();
        // The screen's own search view must stay hidden, leaving a single search box.
        assertEquals(View.GONE, s.findViewById(R.id.search).getVisibility());
        tickAndSave(s, "东城区人民法院");
        assertEquals(1, Db.where("news_focus", "owner", "1001", "courtId", "c3").size());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        // The result carries no data intent; the OK code alone must make the host reload its
        // courts and news.
        sh.receiveResult(pick.intent, Activity.RESULT_OK, null);
        RecyclerView courts = host.findViewById(R.id.recycle_attention);
        RecyclerView news = host.findViewById(R.id.rv_news);
        assertTrue(NewsWait.until(() -> NewsWait.shows(courts, "东城区人民法院")));
        // c3's news (data/news.json)
        assertTrue(NewsWait.until(() -> NewsWait.shows(news, "执行动态：失信名单新增公示")));
        // A title from another court's news must not appear, so the feed is limited to followed
        // courts.
        assertTrue(!NewsWait.shows(news, "执行动态：冬季攻坚兑现案款"));
        // With a court followed, neither the empty-state text nor the more link may show as a
        // sibling of the list.
        assertNull(beside(courts, "暂无数据|查看更多"));

        assertTrue(TestSupport.clickText(courts, t -> "东城区人民法院".contentEquals(t.getText())));
        Intent page = TestSupport.nextStarted(host, NewsMoreActivity.class);
        // Tapping the court's name opens its news page, keyed by court code c3.
        assertEquals("c3", page.getStringExtra("courtCode"));
        NewsMoreActivity a = Robolectric.buildActivity(NewsMoreActivity.class, page).setup().get();
        assertTrue(NewsWait.until(() -> NewsWait.shows(a.getWindow().getDecorView(), "政策解读：限制高消费规定")));
        assertTrue(NewsWait.shows(a.getWindow().getDecorView(), "执行动态：失信名单新增公示"));
        assertTrue(!NewsWait.shows(a.getWindow().getDecorView(), "执行动态：冬季攻坚兑现案款"));

        // 查看更多 lists the followed courts; 取消关注 unfollows one
        courts.findViewById(R.id.rl_more_attention).performClick();
        NewsCourtAttentionActivity more = Robolectric.buildActivity(NewsCourtAttentionActivity.class,
                TestSupport.nextStarted(host, NewsCourtAttentionActivity.class)).setup().get();
        RecyclerView followed = more.findViewById(R.id.recycle_attention);
        assertTrue(NewsWait.until(() -> NewsWait.shows(followed, "东城区人民法院")));
        assertNull(beside(followed, "暂无数据|取消关注"));
        followed.findViewById(R.id.rl_cancel_attention).performClick();
        // Unfollowing must delete the server row and then drop the court from the list.
        assertTrue(NewsWait.until(() -> Db.where("news_focus", "owner", "1001").isEmpty()));
        assertTrue(NewsWait.until(() -> !NewsWait.shows(followed, "东城区人民法院")));
    }

    /** Ticks the court in the tree (four courts), laid out as on a phone, and saves. */
    private static void tickAndSave(SelectAttentionCourtActivity s, String court) throws InterruptedException {
        // Waits for the four courts, then lays out the tree at phone size, clicks the check mark
        // of every row showing the court, submits, and returns only after the screen finishes.
        RecyclerView tree = s.findViewById(R.id.rv_add_expert);
        assertTrue(NewsWait.until(() -> tree.getAdapter().getItemCount() == 4));
        // Without a measure and layout pass the RecyclerView has no child views, so the loop below
        // would tick nothing.
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tree.layout(0, 0, 1080, 1920);
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (NewsWait.shows(tree.getChildAt(i), court)) {
                tree.getChildAt(i).findViewById(R.id.ivCheck).performClick();
            }
        }
        s.findViewById(R.id.commit_selset_contacts).performClick();
        assertTrue(NewsWait.until(s::isFinishing));
    }

    @Test
    public void courtTickedInTreeOfLowerCourtsIsFollowed() throws Exception {
        // the tree's first court sits under another, so every row is built as a lower court's
        List<Map<String, Object>> courts = Db.table("courts");
        // Moving the first court to the end changes which court heads the tree; the finally block
        // moves it back to index 0.
        courts.add(courts.remove(0));
        try {
            SelectAttentionCourtActivity s = Robolectric.buildActivity(SelectAttentionCourtActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SelectAttentionCourtActivity.class)).setup().get();
            tickAndSave(s, "东城区人民法院");
            assertEquals(1, Db.where("news_focus", "owner", "1001", "courtId", "c3").size());
        } finally {
            courts.add(0, courts.remove(courts.size() - 1));
        }
    }

    @Test
    public void courtNewsSortedByTheTappedColumn() throws Exception {
        Map<String, Object> policy = Db.find("news", "title", "政策解读：限制高消费规定");
        // Map.put returns the previous count, kept in reads so the finally block can restore it
        // for other tests.
        Object reads = policy.put("readCount", 50);
        try {
            NewsMoreActivity a = Robolectric.buildActivity(NewsMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsMoreActivity.class)
                    .putExtra("courtCode", "c3").putExtra("courtName", "东城区人民法院")).setup().get();
            RecyclerView rv = a.findViewById(R.id.rv_news_more);
            // Before any tap the list opens with this article first, giving a baseline for the
            // sort buttons.
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "执行动态：失信名单新增公示")));
            // 时间 once: oldest first; then 阅读量: least read first
            a.findViewById(R.id.rl_time).performClick();
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "执行动态：执行信息公开周")));
            a.findViewById(R.id.rl_read).performClick();
            assertTrue(NewsWait.until(() -> NewsWait.firstRow(rv, "政策解读：限制高消费规定")));
        } finally {
            policy.put("readCount", reads);
        }
    }

    @Test
    public void courtHeaderInFeedOpensNoArticle() throws Exception {
        // The follow is inserted straight into the stub table, skipping the selection screen.
        Db.insert("news_focus", stub.server.Res.of("owner", "1001", "courtId", "c3", "time", Db.now()));
        AppCompatActivity host = TestSupport.host(AttentionNewsFragment.newInstance()).get();
        RecyclerView news = host.findViewById(R.id.rv_news);
        assertTrue(NewsWait.until(() -> NewsWait.shows(news, "执行动态：失信名单新增公示")));
        // the court's header row above its news carries no article
        assertTrue(TestSupport.clickText(news, t -> "东城区人民法院".contentEquals(t.getText())));
        // The header tap must start no news details screen.
        assertNull(TestSupport.nextStarted(host, com.sylavex.topline.mvp.news.details.NewsDetailsActivity.class));
    }

    /** Words shown beside list on its screen, or null. */
    private static TextView beside(RecyclerView list, String words) {
        // Counts only TextViews that are direct children of the list's parent, currently shown,
        // and whose whole text matches words as a regular expression, such as 暂无数据|查看更多.
        return TestSupport.find((View) list.getParent(), t -> t.getParent() == list.getParent() && t.isShown() && t.getText().toString().matches(words));
    }
}
