/*
 * Gathers the static helpers that the start and login tests share: putting the app back into a
 * logged-out state, finding started screens, building a screen through its whole start-up, typing
 * into fields and polling for a toast. StartTest calls loggedOut before each test and
 * ScreenWalkTest calls it before and after its walk, so every test begins from the same stored
 * values whatever an earlier test left behind.
 */
package com.sylavex.topline.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the start/login tests: started screens, typing, toasts, a fresh logged-out state. */
final class StartFlow {
    private StartFlow() {
    }

    /** A fresh install after the guide: logged out, nothing stored. */
    static void loggedOut() {
        // The server helper is started before any stored value is reset. first_open_app is set to
        // true here, which marks the guide as already seen; a test that wants the guide must set
        // it back to false.
        TestSupport.startServer();
        Constants.loginSucess = false;
        SpUtils.putBoolean("first_open_app", true);
        SpUtils.putString("dlType", "");
        SpUtils.putLong("token_date", 0);
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
        AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "");
        AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
        AESSPUtils.saveString(Constants.USER_NEWS_STR, "");
        SpUtils.putString("cookie", "");
        // The cookie is cleared in two places, the stored preference and the application's static
        // field, so neither copy carries a cookie into the next screen.
        com.sylavex.topline.Base.ContextApplicationLike.cookie = "";
        TestSupport.enableClicks();
        try {                                   // the shared toast was made by an earlier test's app
            // Reflection nulls the private static toast so the next toast is built again. If the
            // field is renamed, NoSuchFieldException turns into an AssertionError and every test
            // using this setup fails at once.
            java.lang.reflect.Field t = com.sylavex.topline.utils.CustomToast.class.getDeclaredField("mToast");
            t.setAccessible(true);
            t.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }

    /**
     * setup() takes the screen through create, start, resume and visible before returning it, and
     * the intent is passed in so its extras reach onCreate.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * setText writes the text directly, without key events. An id that is not an EditText throws
     * ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean toastShown(String text) {
        // The comparison is written as text.equals(latest), so it simply stays false while no
        // toast has been shown yet.
        return TestSupport.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
