/*
 * One-shot location service: each start asks LocationUtils for a fix, copies the result into its
 * own static fields and into PositionHold, then stops that start id. A failure leaves the previous
 * values in place, so readers always see the last successful fix, or 0, 0 and "" if none has
 * arrived yet.
 */
package com.sylavex.topline.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.LocationUtils;

/**
 * 单次定位服务：启动时定位一次，结果写入 PositionHold 并留在本类的静态字段里
 * （定位失败时勘验、约谈等页面读取这里的最后位置），然后自行停止。
 */
public class LocationReportService extends Service {
    //纬度
    public static double latitude;
    //经度
    public static double longitude;
    //地址
    public static String addressstr = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String address) {
                latitude = lat;
                longitude = lon;
                // A null address is stored as "" so readers can display or concatenate it without
                // a null check.
                addressstr = address == null ? "" : address;
                // The lock on MainReportService.positionHold lets code that synchronizes on the
                // same object see all three values change together.
                synchronized (MainReportService.positionHold) {
                    PositionHold.latitude = lat;
                    PositionHold.longitude = lon;
                    PositionHold.addressstr = addressstr;
                }
                stopSelf(startId);
            }

            @Override
            public void onFail(int code, String error) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
