package com.sylavex.topline.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import stub.server.Auth;
import stub.server.Db;
import stub.server.StubServer;

/** Helpers for the tasks tests: signing in as an officer of data/cases.json, waiting, reading screens. */
final class TaskFlow {
    private TaskFlow() {
    }

    /** Fresh server data, then signs in as this officer (zhzxapp "1": court manager). Returns the session token. */
    static String officer(String id) {
        TestSupport.startServer();
        Db.reset();
        enableClicks();
        return signIn(id);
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

    /** Signs in as another officer without resetting the data. */
    static String signIn(String id) {
        Map<String, Object> u = Db.byId("pubUser", id);
        JSONObject info = new JSONObject();
        info.put("user_id", id);
        info.put("user_PK", id);
        info.put("user_Name", u.get("user_Name"));
        info.put("unit_code", u.get("unit_code"));
        info.put("courtName", u.get("courtName"));
        info.put("grade", u.get("grade"));
        info.put("zhzxapp", "1");
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.userInfoBean = ContextApplicationLike.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
        String token = Auth.issue(u);
        ContextApplicationLike.cookie = "jeesite.session.id=" + token;
        SpUtils.putString("cookie", ContextApplicationLike.cookie);
        return token;
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 15000);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when some shown TextView under v contains s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Hands a result to the screen as the screen it started would. */
    static void result(Activity a, int requestCode, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, Activity.RESULT_OK, data);
    }

    /** Posts JSON (or a form when json is null) to the stand-in server as the officer with this token. */
    static JSONObject post(String path, String token, String json, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", "jeesite.session.id=" + token);
        c.setRequestProperty("Content-Type", json != null ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write((json != null ? json : form).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.hasNext() ? s.next() : "{}");
        }
    }
}
