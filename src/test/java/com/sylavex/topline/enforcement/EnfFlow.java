package com.sylavex.topline.enforcement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Auth;
import stub.server.Db;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the enforcement tests: officer u1 on case A2024001 of data/cases.json. */
final class EnfFlow {
    static final String AJBS = "A2024001";
    static final String AH = "(2024)省01执100号";

    private EnfFlow() {
    }

    /** Signs in as officer u1 the way the officer login leaves it, with the OBS store of the stand-in server. */
    static void officer() {
        TestSupport.startServer();
        Db.reset();
        TestSupport.clearRequests();
        Map<String, Object> u = Db.byId("pubUser", "u1");
        JSONObject info = new JSONObject();
        info.put("user_id", "u1");
        info.put("user_PK", "u1");
        info.put("user_Name", u.get("user_Name"));
        info.put("unit_code", "100");
        info.put("courtName", "省高级人民法院");
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
        SpUtils.putString("cookie", "jeesite.session.id=" + Auth.issue(u));
        ContextApplicationLike.hwak = "stub-ak";
        ContextApplicationLike.hwsk = "stub-sk";
        ContextApplicationLike.hwendPoint = StubServer.baseUrl();
        ContextApplicationLike.hwbucketName = StubServer.bucket();
    }

    static CaseDetailBean caseBean() {
        CaseDetailBean c = new CaseDetailBean();
        c.ajbs = AJBS;
        c.ah = AH;
        c.bzxr = "李四贸易有限公司";
        c.sqr = "张三";
        return c;
    }

    static IncidentType measure() {
        return new IncidentType("财产调查", "3");
    }

    /** A small JPEG in the app's cache dir. */
    static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.waitUntil(c, 20000);
    }

    /** Makes the next request to this path fail once (iserror). */
    static void failNext(String path) {
        Db.insert("enf_fail_next", JSONObject.parseObject("{\"path\":\"" + path + "\"}"));
    }

    /** True when some shown TextView under v contains s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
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

    /** The next started activity of this class (null if none). */
    static Intent started(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
