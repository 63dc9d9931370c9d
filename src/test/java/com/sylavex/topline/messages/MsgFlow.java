package com.sylavex.topline.messages;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.update.SpUtils;

import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.jpush.im.android.api.model.ImStore;
import stub.server.Db;

/** Helpers for the messages tests: the officer profile (mc_user of data/messages.json) and reading screens. */
final class MsgFlow {
    private MsgFlow() {
    }

    /** Signs in as this officer the way the officer login leaves it: profile under USER_STR and a session cookie. */
    static void officer(String code) {
        TestSupport.freshServer();
        reset();
        as(code);
    }

    /** Statics earlier test classes leave in this JVM: ButterKnife's click debounce, picker mode and picks, IM store, login beans. */
    static void reset() {
        TestSupport.enableClicks();
        ImStore.reset();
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
        TestSupport.officerSession(info, u, true);
    }

    static void idle() {
        TestSupport.idle();
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }

    static Object field(Object target, String name) {
        return TestSupport.field(target, name);
    }

    /** Clicks the nearest clickable view holding a shown TextView whose text contains s. */
    static boolean clickText(View root, String s) {
        return TestSupport.clickText(root, t -> t.getText().toString().contains(s) && t.isShown());
    }
}
