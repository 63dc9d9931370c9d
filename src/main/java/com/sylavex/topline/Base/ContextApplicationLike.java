/*
 * Application subclass that starts the app process and also holds shared static state.
 * attachBaseContext installs MultiDex first. onCreate then captures the application context and a
 * main-thread Handler, loads server endpoints from an assets properties file into Constants and
 * ExecuteConstants, and initializes push/IM, the HTTP client, the X5 web core and the image
 * picker. Static getters expose that context, the handler and login beans rebuilt from JSON
 * strings kept through AESSPUtils. The many public static fields and constants are read by other
 * code, which therefore relies on onCreate having run.
 */
package com.sylavex.topline.Base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.mvp.reception.bean.CaseExecuteListBean;
import com.sylavex.topline.mvp.showcourt.bean.CourtBean;
import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CropImageView;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.GlideImageLoader;
import com.sylavex.topline.utils.ImagePicker;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.PreferencesHelper;
import com.sylavex.topline.utils.Utils;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class ContextApplicationLike extends Application {

    /**
     * Set only near the end of onCreate, after loadProperties. It stays null in the LeakCanary
     * analyzer process because onCreate returns early there.
     */
    private static ContextApplicationLike instance;
    /**
     * Assigned first in onCreate; getNewsLoginBean and the network receiver read it, so they need
     * onCreate to have run.
     */
    public static Context mContext;
    public static BroadcastReceiver mNetBroadcastReceiver;
    public static List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();
    public static UserInfoBean userInfoBean;
    public static LoginInfoBean loginInfoBean;
    public static ExecuteLoginBean executeLoginBean;
    public static Handler mMainThreadHandler;

    public static ArrayList<Node> selecedJudgeList = new ArrayList<>();

    public static int numCer = 3;

    public static HashMap<String, String> tokenMap = new HashMap<>();

    public static final String TAG = "ContextApplicationLike";

    public static final String POSITION = "position";
    public static final String NAME = "name";
    public static final String DELETE_MODE = "deleteMode";

    /**
     * Returns the object captured in onCreate, or null before that point.
     */
    public static ContextApplicationLike getMyInstance() {
        return instance;
    }

    //读取手机状态权限请求码
    public static final int READ_PHONE_STATE_REQUEST_CODE = 0x0001;
    //存储权限请求码
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x0000;
    //拍照权限请求码
    public static final int CAMERA_REQUEST_CODE = 0x0003;
    //拍照权限请求码
    public static final int CAMERA_REQUEST_CODE_GONGAN = 0x0004;
    //拨打电话权限请求码
    public static final int CALL_PHONE_REQUEST_CODE = 0x0002;

    //聊天缩略图路径
    public static String THUMP_PICTURE_DIR;
    //群组点击进来
    public static final int ON_GROUP_EVENT = 3004;

    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";
    //启动搜索@人的key
    public static final int SEARCH_AT_MEMBER_CODE = 33;


    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";

    public static final int RESULT_CODE_HEALTH_REPORT = 0x22;

    public static final String SEARCH_AT_APPKEY = "search_at_appkey";

    //初始化图片选择器
    private void initImagePicker() {
        // The selection limit is read from maxImgCount (9 by default) at the moment onCreate calls
        // this.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    //人脸识别通过
    public static final int FACE_SUCCESS = 0x000a;

    public static String hwendPoint;

    public static String hwbucketName;

    public static String hwsk;

    public static String hwak;

    public static final String MsgIDs = "msgIDs";

    public static final int RESULT_CODE_ALL_MEMBER = 22;

    public static final int REQUEST_CODE_ALL_MEMBER = 21;
    //和联系人交流
    public static final int RESULT_CODE_SELECT_FRIEND = 23;

    //把文件发送给联系人
    public static final int RESULT_CODE_SELECT_FRIEND_ll = 25;

    public static final int REQUEST_CODE_AT_MEMBER = 0x1e;

    public static String channel = "1";

    public static final int RESULT_CODE_AT_MEMBER = 0x1f;

    //选择@全体成员
    public static final int RESULT_CODE_AT_ALL = 0x20;

    public static final int REQUEST_CODE_CHAT_DETAIL = 14;

    public static final int REQUEST_CODE_FRIEND_INFO = 16;

    public static final int RESULT_CODE_CHAT_DETAIL = 15;
    //浏览图片
    public static final int RESULT_CODE_BROWSER_PICTURE = 13;

    //选择照片
    public static final int RESULT_CODE_SELECT_PICTURE = 8;

    //名片消息
    public static final int BUSINESS_CARD = 7;
    //语音
    public static final int TACK_VOICE = 6;
    //拍摄的视频
    public static final int TACK_VIDEO = 5;
    //位置
    public static final int TAKE_LOCATION = 3;
    //拍摄的照片
    public static final int TAKE_PHOTO_MESSAGE = 2;
    //文件消息
    public static final int FILE_MESSAGE = 4;
    //图片消息
    public static final int IMAGE_MESSAGE = 1;

    public static String cookie = "";

    public static String token = "";



    public static boolean checkToken = false;
    public static Context ContextApplicationLike_2 = null;




    public static int noticeCount = 0;
    public static int systemCount = 0;


    public static ArrayList<CourtBean> mCourtBeanList = new ArrayList<>();


    //发送文件
    public static final int REQUEST_CODE_SEND_FILE = 0x1A;
    public static final int RESULT_CODE_SEND_FILE = 0x1B;

    public static CaseExecuteListBean.DataBean.RecordsBean caseBean = new CaseExecuteListBean.DataBean.RecordsBean();





    /**
     * 选人的方式，默认是0
     */
    public static String SELECT_PEOPLE_TYPE = "0";

    //---------------------@人相关------------

    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String TARGET_ID = "targetId";
    public static final String GROUP_ID = "groupId";

    public static final String CONV_TITLE = "conv_title";
    public static final String CONV_TYPE = "conversationType";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String MSG_LIST_JSON = "msg_list_json";
    public static final String DRAFT = "draft";
    public static Map<Long, Boolean> isAtall = new HashMap<>();
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static final String ATALL = "atall";
    public static final String ATUSER = "atuser";
    protected static int mainThreadId;
    public static final String ROOM_ID = "roomId";
    public static final String HAVA_SIZE = "havaSize";

    public static String PICTURE_DIR = "sdcard/lawinforce//message/pictures/";
    public static String FILE_DIR = "sdcard/lawinforce//message/recvFiles/";

    //forward single message
    public static List<Message> ids = new ArrayList<>();

    //select maximum number of pictures
    public static int maxImgCount = 9;

    public static ArrayList<String> selectedUser = new ArrayList<>();
    public static ArrayList<String> selectedUserName = new ArrayList<>();

    public static Conversation delConversation;

    public static List<Message> forwardMsg = new ArrayList<>();

    public static List<UserInfo> mSearchAtMember = new ArrayList<>();


    /**
     * 加载配置项文件
     *
     * @param context
     */
    public static void loadProperties(Context context) {
        // Only used to log the elapsed milliseconds at the end.
        long start = System.currentTimeMillis();
        try {
            // If opening or loading the asset throws, the IOException is caught below, nothing
            // after it runs, and every field keeps its previous value.
            InputStream inputStream = context.getAssets().open("iexe.properties");
            Properties properties = new Properties();
            properties.load(inputStream);
            // The type key decides which property keys feed each host field. It must be present
            // and numeric, because parseInt on a missing or non-numeric value throws a
            // NumberFormatException that this method does not catch.
            Constants.TYPE = Integer.parseInt(properties.getProperty("type"));
            // A branch that skips a field leaves that field's earlier value; for example type 7
            // sets neither HOST_RDDB nor ExecuteConstants.HOST. Any type other than 1, 3, 6, 7, 8
            // or 9 changes no host field and leaves the debug flag as it was.
            if (Constants.TYPE == 1) {
                Constants.HOST = properties.getProperty("host");//原有的服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang");
                Constants.HOST_RDDB = properties.getProperty("host_rddb");//人大代表
                ExecuteConstants.HOST = properties.getProperty("hosts_gis"); //定位服务器
                ExecuteConstants.HOST_REMIND=properties.getProperty("host_remind");//提醒的服务器
                PLog.setDebug(true);
            } else if (Constants.TYPE == 3) {
                Constants.HOST = properties.getProperty("host_ceshi");//原有的服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host_ceshi");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                ExecuteConstants.HOST_REMIND=properties.getProperty("host_testremind");//提醒的服务器
                PLog.setDebug(true);
            } else if (Constants.TYPE == 9) {
                Constants.HOST = properties.getProperty("host_rddb_pre");//原有的服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang");
                Constants.HOST_RDDB = properties.getProperty("host_rddb_pre");//人大代表
                ExecuteConstants.HOST = properties.getProperty("hosts_gis_pre"); //定位服务器
                PLog.setDebug(true);
            } else if (Constants.TYPE == 6) {
                Constants.HOST = properties.getProperty("hosts_ceshi");//原有的服务器
                ExecuteConstants.HOST = properties.getProperty("hosts_ceshi_gis"); //定位服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                Constants.HOST_RDDB = properties.getProperty("hosts_ceshi");//人大代表
                ExecuteConstants.HOST_REMIND=properties.getProperty("host_testremind");//提醒的服务器
                PLog.setDebug(true);
            } else if (Constants.TYPE == 7) {
                Constants.HOST = properties.getProperty("hosts_ceshi");//原有的服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                PLog.setDebug(false);
            } else if (Constants.TYPE == 8) {
                Constants.HOST = properties.getProperty("hosts_ceshi_ys");//原有的服务器
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi_ys");//聊天交流
                Constants.MYBUCKET = properties.getProperty("host_oos");//OOS
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                PLog.setDebug(false);
            }
            // From here on the same keys are read whatever the type.
            Constants.HOST_PHOTO = properties.getProperty("host_photo");
            Constants.FTP_SERVER_URL = properties.getProperty("ftp_host");//ftp服务器地址
            Constants.FTP_USER = properties.getProperty("ftp_user_name");//用户名
            Constants.FTP_PASSWORD = properties.getProperty("ftp_user_pwd");//用户密码

            Constants.ZHT_VERSION = properties.getProperty("zht_version");
            Constants.WEB_HOST = properties.getProperty("web_host");
            Constants.VIDEO_PATH = properties.getProperty("video");
            Constants.FAYUAN_TYPE = properties.getProperty("fayuan_type");
            Constants.NEW_TAB_VERSION = properties.getProperty("news_tab_version");

            try {
                // All three parses share one handler, so a failure in any of them resets all
                // three. Example: upload_position_time of 10000 with ftp_port missing still ends
                // as 30000, 90000 (30 * 3 * 1000) and port 21.
                Constants.upload_position_time = Integer.parseInt(properties.getProperty("upload_position_time"));
                Constants.get_faguan_update_time = Integer.parseInt(properties.getProperty("get_faguan_update_time"));
                Constants.PORT = Integer.parseInt(properties.getProperty("ftp_port"));//ftp端口
            } catch (java.lang.NumberFormatException exception) {
                //给其一个默认的
                Constants.upload_position_time = 30 * 1000;
                Constants.get_faguan_update_time = 30 * 3 * 1000;
                Constants.PORT = 21;//ftp端口
                exception.printStackTrace();
            }
            Constants.PERMISSION = properties.getProperty("ftp_permission");
            // These run only after every field above has been assigned from the file.
            Constants.setOOSUrl();
            Constants.initHost();
            ExecuteConstants.initHost();
            PLog.e("共耗时：" + (System.currentTimeMillis() - start));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns the cached bean if there is one; otherwise it parses the JSON stored under
     * Constants.USER_STR and caches it. An empty stored string leaves the result null. Once
     * cached, the stored value is not read again while userInfoBean stays set.
     */
    public static UserInfoBean getUserInfo(Context context) {
        if (userInfoBean != null) {
            return userInfoBean;
        }
        String jsonString = AESSPUtils.getString(Constants.USER_STR, "");
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            userInfoBean = gson.fromJson(jsonString, UserInfoBean.class);
        }
        return userInfoBean;
    }

    /**
     * Unlike getUserInfo, this re-parses the stored JSON on every call, so the most recently saved
     * login is returned.
     */
    public static LoginInfoBean getNewsLoginBean(Context context) {
        String jsonString = AESSPUtils.getString(Constants.USER_NEWS_STR, "");
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            loginInfoBean = gson.fromJson(jsonString, LoginInfoBean.class);
        } else {
            if (null == loginInfoBean) {
                loginInfoBean = new LoginInfoBean();
                PLog.e("============="+ Utils.getDivicesNumbr(mContext));
                PLog.i("ze.zhang","devices"+ Utils.getDivicesNumbr(mContext));
                LoginInfoBean.DataBean dataBean= new LoginInfoBean.DataBean();
                dataBean.setId(Utils.getDivicesNumbr(mContext));
                loginInfoBean.setData(dataBean);
            } else {
                LoginInfoBean.DataBean dataBean= new LoginInfoBean.DataBean();
                dataBean.setId(Utils.getDivicesNumbr(mContext));
                loginInfoBean.setData(dataBean);
            }
        }
        return loginInfoBean;
    }

    /**
     * 获取全局Context
     *
     * @return
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取全局Handler
     *
     * @return
     */
    public static Handler getHandler() {
        return mMainThreadHandler;
    }

    /**
     * 获取主线程的id
     *
     * @return
     */
    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Resolves to the same object as getMyInstance through the private getApplication. Calling it
     * before onCreate sets instance throws a NullPointerException.
     */
    public static ContextApplicationLike getInstance() {
        return instance.getApplication();
    }

    /**
     * 获取执法人员信息
     */
    public static ExecuteLoginBean getExecueUserInfo() {
        // Re-parses the JSON under Constants.USER_STR_EXECUE on each call. When nothing is stored,
        // it returns the last parsed bean, which is null if none was ever stored.
        String jsonString = AESSPUtils.getString(Constants.USER_STR_EXECUE, "");
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            executeLoginBean = gson.fromJson(jsonString, ExecuteLoginBean.class);
        }
        return executeLoginBean;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        PLog.i(TAG, "Application onCreate");
        // Assigned before anything else because the static helpers and receivers below use this
        // context.
        mContext = getApplicationContext();

        //chat路径
        THUMP_PICTURE_DIR = getFilesDir().getAbsolutePath() + "/chat";
        // Created in onCreate, which runs on the main thread, so the handler is bound to the main
        // looper.
        mMainThreadHandler = new Handler();

        // In the heap-analysis process setup stops here, so properties, instance, push, HTTP and
        // picker setup are all skipped in that process.
        if (LeakCanary.isInAnalyzerProcess(mContext)) {
            //判断是够是分析进程
            return;
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Directories are created at startup only below API 23, where storage permission is
        // granted at install time.
        if (Build.VERSION.SDK_INT < 23) {
            PathHolder.mkAllPath();
        }

        int mode = CommandLine.mode;
        int zhihuitong = CommandLine.zhihuitong;
        // Endpoints are loaded before instance is set and before the SDK and HTTP setup that
        // follow.
        loadProperties(mContext);
        instance = this;

        // Backs getFontScale, which reads ph and so can only run after this line.
        ph = new PreferencesHelper(getApplication(), "test");
        initJPUSh();
        initOkGo();
        initImagePicker();
    }


    //初始化百度地图
    public void initBaidu() {
        // Not called from onCreate, so the map SDK is set up only when another caller invokes
        // this; coordinates are set to BD09LL.
        SDKInitializer.initialize(mContext);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    //初始化JpushIM
    private void initJPUSh() {
        // Push is initialized before IM, and debug logging is turned off for both.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        JMessageClient.setDebugMode(false);
        JMessageClient.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate runs.
        MultiDex.install(base);
    }

    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callbacks) {
        super.registerActivityLifecycleCallbacks(callbacks);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }




    private static String JCHAT_CONFIGS = "JChat_configs";

    private void initOkGo() {
        OkGo.getInstance().init(this);//必须调用初始化
        // The builder is given a body-level logging interceptor and 60000 ms read, write and
        // connect timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

        //超时时间设置，默认60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        // The callback only logs whether the X5 core loaded; onCoreInitFinished does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.e("app", " =========onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // X5 setup is started from inside initOkGo, so it runs on each onCreate along with the
        // HTTP setup.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * 注册网络变化接收者
     */
    public void regeisterNetReceiver() {
        // Each call builds and registers a new receiver, and the field keeps only the newest one.
        mNetBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each connectivity broadcast schedules a check 1500 ms later on AppUtils'
                // handler. The check reads the network state at that moment, not at the time of
                // the broadcast.
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, BackGroundTaskService.class);

                        // When the network is available the service is started, with
                        // startForegroundService from API 26 (O) on; when it is not, the service
                        // is stopped.
                        if (NetWorkUtils.checkEnable(mContext)) {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                PLog.i("manny", "  regeisterScreenONReceiver  onReceive ");
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                        } else {
                            PLog.i("manny", "  regeisterScreenOFFReceiver  onReceive ");
                            stopService(intent);
                        }
                    }
                }, 1500);

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetBroadcastReceiver, filter);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private PreferencesHelper ph;

    public PreferencesHelper getPreferencesHelper() {
        return ph;
    }

    public float getFontScale() {
        // The stored index defaults to 1, and scale is 0.95 + 0.1 × index: index 0 gives 0.95, 1
        // gives 1.05 and 2 gives 1.15.
        int index = ph.getValueInt("currentIndex", 1);
        float scale = (0.95f + 0.1f * index);
        return scale;
    }

    /**
     * Returns this; used by getInstance and when building the PreferencesHelper.
     */
    private ContextApplicationLike getApplication() {
        return this;
    }


}
