package com.sylavex.topline.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import stub.server.Db;

/**
 * Helpers for the health-area tests: the officer signs in through the app's officer sign-in
 * (HttpConnectionUtils.login, which keeps the session cookie), the profile is stored as the app
 * stores it, and the screens are started with their callers' intents.
 */
final class HealthFlow {
    private HealthFlow() {
    }

    /**
     * Personal reports and their edits close at 16:00 local time: the default time zone is moved so
     * that the local time of day is before noon whenever the test runs.
     */
    static final TimeZone ZONE = TimeZone.getDefault();

    static void morning() {
        at(9);
    }

    /** Moves the default time zone so that the local hour of day is the given one. */
    static void at(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = hour - utcHour;
        if (offset < -12) {
            offset += 24;
        }
        if (offset > 14) {
            offset -= 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    static void officer(String account) {
        TestSupport.startServer();
        Db.reset();
        TestSupport.clearRequests();
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", account);
        params.put("upw", "Abc12345");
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
        AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, "Abc12345");
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static boolean until(java.util.function.BooleanSupplier c) {
        return TestSupport.waitUntil(c, 15000);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        until(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** True when some shown TextView under v contains s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until a screen of this class is started by a; returns its intent (null if none). */
    static Intent started(Activity a, Class<?> cls) {
        final Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while ((i = shadowOf(a).getNextStartedActivity()) != null) {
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
