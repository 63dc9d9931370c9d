// Stand-in for Baidu Map SDK's SDKInitializer: there is no key check and nothing is downloaded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context ctx) { }

    public static void setCoordType(CoordType type) { }
}
