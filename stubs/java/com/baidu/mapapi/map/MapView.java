// Stand-in for Baidu Map SDK's MapView: a plain FrameLayout holding a BaiduMap. There are no map
// tiles: it shows a line with the map centre and zoom (and the device position when the location
// layer has one), each visible marker's icon placed around the centre, and the info window's
// picture. Tapping a marker or the info window calls the app's listeners; tapping elsewhere
// reports the tapped point (projected from the centre and zoom) to the map-click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final TextView statusLine;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        statusLine = new TextView(context);
        statusLine.setTextColor(Color.DKGRAY);
        statusLine.setTextSize(12);
        map.setOnChange(new Runnable() {
            @Override public void run() { render(); }
        });
        render();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() { }

    public void onPause() { }

    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("stand_in_map_zoom", map.getMapStatus().zoom);
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }

    /** Degrees per pixel at the current zoom (256-pixel tiles, 2^zoom tiles round the world). */
    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, map.getMapStatus().zoom));
    }

    private void render() {
        if (destroyed) return;
        removeAllViews();
        MapStatus s = map.getMapStatus();
        StringBuilder sb = new StringBuilder(String.format(Locale.US, "%.6f,%.6f  zoom %.1f",
                s.target.latitude, s.target.longitude, s.zoom));
        MyLocationData d = map.locationData;
        if (map.myLocationEnabled && d != null) {
            sb.append(String.format(Locale.US, "\nme %.6f,%.6f ±%.0fm", d.latitude, d.longitude, d.accuracy));
        }
        statusLine.setText(sb);
        addView(statusLine, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        int n = 0;
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker) || !o.visible) continue;
            final Marker m = (Marker) o;
            n++;
            ImageView iv = picture(m.getIcon(), m.getPosition());
            iv.setContentDescription("marker " + m.getPosition().latitude + "," + m.getPosition().longitude);
            iv.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(m); }
            });
        }
        statusLine.append("\nmarkers " + n);
        final InfoWindow w = map.infoWindow;
        if (w != null) {
            ImageView iv = picture(w.bitmap, w.position);
            iv.setTranslationY(iv.getTranslationY() + w.yOffset);
            iv.setContentDescription("info window");
            iv.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { if (w.listener != null) w.listener.onInfoWindowClick(); }
            });
        }
    }

    private ImageView picture(BitmapDescriptor icon, LatLng at) {
        ImageView iv = new ImageView(getContext());
        if (icon != null) iv.setImageDrawable(icon.toDrawable(getContext()));
        MapStatus s = map.getMapStatus();
        double k = degreesPerPixel();
        iv.setTranslationX((float) ((at.longitude - s.target.longitude) / k));
        iv.setTranslationY((float) (-(at.latitude - s.target.latitude) / k));
        addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return iv;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MapStatus s = map.getMapStatus();
            double k = degreesPerPixel();
            double lat = s.target.latitude - (event.getY() - getHeight() / 2.0) * k;
            double lng = s.target.longitude + (event.getX() - getWidth() / 2.0) * k;
            if (map.mapClickListener != null) map.mapClickListener.onMapClick(new LatLng(lat, lng));
        }
        return true;
    }
}
