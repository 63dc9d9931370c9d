// Stand-in for Baidu Map SDK's GeoCoder: no search server is reached. A reverse geocode answers
// (on the main thread, like the SDK) from the coordinates it is given: the result's location is
// that point, its address is the point written as "latitude,longitude" (6 decimals) and its
// semantic description is empty. A request without a point answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() { }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) return false;
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        if (option.location == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.location = option.location;
            r.address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
            r.sematicDescription = "";
        }
        main.post(new Runnable() {
            @Override public void run() {
                if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
