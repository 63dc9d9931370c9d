// Stand-in for Baidu Map SDK's MapPoi: the app's map-click listener takes it; the stand-in has no base-map places.
package com.baidu.mapapi.map;

public class MapPoi {
}
