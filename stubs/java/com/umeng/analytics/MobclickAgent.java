// Stand-in for Umeng's MobclickAgent: the served umsdk common 9.4.4 jar cannot load under
// Robolectric (its classes fail bytecode verification: "Expecting a stackmap frame"), so this
// replaces it. Nothing is sent anywhere; events are logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d("MobclickAgent", "event " + eventId + (map == null ? "{}" : new LinkedHashMap<>(map).toString()));
    }

    public static void onProfileSignIn(String userId) { }

    public static void onProfileSignOff() { }
}
