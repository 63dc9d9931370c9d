package com.sylavex.topline.workbench;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import stub.server.Db;
import stub.server.StubServer;

/**
 * Helpers for the workbench tests. The officer signs in through the app's officer sign-in
 * (HttpConnectionUtils.login to Constants.LOGIN_USER, which keeps the session cookie); the answer's
 * data is stored as the officer profile under USER_STR, as the profile screen stores it, with the
 * account for HttpWorkUtils' re-login. The officer screens are then hosted as their callers host them.
 */
final class WorkFlow {
    private WorkFlow() {
    }

    static void officer(String account, String password) {
        TestSupport.startServer();
        Db.reset();
        TestSupport.clearRequests();
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", account);
        params.put("upw", password);
        params.put("type", "2");
        params.put("ispublic", "1");
        final AtomicReference<String> body = new AtomicReference<>();
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                body.set("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                body.set(response.body().string());
            }
        });
        until(() -> body.get() != null);
        try {
            JSONObject o = new JSONObject(body.get());
            if (o.getBoolean("iserror")) {
                throw new AssertionError(o.getString("message"));
            }
            AESSPUtils.saveString(Constants.USER_STR, o.getJSONObject("data").toString());
        } catch (org.json.JSONException e) {
            throw new AssertionError(body.get(), e);
        }
        AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
        AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
        // the object store the app uploads to (handed over after sign-in)
        ContextApplicationLike.hwak = "ak";
        ContextApplicationLike.hwsk = "sk";
        ContextApplicationLike.hwendPoint = StubServer.baseUrl();
        ContextApplicationLike.hwbucketName = StubServer.bucket();
    }

    /** Hosts a tab fragment in a plain activity, as the main screen hosts its tabs. */
    static AppCompatActivity host(Fragment f) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 15000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** Waits until a screen of this class is started; returns its intent (null if none). */
    static Intent started(Class<?> cls) {
        final Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
