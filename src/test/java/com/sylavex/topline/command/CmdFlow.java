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

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }
}
