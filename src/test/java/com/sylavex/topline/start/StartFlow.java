package com.sylavex.topline.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the start/login tests: started screens, typing, toasts, a fresh logged-out state. */
final class StartFlow {
    private StartFlow() {
    }

    /** A fresh install after the guide: logged out, nothing stored. */
    static void loggedOut() {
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
        com.sylavex.topline.Base.ContextApplicationLike.cookie = "";
        // ButterKnife's click debounce is a static flag re-enabled by a main-looper post; a post
        // dropped at the end of another test would swallow every @OnClick of this one
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (running the main looper and OkHttp) until a screen of this class is started; returns its intent. */
    static Intent started(Class<?> cls) {
        final Intent[] found = new Intent[1];
        TestSupport.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        return found[0];
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean toastShown(String text) {
        return TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }
}
