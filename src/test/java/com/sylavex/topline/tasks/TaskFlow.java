package com.sylavex.topline.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.TestSupport;

import java.util.Map;

import stub.server.Db;

/** Helpers for the tasks tests: signing in as an officer of data/cases.json, waiting, reading screens. */
final class TaskFlow {
    private TaskFlow() {
    }

    /** Fresh server data, then signs in as this officer (zhzxapp "1": court manager). Returns the session token. */
    static String officer(String id) {
        TestSupport.freshServer();
        TestSupport.enableClicks();
        return signIn(id);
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
        return TestSupport.officerSession(info, u, true);
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static void idle() {
        TestSupport.idle();
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    /** Row pos of the list, laid out as on a phone screen. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Hands a result to the screen as the screen it started would. */
    static void result(Activity a, int requestCode, Intent data) throws Exception {
        TestSupport.result(a, requestCode, Activity.RESULT_OK, data);
    }
}
