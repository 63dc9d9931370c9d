package com.sylavex.topline.desk;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.Robolectric;

import java.util.Map;

import stub.server.Auth;
import stub.server.Db;

/** Helpers for the service desk tests: signing in as a user of data/account.json, hosting a fragment, reading screens. */
final class DeskFlow {
    private DeskFlow() {
    }

    /** Signs in as this pubUser (party "1002", deputy "2001") the way the login screens leave it: token, user info, dlType. */
    static void signIn(String userId, String dlType) {
        TestSupport.enableClicks();
        TestSupport.freshServer();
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
        TestSupport.enableClicks();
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

    static void idle() {
        TestSupport.idle();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }

    /** Clicks the first view under root whose text equals s. */
    static boolean clickText(View root, String s) {
        return TestSupport.clickText(root, t -> t.getText().toString().equals(s));
    }

    static void setField(Object target, String name, Object value) {
        TestSupport.setField(target, name, value);
    }
}
