package com.sylavex.topline.enforcement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.update.uploadfile.UploadFileBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stub.server.Db;

/** Helpers for the enforcement tests: officer u1 on case A2024001 of data/cases.json. */
final class EnfFlow {
    static final String AJBS = "A2024001";
    static final String AH = "(2024)省01执100号";

    private EnfFlow() {
    }

    /** Officer u1 signed in through the app's login, with the stand-in's OBS store. */
    static void officer() {
        TestSupport.officerLogin("wangzx", "Abc12345");
        TestSupport.obs();
    }

    /** Empties the upload queue (upload_table), which outlives a test. */
    static void emptyUploadQueue() throws Exception {
        DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(UploadFileBean.class).deleteBuilder().delete();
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

    static File photo(String name) throws Exception {
        return TestSupport.photo(name);
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.waitUntil(c, 20000);
    }

    /** Makes the next request to this path fail once (iserror). */
    static void failNext(String path) {
        Db.insert("enf_fail_next", JSONObject.parseObject("{\"path\":\"" + path + "\"}"));
    }

    /** True when some TextView under v contains s (shown or not). */
    static boolean shows(View v, String s) {
        return TestSupport.holds(v, s);
    }

    static Intent started(Class<?> cls) {
        return TestSupport.nextStarted(cls);
    }

    /** Records on the recorder just started (the file as MediaRecorder writes it) and stops. */
    static NewRecoderActivity record(byte[] audio) throws Exception {
        NewRecoderActivity r = Robolectric.buildActivity(NewRecoderActivity.class, started(NewRecoderActivity.class)).setup().get();
        r.findViewById(R.id.btnRecord).performClick();
        File f = new File((String) TestSupport.field(r, "mFilePath"));
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), audio);
        r.findViewById(R.id.btnRecord).performClick();
        return r;
    }

    /** Taps a tile of open case A2024001's page; answers what it started. */
    static Intent tile(String label, Class<?> cls) {
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", AJBS)).setup().get();
        if (!until(() -> "1".equals(TestSupport.field(c, "sfjaStr")))
                || !TestSupport.clickText(c.getWindow().getDecorView(), t -> label.equals(t.getText().toString()))) {
            throw new AssertionError("no open case page with " + label);
        }
        return TestSupport.started(cls);
    }

    /** Picks the party name in a person picker and saves; answers its result. */
    static Intent pick(Activity picker, String name) {
        RecyclerView rv = picker.findViewById(R.id.rv_person_choose);
        if (!until(() -> rowOf(rv, name) != null)) {
            throw new AssertionError(name + " not listed");
        }
        View row = rowOf(rv, name), lay = row.findViewById(R.id.lay);
        (lay != null && lay.hasOnClickListeners() ? lay : row).performClick();
        picker.findViewById(R.id.tv_save).performClick();
        return Shadows.shadowOf(picker).getResultIntent();
    }

    static View rowOf(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestSupport.find(rv.getChildAt(i), t -> name.equals(t.getText().toString())) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
