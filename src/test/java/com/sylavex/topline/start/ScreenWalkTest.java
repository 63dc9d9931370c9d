package com.sylavex.topline.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.SplashActivity;
import com.sylavex.topline.activitys.WelcomeGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertTrue;

/**
 * On a phone of 360 by 740 dp, starts the app from its launcher and touches its way in: each tab, each
 * control on it, and each control of the screens and dialogs those open. Every control shown on the way
 * must have a size and lie on the screen (or in something that scrolls); one of a layout (with an id) must
 * also take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();

    @Test
    public void everyControlWithinThreeTouchesIsOnScreenAndTakesATouch() {
        StartFlow.loggedOut();
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(shown instanceof MainActivity)) {
            TestSupport.waitUntil(() -> false, 1500);
            if (shown instanceof WelcomeGuideActivity) {
                tap(shown.getWindow().getDecorView(), shown.findViewById(R.id.tv_start));
            }
            Intent i = started(shown);
            assertTrue("the launcher stops before the main screen", i != null);
            shown = open(i);
        }
        seen.add(MainActivity.class.getName());
        walkTabs(shown, R.id.navigation_news, R.id.navigation_service, R.id.navigation_person);

        // signs in as a party by touch (profile tab, 登录, the query-code form) and walks the tabs that change
        View decor = shown.getWindow().getDecorView();
        tap(decor, shown.findViewById(R.id.navigation_person));
        tap(decor, TestSupport.find(decor, t -> "登录".contentEquals(t.getText()) && t.isShown()));
        Activity login = open(started(shown));
        View form = login.getWindow().getDecorView();
        tap(form, login.findViewById(R.id.rb2));
        StartFlow.type(login, R.id.et_code_number, "110101198505050022");
        StartFlow.type(login, R.id.et_code_check, "123456");
        tap(form, login.findViewById(R.id.tv_login_dsr));
        Intent main = TestSupport.started(MainActivity.class);
        assertTrue("signing in leads nowhere", main != null);
        seen.clear();
        seen.add(MainActivity.class.getName());
        walkTabs(open(main), R.id.navigation_service, R.id.navigation_person);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The walk's touches change what the stand-in holds and sign a party in; later tests start afresh. */
    @After
    public void signOutAndReseed() {
        StartFlow.loggedOut();
        TestSupport.freshServer();
    }

    private void walkTabs(Activity main, int... tabs) {
        for (int tab : tabs) {
            View decor = main.getWindow().getDecorView();
            tap(decor, main.findViewById(tab));
            walk(main, decor, "tab " + main.getResources().getResourceEntryName(tab), 2);
        }
    }

    /** Checks each control of this screen and, while touches are left, follows each into what it opens. */
    private void walk(Activity screen, View root, String path, int touchesLeft) {
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View c : controls) {
            if (!c.isShown()) {
                continue;
            }
            String name = path + " > " + name(c);
            if (!check(root, c, name) || touchesLeft == 0) {
                continue;
            }
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Shadows.shadowOf(screen).clearNextStartedActivities();
            tap(root, c);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                if (seen.add(name)) {
                    walk(screen, d.getWindow().getDecorView(), name, touchesLeft - 1);
                }
                d.dismiss();
                ShadowDialog.reset();
            }
            Activity opened = next(screen);
            if (opened != null) {
                walk(opened, opened.getWindow().getDecorView(), name + " > " + opened.getClass().getSimpleName(),
                        touchesLeft - 1);
            }
        }
    }

    /** The shown controls under v: views with a click listener, and inputs. Of a list only its first row. */
    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners() || v instanceof EditText) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int n = v instanceof AbsListView || v instanceof RecyclerView ? Math.min(1, g.getChildCount()) : g.getChildCount();
            for (int i = 0; i < n; i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A control has a size, lies on the window unless something scrolls it, and takes a touch at its centre. */
    private boolean check(View root, View c, String name) {
        int[] at = new int[2];
        c.getLocationInWindow(at);
        if (c.getWidth() == 0 || c.getHeight() == 0) {
            faults.add(name + " is " + c.getWidth() + "x" + c.getHeight() + " px");
            return false;
        }
        if (!scrolled(c) && (at[0] < 0 || at[1] < 0 || at[0] + c.getWidth() > root.getWidth() + 1
                || at[1] + c.getHeight() > root.getHeight() + 1)) {
            faults.add(name + " lies off the screen at " + at[0] + "," + at[1] + " " + c.getWidth() + "x" + c.getHeight());
            return false;
        }
        if (c.getId() != View.NO_ID && !scrolled(c) && !pressedByTouch(root, c)) {
            faults.add(name + " is covered: a touch at its centre doesn't reach it");
            return false;
        }
        return true;
    }

    private static boolean scrolled(View c) {
        for (Object p = c.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at the control's centre goes to is the control or a view in it. */
    private static boolean pressedByTouch(View root, View c) {
        float[] xy = centre(c);
        for (View v = target(root, xy[0], xy[1]); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == c) {
                return true;
            }
        }
        return false;
    }

    /** As touch dispatch goes: the topmost shown view under the point that takes touches, looking in children first. */
    private static View target(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View t = target(g.getChildAt(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() || v instanceof AbsListView || v instanceof RecyclerView ? v : null;
    }

    /** A touch down and up at the control's centre, then what the app does with it. */
    private static void tap(View root, View c) {
        TestSupport.enableClicks();
        float[] xy = centre(c);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
        TestSupport.waitUntil(() -> false, 400);
    }

    private static float[] centre(View c) {
        int[] at = new int[2];
        c.getLocationInWindow(at);
        return new float[]{at[0] + c.getWidth() / 2f, at[1] + c.getHeight() / 2f};
    }

    /** The screen this one started, set up, once a class (each is walked once), or null. */
    private Activity next(Activity from) {
        Intent i = started(from);
        return i == null || !seen.add(i.getComponent().getClassName()) ? null : open(i);
    }

    /** What this screen (or the app) started last, or null. */
    private static Intent started(Activity from) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i == null || i.getComponent() == null ? null : i;
    }

    private static Activity open(Intent i) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName())
                    .asSubclass(Activity.class), i).setup().get();
            TestSupport.waitUntil(() -> false, 500);
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String name(View c) {
        String id = "";
        try {
            id = "#" + c.getResources().getResourceEntryName(c.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view made in code
        }
        android.widget.TextView t = TestSupport.find(c, x -> x.getText().length() > 0);
        return c.getClass().getSimpleName() + id + (t != null ? " '" + t.getText() + "'" : "");
    }
}
