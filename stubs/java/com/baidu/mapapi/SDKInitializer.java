// Stand-in for Baidu Map SDK's SDKInitializer: keeps the application context and the chosen
// coordinate type; there is no key check and nothing is downloaded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    /** The context given to initialize, or null. */
    public static Context getContext() {
        return context;
    }
}
