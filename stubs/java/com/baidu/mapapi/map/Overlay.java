// Stand-in for Baidu Map SDK's Overlay: something kept on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    boolean visible = true;
    int zIndex;

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (map != null) map.changed();
    }

    public boolean isVisible() { return visible; }

    public int getZIndex() { return zIndex; }

    public void remove() {
        if (map != null) map.removeOverlay(this);
    }
}
