package com.sylavex.topline.desk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.server.Auth;
import stub.server.Db;

/** Helpers for the service desk tests: signing in as a user of data/account.json, hosting a fragment, reading screens. */
final class DeskFlow {
    private DeskFlow() {
    }

    /** Signs in as this pubUser (party "1002", deputy "2001") the way the login screens leave it: token, user info, dlType. */
    static void signIn(String userId, String dlType) {
        TestSupport.startServer();
        enableClicks();
        Db.reset(); // the seed rows of data/*.json, whatever earlier tests changed
        Map<String, Object> user = Db.byId("pubUser", userId);
        String token = Auth.issue(user);
        JSONObject bean = new JSONObject();
        bean.put("access_token", token);
        bean.put("token_type", "bearer");
        bean.put("expires_in", 36000);
        JSONObject info = new JSONObject();
        info.putAll(user);
        info.remove("devices");
        info.put("pubLoginType", "2".equals(dlType) ? "" : user.get("pubLoginType"));
        bean.put("user_info", info);
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, bean.toJSONString());
        ContextApplicationLike.token = "bearer " + token;
        ContextApplicationLike.checkToken = false;
        SpUtils.putString("token", ContextApplicationLike.token);
        SpUtils.putLong("token_date", System.currentTimeMillis());
        SpUtils.putInt("expires_in", 36000);
        SpUtils.putString("dlType", dlType);
        Constants.loginSucess = true;
    }

    static void signOut() {
        TestSupport.startServer();
        enableClicks();
        Constants.loginSucess = false;
        ContextApplicationLike.token = "";
        SpUtils.putString("token", "");
        SpUtils.putString("dlType", "");
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
    }

    /** Hosts the fragment in a plain activity, visible to the user (LazyLoadFragment loads then). */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.setUserVisibleHint(true);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    /** Runs what the main looper holds (posted UI work, ButterKnife's click debounce reset). */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** ButterKnife's @OnClick debounce is a static flag re-enabled by a main-looper post, which is dropped when a test ends. */
    static void enableClicks() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 15000);
    }

    /** True when some TextView under v shows text containing s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until a screen of this class is started; returns its intent (null if none). */
    static Intent started(Class<?> cls) {
        final Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks the first view under root whose text equals s. */
    static boolean clickText(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(s)) {
            View v = root;
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return (v != null ? v : root).performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void setField(Object target, String name, Object value) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
