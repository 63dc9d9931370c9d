/*
 * Wraps the location client library in a lazily created singleton that takes one location reading
 * per request and reports it through one of two listener interfaces. getLoacattion stores its
 * listener and starts a client with the shared high-accuracy option. When the reading has a usable
 * address, it reports coordinates and address; otherwise getCenter posts the user's unit code to
 * the server and reports the coordinates returned, or a failure. getLoacattionNative reports only
 * the province, with no server request. Listeners and the last address and coordinates are fields
 * shared by every caller, so each request replaces the listener an earlier one would report to.
 */
package com.sylavex.topline.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.update.AppUtils;

import java.util.HashMap;

public class LocationUtils {
    /**
     * Built once in the constructor and reused by every client started here.
     */
    private LocationClientOption mLocationOption;
    static LocationUtils mLocationUtils;
    /**
     * Replaced by each getLoacattion call. Whichever listener is set when a reading or the
     * getCenter response arrives receives the result.
     */
    OnLocationChangedListener mListener;
    OnLocationNativeListener mNativeListener;
    /**
     * Last values reported. Each reading or server response overwrites them, and initNative stores
     * the province in address too.
     */
    private String address;
    private double latitude;
    private double longitude;

    private LocationUtils() {
        initOption();
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static LocationUtils getInstance() {
        if (mLocationUtils == null) {
            synchronized (LocationUtils.class) {
                if (mLocationUtils == null) {
                    mLocationUtils = new LocationUtils();
                }
            }
        }
        return mLocationUtils;
    }

    /**
     * Each call starts a new client that delivers one result, which may arrive after a getCenter
     * network round trip.
     */
    public void getLoacattion(OnLocationChangedListener listener) {
        mListener = listener;
        init();
    }

    public void getLoacattionNative(OnLocationNativeListener listener) {
        mNativeListener = listener;
        initNative();
    }

    private void initOption() {
        if (mLocationOption == null) {
            mLocationOption = new LocationClientOption();
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            mLocationOption.setIsNeedAddress(true);

            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置定位超时时间，单位毫秒
            mLocationOption.setTimeOut(10000);
        }


    }

    private void init() {
        // A new client is created for every request, using the application context.
        LocationClient mlocationClient = new LocationClient(ContextApplicationLike.mContext);
        mlocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null reading is ignored: the client is not stopped and no listener is called.
                if (bdLocation != null) {
                    if (mListener != null) {
                        address = bdLocation.getAddress().address;
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        // An empty address, or one containing the text "null", is treated as
                        // unusable and replaced by the server's center.
                        if (!TextUtils.isEmpty(address) && !address.contains("null")) {
                            mListener.onSuccess(latitude, longitude, address);
                        } else {
                            getCenter();
                        }
                    }
                    // Stopping after the first delivered reading makes each request deliver once.
                    // The client stops even when no listener is set.
                    if (mlocationClient.isStarted()) {
                        mlocationClient.stop();
                    }
                }
            }
        });
        //设置locationClientOption
        mlocationClient.setLocOption(mLocationOption);
        //启动LocationClient进行定位
        mlocationClient.start();
    }

    private void initNative() {
        LocationClient mlocationClient = new LocationClient(ContextApplicationLike.mContext);
        mlocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    if (mNativeListener != null) {
                        // Overwrites the shared address field with the province name.
                        address = bdLocation.getAddress().province;
                        if (!TextUtils.isEmpty(address)) {
                            mNativeListener.onSuccess(address);
                        } else {
                            mNativeListener.onFail(50, "");
                        }
                    }
                    if (mlocationClient.isStarted()) {
                        mlocationClient.stop();
                    }
                }
            }
        });
        //设置locationClientOption
        mlocationClient.setLocOption(mLocationOption);
        //启动LocationClient进行定位
        mlocationClient.start();
    }

    /**
     * Posts the signed-in user's unit_code as "id" to Constants.GET_CENTER. On success it stores
     * and reports the returned coordinates and address; on failure it reports code -1.
     */
    public void getCenter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ContextApplicationLike.getUserInfo(AppUtils.getContext()).unit_code);

        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, params, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean data) {
                latitude = data.data.lat;
                longitude = data.data.lng;
                address = data.data.address;
                if (mListener != null) {
                    mListener.onSuccess(latitude, longitude, address);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mListener != null) {
                    mListener.onFail(-1, "网络异常");
                }
            }
        }, GetCenterDataBean.class);
    }

    /**
     * Callback for getLoacattion. onFail is reached only through a failed getCenter request.
     */
    public interface OnLocationChangedListener {
        void onSuccess(double latitude, double longitude, String location);//定位成功回调信息，设置相关消息

        void onFail(int code, String error);//定位失败回调信息，设置相关消息
    }

    /**
     * Callback for getLoacattionNative. onFail receives code 50 and an empty message when the
     * reading has no province.
     */
    public interface OnLocationNativeListener {
        void onSuccess(String location);//定位成功回调信息，设置相关消息

        void onFail(int code, String error);//定位失败回调信息，设置相关消息
    }

}
