package com.sylavex.topline.desk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import java.util.Map;
import java.util.function.BooleanSupplier;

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
        switchTo(userId, dlType);
    }

    /** Signs in as another pubUser without resetting the server: sessions whose answers are still coming stay valid. */
    static void switchTo(String userId, String dlType) {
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
        f.setUserVisibleHint(true);
        FragmentActivity a = TestSupport.host(f).get();
        idle();
        return a;
    }

    /**
     * The app's main screen with the service desk picked in the bottom bar and its "my cases" page
     * (ExecuteCaseFragment) opened, once the signed-in party's cases are listed.
     */
    static FragmentActivity myCases() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the news tab's first answers (see news/NewsWait.main)
        TestSupport.waitUntil(() -> false, 1500);
        ((BottomNavigationView) m.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_service);
        idle();
        m.findViewById(R.id.ll_case_me).performClick();
        idle();
        if (!until(() -> m.findViewById(R.id.rcv_case) != null && shows(m.findViewById(R.id.rcv_case), "(2023)京0101执100号"))) {
            throw new AssertionError("my cases not listed");
        }
        return m;
    }

    /** Taps the title bar's right button (TopViewLayout keeps it without an id). */
    static void rightMenu(Activity a) {
        ((View) TestSupport.field(a.findViewById(R.id.topview), "mRightMenu")).performClick();
    }

    /** Lets the notice a screen posts 200 ms after opening show, and closes it with its cancel button (which stores "seen"). */
    static void cancelNotice() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow notice = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (notice == null) {
            throw new AssertionError("no notice shown");
        }
        notice.getContentView().findViewById(R.id.tv_cancel).performClick();
    }

    /** Taps the type field until its ShowRollView wheel opens (types load first), picks the row showing text, confirms. */
    static void pick(View field, String text) {
        if (!until(() -> {
            field.performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        })) {
            throw new AssertionError("no type picker");
        }
        TestSupport.roll(text);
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

    /** Clicks the first view under root whose text equals s. */
    static boolean clickText(View root, String s) {
        return TestSupport.clickText(root, t -> t.getText().toString().equals(s));
    }
}
