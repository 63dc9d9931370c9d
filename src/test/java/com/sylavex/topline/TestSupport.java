package com.sylavex.topline;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Db;
import stub.server.StubServer;

/**
 * Helpers for the Robolectric tests of every area: the stand-in server (stubs/server), waiting for
 * OkHttp's background calls while the main looper runs, and what the server received or holds.
 */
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
}
