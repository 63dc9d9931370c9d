package com.sylavex.topline.messages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.server.Auth;
import stub.server.Db;

/** Helpers for the messages tests: the officer profile (mc_user of data/messages.json) and reading screens. */
final class MsgFlow {
    private MsgFlow() {
    }

    /** Signs in as this officer the way the officer login leaves it: profile under USER_STR and a session cookie. */
    static void officer(String code) {
        TestSupport.startServer();
        Db.reset();
        reset();
        as(code);
    }

    /** Statics earlier test classes leave in this JVM: ButterKnife's click debounce, picker mode and picks, IM store, login beans. */
    static void reset() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        cn.jpush.im.android.api.model.ImStore.reset();
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "0";
        ContextApplicationLike.selectedUser.clear();
        ContextApplicationLike.selectedUserName.clear();
        ContextApplicationLike.loginInfoBean = null;
        ContextApplicationLike.executeLoginBean = null;
        SpUtils.putString("dlType", "");
    }

    /** Switches the signed-in officer without resetting the server's data. */
    static void as(String code) {
        Map<String, Object> u = Db.find("mc_user", "code", code);
        JSONObject info = new JSONObject();
        info.put("user_id", code);
        info.put("user_PK", code);
        info.put("user_Name", u.get("name"));
        info.put("unit_code", "100");
        info.put("courtName", "省高级人民法院");
        info.put("grade", 1);
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
        // the officer login keeps the cookie in memory too, and HttpWorkUtils reads that one first
        ContextApplicationLike.cookie = "jeesite.session.id=" + Auth.issue(u);
        SpUtils.putString("cookie", ContextApplicationLike.cookie);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 15000);
    }

    /** True when some shown TextView under v contains s. */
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

    /** A private field's value (views a screen keeps without an id). */
    static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the nearest clickable view holding a TextView whose text contains s. */
    static boolean clickText(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s) && root.isShown()) {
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
}
