package com.sylavex.topline.cases;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import java.util.Map;

import stub.server.Auth;
import stub.server.Db;

/** Helpers for the cases tests: the officer signed in (pubUser rows of data/cases.json) and reading screens. */
final class CaseFlow {
    private CaseFlow() {
    }

    /** Signs in as this officer the way the officer login leaves it: profile under USER_STR, the login bean, a session cookie. */
    static void officer(String id) {
        TestSupport.startServer();
        Db.reset();
        Map<String, Object> u = Db.byId("pubUser", id);
        JSONObject info = new JSONObject();
        for (String k : new String[]{"user_id", "user_PK", "user_Code", "user_Name", "unit_code", "unit", "courtName", "grade", "level", "remarks", "tel"}) {
            info.put(k, u.get(k));
        }
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        AESSPUtils.saveString(Constants.USER_NEWS_STR, new JSONObject().fluentPut("data", new JSONObject().fluentPut("id", id)).toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(null);
        String cookie = "jeesite.session.id=" + Auth.issue(u);
        ContextApplicationLike.cookie = cookie;
        SpUtils.putString("cookie", cookie);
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

    /** The first shown TextView under v whose text contains s, or null. */
    static TextView find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
