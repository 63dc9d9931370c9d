// Stand-in for Baidu Map SDK's BaiduMap: keeps what the app puts on the map (overlays, the info
// window, map status, location layer data) and calls the app's listeners when the map, a marker
// or the info window is tapped in the MapView that holds it. There are no tiles. Read-back
// methods not in the SDK (getOverlays, getInfoWindow, getLocationData, isMyLocationEnabled,
// getMyLocationConfiguration, performMapClick, performMarkerClick, performInfoWindowClick) say
// what the map holds and stand for a user's tap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Where a map looks before the app moves it (the SDK's default, Beijing, zoom 12). */
    static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = DEFAULT_STATUS;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private Runnable onChange;

    BaiduMap() { }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create(this);
        o.map = this;
        overlays.add(o);
        changed();
        return o;
    }

    void removeOverlay(Overlay o) {
        overlays.remove(o);
        o.map = null;
        changed();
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

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationData(MyLocationData data) { locationData = data; changed(); }

    public MyLocationData getLocationData() { return locationData; }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { locationConfiguration = configuration; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { locationConfiguration = configuration; }

    public MyLocationConfiguration getMyLocationConfiguration() { return locationConfiguration; }

    public void showInfoWindow(InfoWindow window) { infoWindow = window; changed(); }

    public void hideInfoWindow() { infoWindow = null; changed(); }

    public InfoWindow getInfoWindow() { return infoWindow; }

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    /** The overlays in the order they were added. */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    /** The visible markers. */
    public List<Marker> getMarkers() {
        List<Marker> out = new ArrayList<>();
        for (Overlay o : overlays) if (o instanceof Marker && o.visible) out.add((Marker) o);
        return out;
    }

    /** A tap on the map at the given point. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a marker; returns what the app's listener returned. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the shown info window. */
    public void performInfoWindowClick() {
        if (infoWindow != null && infoWindow.listener != null) infoWindow.listener.onInfoWindowClick();
    }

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
