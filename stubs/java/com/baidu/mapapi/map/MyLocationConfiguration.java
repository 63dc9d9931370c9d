// Stand-in for Baidu Map SDK's MyLocationConfiguration: how the location layer is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) { }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
