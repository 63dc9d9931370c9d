/*
 * Robolectric tests of the news article screen, run against the stub server's Db tables. The first
 * test opens article n2 and takes the page address and the first img tag of the stored content. It
 * hands that image to the screen's JavaScript hooks and checks the image viewer they start. It
 * then posts a comment and taps like and collect, reading the results from both the views and the
 * Db tables. The second test fills news_likes with extra rows to check the like count shown in 万
 * units, and restores the table afterwards.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;
import com.sylavex.topline.utils.ExecuteConstants;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;
import stub.server.Res;

/** An article opens with its text and its image in the viewer; a comment posted shows in its comments; like and collect change its counts. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    /**
     * Runs before each test, so every screen built below sends its requests to the server that
     * TestSupport.startServer brings up.
     */
    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void commentLikeCollect() throws Exception {
        // The screen is started the way a news list item starts it, with the article id and the
        // channel name as title in the intent.
        Intent i = new Intent().putExtra(NewsDetailsActivity.NEWS_ID, "n2").putExtra(NewsDetailsActivity.TITLE, "执行动态");
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup().get();
        TextView likes = a.findViewById(R.id.tv_news_likes);
        // Waiting for the count to read 0 shows that n2 starts with no likes, and that the
        // screen's first answers are in before the page, comment box and buttons are used.
        assertTrue(NewsWait.until(() -> "0".equals(likes.getText().toString())));

        // the article page's address; Robolectric runs no page script, so the test hands the stored
        // article's image to the image hooks the screen injects, as a tap on it does
        WebView web = inner(a.findViewById(R.id.wv_news_content));
        // The shadow records the URL instead of loading it, so the test reads the address back
        // rather than waiting for a page load.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(ExecuteConstants.VIEWNEWS + "?newsId=n2"));
        // Only the first img tag in the stored content is used; the pattern needs a double-quoted
        // src, so find fails when the content has no such tag.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(String.valueOf(Db.byId("news", "n2").get("content")));
        assertTrue(img.find());
        // Resolving against the page address turns a relative src into an absolute one, as a
        // browser would report it; for example, a src starting with / keeps only the page's scheme
        // and host.
        String src = new URL(new URL(page), img.group(1)).toString();
        // The shadow returns the object the screen registered under the name imagelistner, the
        // same name page script would call it by.
        Object hooks = shadowOf(web).getJavascriptInterface("imagelistner");
        // readImageUrl gets src before openImage, and the started viewer's list_image must then
        // hold this exact src at index 0.
        call(hooks, "readImageUrl", src);
        call(hooks, "openImage", src);
        Intent view = TestSupport.nextStarted(a, ShowWebImageActivity.class);
        assertEquals(src, view.getBundleExtra("bundle").getStringArrayList("list_image").get(0));
        ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, view).setup().get();
        // One image was handed to the hooks, so the pager has one page and its counter must read
        // 1/1.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(NewsWait.until(() -> NewsWait.shows(viewer.findViewById(R.id.view_pager), "1/1")));

        ((EditText) a.findViewById(R.id.et_write_leave_mesage)).setText("执行到位，点赞");
        // Sending must both show the text in the message list and write exactly one news_comments
        // row for n2 with that content.
        a.findViewById(R.id.tv_send).performClick();
        assertTrue(NewsWait.until(() -> NewsWait.shows(a.findViewById(R.id.rv_leave_message), "执行到位，点赞")));
        assertEquals(1, Db.where("news_comments", "newsId", "n2", "content", "执行到位，点赞").size());

        // Only the like count is waited on; the news_collects check right after it expects the
        // collect request to have finished by then.
        likes.performClick();
        a.findViewById(R.id.tv_news_collect).performClick();
        assertTrue(NewsWait.until(() -> "1".equals(likes.getText().toString())));
        assertEquals(1, Db.where("news_likes", "newsId", "n2").size());
        assertEquals(1, Db.where("news_collects", "newsId", "n2").size());
    }

    @Test
    public void likeOnCountShownInWan() throws Exception {
        // The rows are added straight to the table's list, and a copy is kept so that finally can
        // put the list back for later tests.
        List<Map<String, Object>> rows = Db.table("news_likes");
        List<Map<String, Object>> before = new ArrayList<>(rows);
        try {
            // 10500 like rows for n3, each with a different owner, push the count past 10000, so
            // it is shown in 万 units.
            for (int k = 0; k < 10500; k++) {
                rows.add(Res.of("newsId", "n3", "owner", "fan" + k));
            }
            Intent i = new Intent().putExtra(NewsDetailsActivity.NEWS_ID, "n3").putExtra(NewsDetailsActivity.TITLE, "执行动态");
            NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup().get();
            TextView likes = a.findViewById(R.id.tv_news_likes);
            // The two expected texts sit on either side of a step: one more like, to 10501, must
            // move the text from 1.0万 to 1.1万.
            assertTrue(NewsWait.until(() -> "1.0万".equals(likes.getText().toString())));
            likes.performClick();   // 10501 likes
            assertTrue(NewsWait.until(() -> "1.1万".equals(likes.getText().toString())));
        } finally {
            // The list is emptied and refilled while its lock is held, so code that reads it under
            // the same lock never sees it halfway.
            synchronized (rows) {
                rows.clear();
                rows.addAll(before);
            }
        }
    }

    /** The system WebView the X5 WebView draws with when no X5 core is loaded. */
    private static WebView inner(View v) {
        // Depth-first search that returns the first WebView it finds, counting the view itself; it
        // returns null when the tree holds none.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = inner(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * getDeclaredMethod looks only at methods declared on the hook object's own class;
     * setAccessible allows a non-public hook to be invoked, and an exception the hook throws comes
     * back wrapped in InvocationTargetException.
     */
    private static void call(Object hooks, String name, String arg) throws Exception {
        Method m = hooks.getClass().getDeclaredMethod(name, String.class);
        m.setAccessible(true);
        m.invoke(hooks, arg);
    }
}
