/*
 * Checks that the channel editor on the news tab saves a newly added channel to the stub server's
 * user_tabs table. The added channel must then be shown as the last tab, both in the running
 * screen and in a newly built main screen. Setup deletes the owner's saved tabs first, so the
 * added channel is not present at the start.
 */
package com.sylavex.topline.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;

/** A channel added in the channel editor is saved for the user and shown after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditTest {

    @Before
    public void loggedIn() throws Exception {
        TestSupport.startServer();
        // Every saved tab row for owner 1001 is deleted, so each run begins from the default
        // channel set.
        Db.where("user_tabs", "owner", "1001").forEach(m -> Db.delete("user_tabs", m.get("id")));
        NewsWait.signIn();
    }

    /** The app's main screen, which opens on the news tab. */
    private static MainActivity newsTab() throws Exception {
        MainActivity a = NewsWait.main();
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        assertTrue(NewsWait.until(() -> tabs.getTabCount() > 0));
        return a;
    }

    private static String lastTab(MainActivity a) {
        TabLayout tabs = a.findViewById(R.id.tab_channel);
        // The assertions expect an added channel at the end of the strip, so only the final tab's
        // text is read.
        return String.valueOf(tabs.getTabAt(tabs.getTabCount() - 1).getText());
    }

    private static View find(View v, String text) {
        return TestSupport.find(v, t -> text.contentEquals(t.getText()));
    }

    @Test
    public void addedChannelIsSavedAndShownAfterRestart() throws Exception {
        MainActivity a = newsTab();
        assertTrue(!"典型案例".equals(lastTab(a)));
        a.findViewById(R.id.rl_operation).performClick();
        // The editor is a dialog fragment in the child fragment manager of the tab0 fragment, not
        // in the activity's own manager.
        FragmentManager fm = a.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager();
        assertTrue(NewsWait.until(() -> fm.findFragmentByTag("CHANNEL") != null));
        DialogFragment editor = (DialogFragment) fm.findFragmentByTag("CHANNEL");
        // This wait is not asserted; the click that follows fails on its own if the channel never
        // appeared.
        NewsWait.until(() -> find(editor.getDialog().getWindow().getDecorView(), "典型案例") != null);
        find(editor.getDialog().getWindow().getDecorView(), "典型案例").performClick();
        editor.getDialog().findViewById(R.id.iv_close).performClick();
        // After the editor closes, exactly one user_tabs row with tabId 10 must exist for owner
        // 1001.
        assertTrue(NewsWait.until(() -> Db.where("user_tabs", "owner", "1001", "tabId", "10").size() == 1));
        assertEquals("典型案例", lastTab(a));

        // A second main screen is built so the tabs are loaded again from the server, and the
        // saved channel must still come last.
        MainActivity restarted = newsTab();
        assertEquals("典型案例", lastTab(restarted));
    }
}
