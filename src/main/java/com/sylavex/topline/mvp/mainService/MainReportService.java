/*
 * Runs a self-repeating task on the main thread's Handler. Each run requests one location fix,
 * stores it in the shared PositionHold and, if a user is logged in, sends it through
 * LocationReportPersenter. It then schedules itself again after Constants.upload_position_time.
 * onStartCommand restarts the cycle so repeated starts leave a single pending loop, and onDestroy
 * stops the loop and detaches the presenter. The static fields are shared with other classes in
 * the process.
 */
package com.sylavex.topline.mvp.mainService;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.beans.GetCharRecordBean;
import com.sylavex.topline.beans.GetCourtGradeBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主服务：按 Constants.upload_position_time 周期定位，把结果存入 positionHold（取证、上报时读取），
 * 已登录的执法人员再把位置上报到 POSTTION_REPORT。mTaskList 记录后台上传/下载任务名（TaskManager）。
 */
public class MainReportService extends Service implements LocationReportView {

    /** 后台任务名列表，TaskManager 共用 */
    public static List<String> mTaskList = Collections.synchronizedList(new ArrayList<String>());
    /** 最近一次定位结果，读写时以它为锁 */
    public static PositionHold positionHold = new PositionHold();
    /** 当前办理案件标识，位置上报时一并发送 */
    public static String ajbs;

    /**
     * Created in onCreate with this service as its view; detached in onDestroy.
     */
    private LocationReportPersenter persenter;
    private Handler handler;
    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            locateAndReport();
            // Reposted after every run, whether the fix succeeds or fails, so the loop ends only
            // through removeCallbacks.
            handler.postDelayed(this, Constants.upload_position_time);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Used as a started service only; returning null refuses any bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        persenter = new LocationReportPersenter(this);
        // Bound to the main looper, so reportRunnable always runs on the UI thread, the same
        // thread as onStartCommand and onDestroy.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops any pending run first so a second start does not add a parallel loop; the fresh
        // run then fires at once.
        handler.removeCallbacks(reportRunnable);
        handler.post(reportRunnable);
        // START_STICKY lets the system recreate the service after it is killed, which runs
        // onStartCommand again and restarts the loop.
        return START_STICKY;
    }

    private void locateAndReport() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String address) {
                // Writes PositionHold's static fields while locking the positionHold instance, so
                // readers that lock the same object see latitude, longitude and address from one
                // fix.
                synchronized (positionHold) {
                    PositionHold.latitude = lat;
                    PositionHold.longitude = lon;
                    // A null address is stored as empty text so readers need no null check; report
                    // below still gets the raw value, which may be null.
                    PositionHold.addressstr = address == null ? "" : address;
                }
                report(lat, lon, address);
            }

            @Override
            public void onFail(int code, String msg) {
                PLog.i("MainReportService", "location fail " + code + " " + msg);
            }
        });
    }

    private void report(double lat, double lon, String address) {
        UserInfoBean user = ContextApplicationLike.getUserInfo(this);
        // With no logged-in user or no user_PK, the fix is still kept in PositionHold but is not
        // sent.
        if (user == null || user.user_PK == null) {
            return;
        }
        // Longitude goes before latitude here, both as decimal strings, with the current time
        // formatted as yyyy-MM-dd HH:mm:ss.
        persenter.reportPosition(user.user_PK, user.user_Name, address, String.valueOf(lon),
                String.valueOf(lat), DateUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onDestroy() {
        // Stops the loop before detaching, so no later run reaches a presenter whose view is gone.
        handler.removeCallbacks(reportRunnable);
        persenter.detachView();
        super.onDestroy();
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        PLog.i("MainReportService", "report error " + (e == null ? "" : e.errorMessage));
    }

    /**
     * The remaining LocationReportView callbacks have no use in this service and are left empty.
     */
    @Override
    public void loadOffMessage(GetCharRecordBean getCharRecordBean) {
    }

    @Override
    public void getCourtGradeByUserId(GetCourtGradeBean getCourtGradeBean) {
    }
}
