package com.sylavex.topline;

import java.util.Map;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's set-up, lets the HTTP calls still running from the test before finish. Their
 * replies then reach the main looper before Robolectric empties it; a reply posted later would run in
 * the middle of the next set-up, before an application exists, and fail that test.
 */
public class PendingRepliesPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        while (calling() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * OkHttp names its thread after the URL while it runs a call and the call's callback. An open
     * chat socket's reader runs on such a thread for good, and isn't waited for.
     */
    private static boolean calling() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().startsWith("OkHttp http") && !reading(t.getValue())) {
                return true;
            }
        }
        return false;
    }

    private static boolean reading(StackTraceElement[] stack) {
        for (StackTraceElement e : stack) {
            if (e.getClassName().startsWith("okhttp3.internal.ws.")) {
                return true;
            }
        }
        return false;
    }
}
