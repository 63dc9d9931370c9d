package com.sylavex.topline.command;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.activitys.ExecutiveMeasureActivity;
import com.sylavex.topline.mvp.experlist.NewAddExpertListActivity;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.view.SearchView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import stub.server.Db;
import stub.server.StubServer;

/** Helpers for the command tests: an officer of data/messages.json signed in, and reading screens. */
final class CmdFlow {
    private CmdFlow() {
    }

    /** Signs in as this officer (mc_user code) of unit unitCode: profile under USER_STR and a session cookie. */
    static void officer(String code, String unitCode) {
        TestSupport.freshServer();
        TestSupport.clearRequests();
        TestSupport.enableClicks();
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

    static boolean until(BooleanSupplier c) {
        return TestSupport.until(c);
    }

    static boolean shows(View v, String s) {
        return TestSupport.shows(v, s);
    }

    /** The row of a list view showing s, or null. */
    static View rowOf(ListView l, String s) {
        for (int i = 0; i < l.getChildCount(); i++) {
            if (shows(l.getChildAt(i), s)) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    /** True when an item of l's adapter passes p (rows lay out only when drawn). */
    @SuppressWarnings("unchecked")
    static <T> boolean hasItem(ListView l, Predicate<T> p) {
        for (int k = 0; k < l.getAdapter().getCount(); k++) {
            if (p.test((T) l.getAdapter().getItem(k))) {
                return true;
            }
        }
        return false;
    }

    /** Sends the app's network-speed probe (a POST to www.baidu.com) to the stand-in server while on, so it gets an answer offline. */
    static void speedProbeAnswered(boolean on) {
        try {
            Field f = HttpConnectionUtils.class.getDeclaredField("mClient");
            f.setAccessible(true);
            f.set(null, !on ? null : new OkHttpClient.Builder().addInterceptor(c -> c.proceed("www.baidu.com".equals(c.request().url().host())
                    ? c.request().newBuilder().url(StubServer.baseUrl() + "/").build() : c.request())).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The presenter of an MvpFragment screen. */
    static Object presenter(MvpFragment<?> f) {
        try {
            Field p = MvpFragment.class.getDeclaredField("mvpPresenter");
            p.setAccessible(true);
            return p.get(f);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps button on a, finds name in the people picker it opens, ticks it and hands the pick back; returns the picker's list. */
    static RecyclerView pickPerson(Activity a, int button, String name) {
        a.findViewById(button).performClick();
        Intent in = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        NewAddExpertListActivity p = Robolectric.buildActivity(NewAddExpertListActivity.class, in).setup().get();
        SearchView sv = p.findViewById(R.id.searchView);
        sv.setEditText(name);
        ((View) TestSupport.field(sv, "mSearchButton")).performClick();
        RecyclerView rv = p.findViewById(R.id.rv_search);
        if (!until(() -> shows(rv, name)) || !TestSupport.clickText(rv, t -> name.contentEquals(t.getText()))) {
            throw new AssertionError(name + " not found");
        }
        ((View) TestSupport.field(p.findViewById(R.id.top_view), "mRightMenu")).performClick();
        Shadows.shadowOf(a).receiveResult(in, Shadows.shadowOf(p).getResultCode(), Shadows.shadowOf(p).getResultIntent());
        return rv;
    }

    /** Taps button on a, taps caseNo in the case picker it opens and, when that asks for one, measure; hands the pick back. */
    static void pickCase(Activity a, View button, String caseNo, String measure) {
        TestSupport.enableClicks();
        button.performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        CaseNumberSearchActivity cs = Robolectric.buildActivity(CaseNumberSearchActivity.class, pick).setup().get();
        ListView cases = (ListView) TestSupport.field(cs, "list");
        if (!until(() -> shows(cases, caseNo))) {
            throw new AssertionError(caseNo + " not listed");
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // the list's double-tap guard
        cases.performItemClick(null, cases.getPositionForView(TestSupport.find(cases, caseNo)), 0);
        if (measure != null) {
            Intent ask = Shadows.shadowOf(cs).getNextStartedActivityForResult().intent;
            Activity m = Robolectric.buildActivity(ExecutiveMeasureActivity.class, ask).setup().get();
            View steps = m.findViewById(R.id.process_view);
            until(() -> shows(steps, measure));
            TestSupport.find(steps, t -> measure.contentEquals(t.getText())).performClick();
            Shadows.shadowOf(cs).receiveResult(ask, Shadows.shadowOf(m).getResultCode(), Shadows.shadowOf(m).getResultIntent());
        }
        Shadows.shadowOf(a).receiveResult(pick, Shadows.shadowOf(cs).getResultCode(), Shadows.shadowOf(cs).getResultIntent());
    }

    static Intent started(Class<?> cls) {
        return TestSupport.started(cls);
    }
}
