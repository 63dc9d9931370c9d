/*
 * Walks the main screen's person tab through login and logout, carries a text-size choice from the
 * settings screens through to the font scale of the running MainActivity, and checks RxBus with a
 * subscriber that unregisters during delivery. Login starts from the tab's own link, and
 * MainActivity is reopened with position 2 from the intent the login started. Position 2 selects
 * navigation_person and the fragment tagged "tab2".
 */
package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.fragment.NewsPersonFragment;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.MessageSocket;
import com.sylavex.topline.utils.RxBus;
import com.sylavex.topline.mvp.news.activity.NewsSystemSetupActivity;
import com.sylavex.topline.mvp.news.activity.TextSizeShowActivity;
import android.widget.TextView;

import android.widget.PopupWindow;

import fontsliderbar.FontSliderBar;
import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** On the main screen: log in, see the person tab logged in, log out; the text size reaches the font scale. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Each test begins logged out, so the person tab first shows ll_not_login.
        StartFlow.loggedOut();
    }

    /**
     * Logs in as 13800000001 through the logged-out tab's link, then reopens MainActivity on
     * position 2 and checks that the person tab and its fragment are selected before returning
     * that screen.
     */
    private MainActivity logInAndOpenPersonTab() {
        // logged out, the person tab offers the login screen
        MainActivity out = StartFlow.open(MainActivity.class, new Intent().putExtra("position", 2));
        assertEquals(View.VISIBLE, out.findViewById(R.id.ll_not_login).getVisibility());
        out.findViewById(R.id.tv_login).performClick();
        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, StartFlow.started(NewsLoginAccoutActivity.class));
        StartFlow.type(l, R.id.et_tel, "13800000001");
        StartFlow.type(l, R.id.et_password, "Abc12345");
        l.findViewById(R.id.tv_login).performClick();
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull(main);
        MainActivity m = StartFlow.open(MainActivity.class, main.putExtra("position", 2));
        assertEquals(R.id.navigation_person, ((BottomNavigationView) m.findViewById(R.id.nav_view)).getSelectedItemId());
        assertTrue(m.getSupportFragmentManager().findFragmentByTag("tab2") instanceof NewsPersonFragment);
        return m;
    }

    @Test
    public void personTabLoggedInThenLogout() {
        MainActivity m = logInAndOpenPersonTab();
        // The logged-in header is waited for first, then asserted, so a slow answer fails with a
        // clear assertion.
        TestSupport.waitUntil(() -> m.findViewById(R.id.rl_login_success).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, m.findViewById(R.id.rl_login_success).getVisibility());
        m.findViewById(R.id.tv_login_out).performClick();
        // Waits for the logout request to reach the stub before checking the resulting state.
        assertNotNull(TestSupport.waitForRequest("/user/login/logout", 15000));
        Intent after = StartFlow.started(MainActivity.class);
        assertNotNull(after);
        // Logout leaves USER_LOGIN_FLAG at "4". The next MainActivity start clears it to "" and
        // comes up logged out, as the following asserts show.
        assertEquals("4", AESSPUtils.getString(Constants.USER_LOGIN_FLAG, ""));
        MainActivity m2 = StartFlow.open(MainActivity.class, after.putExtra("position", 2));
        assertFalse(Constants.loginSucess);
        assertEquals("", AESSPUtils.getString(Constants.USER_LOGIN_FLAG, ""));
        assertEquals(View.VISIBLE, m2.findViewById(R.id.ll_not_login).getVisibility());
    }

    @Test
    public void textSizeChangesFontScale() {
        // Held as a controller so the same MainActivity can be read again at the end, after the
        // text-size change.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 2)).setup();
        // the tab's answers come first (a recreate while they are queued would hand them to detached fragments)
        TestSupport.waitUntil(() -> false, 1500);
        // person tab → system settings → text size
        c.get().findViewById(R.id.rl_set_system).performClick();
        NewsSystemSetupActivity s = StartFlow.open(NewsSystemSetupActivity.class, StartFlow.started(NewsSystemSetupActivity.class));
        s.findViewById(R.id.rl_font).performClick();
        TextSizeShowActivity t = StartFlow.open(TextSizeShowActivity.class, StartFlow.started(TextSizeShowActivity.class));
        ((FontSliderBar) t.findViewById(R.id.fontSliderBar)).setThumbIndex(3).applay();
        // The latest popup before the tap is kept so the check below can tell a newly shown
        // confirm popup from an older one.
        PopupWindow before = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup top = t.findViewById(R.id.topView);
        // The confirm button is matched by its text among topView's direct children, and each
        // match is tapped.
        for (int i = 0; i < top.getChildCount(); i++) {
            View v = top.getChildAt(i);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertTrue(pop != before);
        // Saving in the popup stores the slider position: thumb index 3 is read back as
        // currentIndex 3, and 1 is returned only if the key is absent.
        pop.getContentView().findViewById(R.id.tv_save).performClick();
        assertEquals(3, ContextApplicationLike.getMyInstance().getPreferencesHelper().getValueInt("currentIndex", 1));
        // A short wait lets the configuration change reach the activity; index 3 must yield a
        // fontScale of 1.25.
        TestSupport.waitUntil(() -> false, 300);
        assertEquals(1.25f, c.get().getResources().getConfiguration().fontScale, 0.001f);
    }

    /** A receiver of the text-size message that unregisters in its callback does not break the post. */
    @Test
    public void busReceiverUnregistersInItsCallback() {
        // A one-slot array holds the observable so the lambda can refer to it, since a local
        // variable used in a lambda must be effectively final.
        Observable<MessageSocket>[] o = new Observable[1];
        int[] got = new int[1];
        o[0] = RxBus.getInstance().register("OneShot", MessageSocket.class);
        // The subscriber counts each delivery and unregisters its own observable from inside the
        // callback.
        o[0].subscribe(m -> { got[0]++; RxBus.getInstance().unregister("OneShot", o[0]); });
        RxBus.getInstance().post("OneShot", new MessageSocket(99, null, null, null));
        // Exactly one delivery, with no exception escaping the post, is the expected outcome.
        assertEquals(1, got[0]);
    }
}
