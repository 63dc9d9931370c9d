package com.sylavex.topline.command;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.TestSupport;

import java.util.Map;

import stub.server.Db;

/** Helpers for the command tests: an officer of data/messages.json signed in, and reading screens. */
final class CmdFlow {
    private CmdFlow() {
    }

    /** Signs in as this officer (mc_user code) of unit unitCode: profile under USER_STR and a session cookie. */
    static void officer(String code, String unitCode) {
        TestSupport.freshServer();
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
        TestSupport.officerSession(info, u, true);
    }

    static void enableClicks() {
        TestSupport.enableClicks();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    /** The row of a list view showing s, or null. */
    static View rowOf(android.widget.ListView l, String s) {
        for (int i = 0; i < l.getChildCount(); i++) {
            if (shows(l.getChildAt(i), s)) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    /** Sends the app's network-speed probe (a POST to www.baidu.com) to the stand-in server while on, so it gets an answer offline. */
    static void speedProbeAnswered(boolean on) {
        try {
            java.lang.reflect.Field f = com.sylavex.topline.utils.HttpConnectionUtils.class.getDeclaredField("mClient");
            f.setAccessible(true);
            f.set(null, !on ? null : new okhttp3.OkHttpClient.Builder().addInterceptor(c -> c.proceed("www.baidu.com".equals(c.request().url().host())
                    ? c.request().newBuilder().url(stub.server.StubServer.baseUrl() + "/").build() : c.request())).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The presenter of an MvpFragment screen. */
    static Object presenter(com.sylavex.topline.Base.MvpBase.MvpFragment<?> f) {
        try {
            java.lang.reflect.Field p = com.sylavex.topline.Base.MvpBase.MvpFragment.class.getDeclaredField("mvpPresenter");
            p.setAccessible(true);
            return p.get(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }
}
