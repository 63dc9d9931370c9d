package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.star.LawStarActivity;
import com.sylavex.topline.mvp.star.LawStartDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Job 58: a regulation search lists the matching laws and opens one. */
@RunWith(RobolectricTestRunner.class)
public class LawSearchTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    @Test
    public void searchListsAndOpensLaw() throws Exception {
        LawStarActivity a = Robolectric.buildActivity(LawStarActivity.class,
                new Intent().putExtra("searchText", "高消费")).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle);
        assertTrue(NewsWait.until(() -> NewsWait.shows(rv, "限制被执行人高消费")));
        assertTrue(!NewsWait.shows(rv, "民事诉讼法"));
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LawStartDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("law_title").contains("高消费"));
    }
}
