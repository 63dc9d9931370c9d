// Stand-in for Baidu Map SDK's MapPoi: a named place on the base map that was tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() { return name; }
    public LatLng getPosition() { return position; }
}
