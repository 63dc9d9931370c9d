// Stand-in for Baidu Map SDK's ReverseGeoCodeResult: the description of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address;
    String sematicDescription;

    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
    public String getSematicDescription() { return sematicDescription; }
}
