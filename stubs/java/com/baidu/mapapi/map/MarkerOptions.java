// Stand-in for Baidu Map SDK's MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    /**
     * The z-index and draggable flag are dropped here, whereas the SDK keeps them for drawing
     * order and dragging.
     */
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }

    @Override
    Overlay create(BaiduMap map) {
        if (position == null) throw new IllegalArgumentException("BDMapSDKException: when you add marker, you must set the position");
        if (icon == null) throw new IllegalArgumentException("BDMapSDKException: when you add marker, you must set the icon");
        return new Marker(position, icon);
    }
}
