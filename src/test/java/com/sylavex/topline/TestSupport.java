package com.sylavex.topline;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import stub.server.Auth;
import stub.server.Db;
import stub.server.StubServer;

/** Helpers for the Robolectric tests of every area: stand-in server, waits, sign-in, views. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in server once per JVM (port from src/main/assets/iexe.properties). */
    public static void startServer() {
        StubServer.start();
    }

    /** Runs the main looper until cond holds or timeoutMs passes; returns cond's last value. */
    public static boolean waitUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return cond.getAsBoolean();
            }
        }
    }

    /** Waits (running the main looper) until the server has received a request to this path or URL. */
    public static Map<String, Object> waitForRequest(String pathOrUrl, long timeoutMs) {
        waitUntil(() -> StubServer.lastRequest(pathOrUrl) != null, timeoutMs);
        return StubServer.lastRequest(pathOrUrl);
    }

    /** The last request to this path or URL (keys: method, path, query, params, body, headers, files), or null. */
    public static Map<String, Object> lastRequest(String pathOrUrl) {
        return StubServer.lastRequest(pathOrUrl);
    }

    /** Query, form and JSON fields of the last request to this path or URL (empty when none). */
    @SuppressWarnings("unchecked")
    public static Map<String, String> lastParams(String pathOrUrl) {
        Map<String, Object> r = StubServer.lastRequest(pathOrUrl);
        return r == null ? Collections.<String, String>emptyMap() : (Map<String, String>) r.get("params");
    }

    public static void clearRequests() {
        StubServer.clearRequests();
    }

    /** The SMS code the server sent last to this phone, or null. */
    public static String lastCode(String phone) {
        return StubServer.lastCode(phone);
    }

    /** The server's live rows of a table (see stubs/server/data/*.json). */
    public static List<Map<String, Object>> table(String name) {
        return Db.table(name);
    }

    /** The first row of table whose field equals value, or null. */
    public static Map<String, Object> row(String table, String field, Object value) {
        return Db.find(table, field, value);
    }

    /** The stand-in server with its seed data (data/*.json), whatever earlier tests changed. */
    public static void freshServer() {
        startServer();
        Db.reset();
        rearmMainPoster();
    }

    /**
     * EventBus's main-thread poster posts one looper message and waits for it; a test that ends before the
     * looper runs it drops that message, and the flag left set would hold every later MAIN event back.
     */
    static void rearmMainPoster() {
        try {
            Field p = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            p.setAccessible(true);
            Object poster = p.get(org.greenrobot.eventbus.EventBus.getDefault());
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            synchronized (poster) {
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** waitUntil with the 15 s most screens need. */
    public static boolean until(BooleanSupplier cond) {
        return waitUntil(cond, 15000);
    }

    /** Runs what the main looper holds (posted UI work, ButterKnife's click debounce reset). */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hosts a tab fragment in a plain activity, as the main screen hosts its tabs. */
    public static ActivityController<AppCompatActivity> host(Fragment f) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return c;
    }

    /** ButterKnife's @OnClick debounce is a static flag re-enabled by a main-looper post, which is dropped when a test ends. */
    public static void enableClicks() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Leaves what the officer login leaves: this profile under USER_STR (read again into
     * ContextApplicationLike.userInfoBean) and a session of user row u as the stored cookie, and when
     * inMemory also as ContextApplicationLike.cookie, which HttpWorkUtils reads first. Returns the token.
     */
    public static String officerSession(JSONObject info, Map<String, Object> u, boolean inMemory) {
        AESSPUtils.saveString(Constants.USER_STR, info.toJSONString());
        ContextApplicationLike.userInfoBean = null;
        ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication());
        String token = Auth.issue(u);
        if (inMemory) {
            ContextApplicationLike.cookie = "jeesite.session.id=" + token;
        }
        SpUtils.putString("cookie", "jeesite.session.id=" + token);
        return token;
    }

    /**
     * On fresh server data, signs in through the app's officer sign-in (HttpConnectionUtils.login to
     * Constants.LOGIN_USER, which keeps the session cookie); the answer's data is stored as the officer
     * profile under USER_STR, as the profile screen stores it, with the account for HttpWorkUtils' re-login.
     */
    public static void officerLogin(String account, String password) {
        freshServer();
        officerSignIn(account, password);
    }

    /** officerLogin keeping the server's data. */
    public static void officerSignIn(String account, String password) {
        clearRequests();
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
            org.json.JSONObject o = new org.json.JSONObject(body.get());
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
    }

    /** Another officer (userId) on the chat channel, once connected; what reaches it goes to got. */
    public static okhttp3.WebSocket chatPeer(String userId, List<String> got) throws InterruptedException {
        java.util.concurrent.CountDownLatch open = new java.util.concurrent.CountDownLatch(1);
        okhttp3.WebSocket ws = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder()
                .url(Constants.WEBSOCKET_CHAT_HOST + "?userId=" + userId).build(), new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket w, Response r) {
                open.countDown();
            }

            @Override
            public void onMessage(okhttp3.WebSocket w, String text) {
                got.add(text);
            }
        });
        open.await(10, java.util.concurrent.TimeUnit.SECONDS);
        return ws;
    }

    /** The object store the app uploads to: the stand-in server's. */
    public static void obs() {
        ContextApplicationLike.hwak = "stub-ak";
        ContextApplicationLike.hwsk = "stub-sk";
        ContextApplicationLike.hwendPoint = StubServer.baseUrl();
        ContextApplicationLike.hwbucketName = StubServer.bucket();
    }

    /** A small JPEG (64x48, blue) in the app's cache dir. */
    public static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    /** A loopback port nothing listens on. */
    public static int closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** The first TextView under v (v included, depth first) that matches p, or null. */
    public static TextView find(View v, Predicate<TextView> p) {
        if (v instanceof TextView && p.test((TextView) v)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), p);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under v whose text contains s, or null. */
    public static TextView find(View v, String s) {
        return find(v, t -> t.getText().toString().contains(s) && t.isShown());
    }

    /** True when some shown TextView under v contains s. */
    public static boolean shows(View v, String s) {
        return find(v, s) != null;
    }

    /** True when some TextView under v contains s, shown or not. */
    public static boolean holds(View v, String s) {
        return find(v, t -> String.valueOf(t.getText()).contains(s)) != null;
    }

    /** Clicks the nearest clickable view holding a TextView under root that matches p. */
    public static boolean clickText(View root, Predicate<TextView> p) {
        if (root instanceof TextView && p.test((TextView) root)) {
            View v = root;
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return (v != null ? v : root).performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), p)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next activity started from this context that is of class cls (skipping others), or null. */
    public static Intent nextStarted(ContextWrapper from, Class<?> cls) {
        Intent i;
        while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    public static Intent nextStarted(Class<?> cls) {
        return nextStarted(RuntimeEnvironment.getApplication(), cls);
    }

    /** Waits (15 s) until a screen of this class is started from this context; returns its intent (null if none). */
    public static Intent started(ContextWrapper from, Class<?> cls) {
        final Intent[] found = new Intent[1];
        until(() -> (found[0] = nextStarted(from, cls)) != null);
        return found[0];
    }

    public static Intent started(Class<?> cls) {
        return started(RuntimeEnvironment.getApplication(), cls);
    }

    /** Hands a result to the screen as the screen it started would. */
    public static void result(Activity a, int requestCode, int resultCode, Intent data) throws Exception {
        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, requestCode, resultCode, data);
    }

    /** Taps field, then picks text in the list dialog (MaterialDialog) the screen opens once its options have come. */
    public static void choose(View field, String text) {
        field.performClick();
        com.afollestad.materialdialogs.MaterialDialog[] d = new com.afollestad.materialdialogs.MaterialDialog[1];
        if (!until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog
                && (d[0] = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing()
                && d[0].getItems() != null && d[0].getItems().contains(text))) {
            throw new AssertionError(text + " not offered");
        }
        d[0].onItemSelected(d[0], field, d[0].getItems().indexOf(text), text, false);
        idle();
    }

    /** Turns the wheel of the picker (ShowRollView) the screen shows to text and confirms. */
    public static void roll(String text) {
        android.app.AlertDialog[] d = new android.app.AlertDialog[1];
        android.widget.NumberPicker[] w = new android.widget.NumberPicker[1];
        if (!until(() -> (d[0] = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
                && (w[0] = (android.widget.NumberPicker) viewOf(d[0].getWindow().getDecorView(), android.widget.NumberPicker.class)) != null
                && java.util.Arrays.asList(w[0].getDisplayedValues()).contains(text))) {
            throw new AssertionError(text + " not on the wheel");
        }
        w[0].setValue(java.util.Arrays.asList(w[0].getDisplayedValues()).indexOf(text));
        d[0].getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View viewOf(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = viewOf(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** A private field's value (views a screen keeps without an id). */
    public static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
