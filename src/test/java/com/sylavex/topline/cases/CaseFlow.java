package com.sylavex.topline.cases;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.Constants;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Db;

/** Helpers for the cases tests: the officer signed in (pubUser rows of data/cases.json) and reading screens. */
final class CaseFlow {
    private CaseFlow() {
    }

    /** Signs in as this officer the way the officer login leaves it: profile under USER_STR, the login bean, a session cookie. */
    static void officer(String id) {
        TestSupport.freshServer();
        Map<String, Object> u = Db.byId("pubUser", id);
        JSONObject info = new JSONObject();
        for (String k : new String[]{"user_id", "user_PK", "user_Code", "user_Name", "unit_code", "unit", "courtName", "grade", "level", "remarks", "tel"}) {
            info.put(k, u.get(k));
        }
        AESSPUtils.saveString(Constants.USER_NEWS_STR, new JSONObject().fluentPut("data", new JSONObject().fluentPut("id", id)).toJSONString());
        TestSupport.officerSession(info, u, true);
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    static TextView find(View v, String s) {
        return TestSupport.find(v, s);
    }
}
