package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.contactdesk.fragment.ContactDeskFragment;
import com.sylavex.topline.mvp.news.fragment.ServiceTableFragment;
import com.sylavex.topline.mvp.reception.fragment.ExecuteCaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service desk tab opens "my cases" only when signed in, and shows the contact desk to deputies (as the main screen's second tab). */
@RunWith(RobolectricTestRunner.class)
public class ServiceDeskTabTest {

    @Test
    public void myCasesNeedsSignInAndDeputiesGetTheContactDesk() {
        DeskFlow.signOut();
        FragmentActivity a = DeskFlow.host(ServiceTableFragment.newInstance());
        ViewPager vp = a.findViewById(R.id.vp_table);
        a.findViewById(R.id.ll_case_me).performClick();
        assertEquals(0, vp.getCurrentItem());

        DeskFlow.signIn("1002", "1");
        FragmentActivity party = serviceTab();
        ViewPager pvp = party.findViewById(R.id.vp_table);
        assertTrue(DeskFlow.shows(party.getWindow().getDecorView(), "服务台"));
        DeskFlow.idle();
        party.findViewById(R.id.ll_case_me).performClick();
        assertEquals(1, pvp.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pvp.getAdapter()).getItem(1) instanceof ExecuteCaseFragment);

        DeskFlow.switchTo("2001", "2");   // a 401 for the party's requests still coming would sign the app out
        FragmentActivity deputy = serviceTab();
        ViewPager dvp = deputy.findViewById(R.id.vp_table);
        assertTrue(DeskFlow.shows(deputy.getWindow().getDecorView(), "联络台"));
        assertTrue(((FragmentPagerAdapter) dvp.getAdapter()).getItem(1) instanceof ContactDeskFragment);
    }

    /** The app's main screen with its service desk tab picked in the bottom bar. */
    private static FragmentActivity serviceTab() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the news tab's first answers (see news/NewsWait.main)
        TestSupport.waitUntil(() -> false, 1500);
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_service);
        DeskFlow.idle();
        assertTrue(m.getSupportFragmentManager().findFragmentByTag("tab1") instanceof ServiceTableFragment);
        return m;
    }
}
