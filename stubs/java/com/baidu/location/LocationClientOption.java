// Stand-in for Baidu Location SDK's LocationClientOption.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String coorType) { }
    /** Under 1000 ms: one fix per start; otherwise a fix every scanSpan ms until stop. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { needAddress = need; }
    public void setOpenGps(boolean open) { }
    public void setTimeOut(int timeOut) { }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
