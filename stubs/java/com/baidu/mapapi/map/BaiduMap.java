// Stand-in for Baidu Map SDK's BaiduMap: keeps what the app puts on the map (overlays, the info
// window, map status, location layer data), which the MapView that holds it shows; taps there
// call the app's listeners. There are no tiles.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Where a map looks before the app moves it (the SDK's default, Beijing, zoom 12). */
    static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = DEFAULT_STATUS;
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData locationData;
    OnMapClickListener mapClickListener;
    OnMarkerClickListener markerClickListener;
    private Runnable onChange;

    BaiduMap() { }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create(this);
        o.map = this;
        overlays.add(o);
        changed();
        return o;
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        infoWindow = null;
        changed();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        changed();
    }

    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public MapStatus getMapStatus() { return status; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; changed(); }

    public void setMyLocationData(MyLocationData data) { locationData = data; changed(); }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; changed(); }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    void setOnChange(Runnable r) { onChange = r; }

    void changed() {
        if (onChange != null) onChange.run();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
