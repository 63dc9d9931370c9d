package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.news.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 53: the news tab shows its channels; switching to a channel loads that channel's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void channelsAndChannelNews() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsFragment.newInstance()).commitNow();
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        assertTrue(NewsWait.until(() -> tabs.getTabCount() > 0));
        int dyn = -1;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("执行动态".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                dyn = i;
            }
        }
        assertTrue("执行动态 channel shown", dyn >= 0);
        assertEquals("推荐", String.valueOf(tabs.getTabAt(((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem()).getText()));
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(dyn);
        // newest news of tab "8" in data/news.json
        assertTrue(NewsWait.until(() -> NewsWait.shows(a.getWindow().getDecorView(), "执行动态：示例区法院集中执行行动")));
    }
}
