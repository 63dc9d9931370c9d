package com.sylavex.topline.command;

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

/** Helpers for the command tests: an officer of data/messages.json signed in, and reading screens. */
final class CmdFlow {
    private CmdFlow() {
    }

    /** Signs in as this officer (mc_user code) of unit unitCode: profile under USER_STR and a session cookie. */
    static void officer(String code, String unitCode) {
        TestSupport.startServer();
        Db.reset();
        TestSupport.clearRequests();
        enableClicks();
        Map<String, Object> u = Db.find("mc_user", "code", code);
        JSONObject info = new JSONObject();
        info.put("user_id", code);
        info.put("user_PK", code);
        info.put("user_Code", code);
        info.put("user_Name", u.get("name"));
        info.put("unit_code", unitCode);
        info.put("pk_crop", "100");
        info.put("parentId", "100");
        info.put("courtName", "省高级人民法院");
        info.put("grade", 1);
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
        // the officer login keeps the cookie in memory too, and HttpWorkUtils reads that one first
        ContextApplicationLike.cookie = "jeesite.session.id=" + Auth.issue(u);
        SpUtils.putString("cookie", ContextApplicationLike.cookie);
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
}
