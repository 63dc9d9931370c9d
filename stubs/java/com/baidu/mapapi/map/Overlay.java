// Stand-in for Baidu Map SDK's Overlay: something kept on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (map != null) map.changed();
    }
}
