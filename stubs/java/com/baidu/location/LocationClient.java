// Stand-in for Baidu Location SDK's LocationClient: no positioning is done. After start() it
// reports, on the main thread, a fix read from system properties (or the defaults below) to its
// listeners: once, or every scanSpan ms (>= 1000) until stop(). The address is filled only
// when the option asks for one (setIsNeedAddress(true)), as the SDK does.
//   stand-in.location.latitude / .longitude / .radius   default 39.915119 / 116.403963 / 30
//   stand-in.location.address / .province               default 中国北京市东城区东长安街 / 北京市
//   stand-in.location.fail=true                         reports a fix at 0,0 (no fix)
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final double DEFAULT_LATITUDE = 39.915119;
    public static final double DEFAULT_LONGITUDE = 116.403963;
    public static final String DEFAULT_ADDRESS = "中国北京市东城区东长安街";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override public void run() {
            if (!started) return;
            BDLocation loc = currentFix(option);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(loc);
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) l.onReceiveLocation(loc);
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
            else started = false;
        }
    };

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void registerLocationListener(BDAbstractLocationListener l) { if (!abstractListeners.contains(l)) abstractListeners.add(l); }

    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }

    public void unRegisterLocationListener(BDAbstractLocationListener l) { abstractListeners.remove(l); }

    public void setLocOption(LocationClientOption option) { this.option = option == null ? new LocationClientOption() : option; }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    public boolean isStarted() { return started; }

    static BDLocation currentFix(LocationClientOption option) {
        BDLocation loc = new BDLocation();
        if (Boolean.parseBoolean(System.getProperty("stand-in.location.fail"))) return loc;
        loc.setLatitude(number("stand-in.location.latitude", DEFAULT_LATITUDE));
        loc.setLongitude(number("stand-in.location.longitude", DEFAULT_LONGITUDE));
        loc.setRadius((float) number("stand-in.location.radius", 30));
        if (option.needAddress) {
            loc.setAddr(new Address(System.getProperty("stand-in.location.address", DEFAULT_ADDRESS),
                    System.getProperty("stand-in.location.province", "北京市")));
        }
        return loc;
    }

    private static double number(String key, double def) {
        try {
            String v = System.getProperty(key);
            return v == null ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
