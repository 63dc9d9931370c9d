// Stand-in for Baidu Location SDK's LocationClient: no positioning is done. After start() it
// reports, on the main thread, a fix read from system properties (or the defaults below) to its
// listeners: once, or every scanSpan ms (>= 1000) until stop(). Address parts are filled only
// when the option asks for an address (setIsNeedAddress(true)), as the SDK does.
//   stand-in.location.latitude / .longitude / .radius   default 39.915119 / 116.403963 / 30
//   stand-in.location.address / .province / .city / .district / .street
//                                                       default 北京市东城区东长安街 / 北京市 / 北京市 / 东城区 / 东长安街
//   stand-in.location.fail=true                         reports a fix with locType 62 (no fix) and 0,0
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

    public LocationClientOption getLocOption() { return option; }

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

    /** Asks for one more fix now (while started). */
    public int requestLocation() {
        if (!started) return 6;
        main.removeCallbacks(report);
        main.post(report);
        return 0;
    }

    static BDLocation currentFix(LocationClientOption option) {
        BDLocation loc = new BDLocation();
        loc.setCoorType(option.coorType);
        loc.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        if (Boolean.parseBoolean(System.getProperty("stand-in.location.fail"))) {
            loc.setLocType(62);
            return loc;
        }
        loc.setLatitude(number("stand-in.location.latitude", DEFAULT_LATITUDE));
        loc.setLongitude(number("stand-in.location.longitude", DEFAULT_LONGITUDE));
        loc.setRadius((float) number("stand-in.location.radius", 30));
        loc.setLocType(option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (option.needAddress) {
            loc.setAddr(new Address(System.getProperty("stand-in.location.address", DEFAULT_ADDRESS), "中国",
                    System.getProperty("stand-in.location.province", "北京市"),
                    System.getProperty("stand-in.location.city", "北京市"),
                    System.getProperty("stand-in.location.district", "东城区"),
                    System.getProperty("stand-in.location.street", "东长安街")));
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
