// Stand-in for Umeng's MobclickAgent: the served umsdk common 9.4.4 jar cannot load under
// Robolectric (its classes fail bytecode verification: "Expecting a stackmap frame"), so this
// replaces it. Nothing is sent anywhere; events and the signed-in profile are kept in memory
// and logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String profile;

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        String e = eventId + (map == null ? "{}" : new LinkedHashMap<>(map).toString());
        events.add(e);
        Log.d("MobclickAgent", "event " + e);
    }

    public static void onProfileSignIn(String userId) {
        profile = userId;
    }

    public static void onProfileSignOff() {
        profile = null;
    }

    /** The events recorded so far, as "id{key=value, ...}". */
    public static List<String> getRecordedEvents() {
        return new ArrayList<>(events);
    }

    /** The signed-in profile id, or null. */
    public static String getProfile() {
        return profile;
    }
}
