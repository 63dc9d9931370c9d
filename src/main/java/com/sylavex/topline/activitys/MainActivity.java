/*
 * Hosts the app's three bottom tabs and ties login state to process-wide services. onCreate runs
 * the one-time SDK setup, reads the login flag and intent extras, registers for EventBus events
 * and selects the starting tab; onNewIntent repeats the login reading and tab choice for a reused
 * instance. Tabs are fragments tagged tab0 to tab2, added once and then shown or hidden. EventBus
 * events drive push alias setup, IM login, command notices and news reloads. onDestroy undoes the
 * registration and keeps Constants.ISMAINACTICITY true while another instance is alive.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.BasicCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.OssPropertiesBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.events.BannerEvent;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.bean.MessageInfoEvent;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.fragment.NewsFragment;
import com.sylavex.topline.mvp.news.fragment.NewsPersonFragment;
import com.sylavex.topline.mvp.news.fragment.ServiceTableFragment;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.receivers.PushMessageCommandItemBean;
import com.sylavex.topline.services.ChatSocketManager;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.MessageSocket;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.PLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面（公众版 app_zxtt）：底部导航三个 tab —— 新闻（NewsFragment）、服务台（ServiceTableFragment）、
 * 我的（NewsPersonFragment）。未登录也可使用。
 * Intent 参数：position（tab 下标）、isRegisert + account（注册后自动登录）、Constants.IS_REGISTERJGPUSH（登录后注册推送别名）。
 * AESSP USER_LOGIN_FLAG 为 "4"（退出登录 / 登录过期）且不是注册进入时，按未登录处理，处理后清除该标记。
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /** 会议享视频 SDK 是否初始化成功 / 初始化过程是否结束 / 初始化失败的提示 */
    public static boolean isHSVideoSDKInit = false;
    public static boolean isHSVideoSDKInitOver = false;
    public static String hyxErrMsg = "";
    /** 进程内只初始化一次的第三方 SDK */
    private static boolean sdkInited = false;
    /** 存活的主界面个数（登录页等会再次启动主界面） */
    private static int aliveCount = 0;

    /**
     * Menu item ids in tab order; the index into this array is the tab position used in extras,
     * saved state and fragment tags.
     */
    private static final int[] TAB_IDS = {R.id.navigation_news, R.id.navigation_service, R.id.navigation_person};

    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    private Unbinder unbinder;
    /**
     * Starts at -1 until the first tab is shown, so the first selectTab call is never skipped;
     * onSaveInstanceState and onNewIntent fall back to 0 while it is still -1.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Counted so that onDestroy can tell whether another main screen is still alive before
        // clearing Constants.ISMAINACTICITY.
        aliveCount++;
        Constants.ISMAINACTICITY = true;
        initSdk();
        readLoginState(getIntent());
        // Registering after readLoginState means sticky ReconnectBean events are delivered with
        // the login state already updated.
        EventBus.getDefault().register(this);
        PathHolder.mkAllPath();
        if (ContextApplicationLike.getUserInfo(this) != null) {
            loginIm();
        }
        navView.setOnNavigationItemSelectedListener(this);
        // After a recreate, the saved tab takes priority over the intent's position, so a rotation
        // keeps the tab the user chose.
        int position = savedInstanceState != null ? savedInstanceState.getInt("position", 0)
                : getIntent().getIntExtra("position", 0);
        selectTab(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than the ones the
        // activity was created with.
        setIntent(intent);
        readLoginState(intent);
        // 各 tab 在主界面恢复时（onResume）按新的登录状态刷新
        selectTab(intent.getIntExtra("position", currentTab < 0 ? 0 : currentTab));
    }

    /**
     * 进程启动后首次进入主界面时初始化地图 SDK 和网络变化监听（上传服务随网络启停）。
     */
    private void initSdk() {
        // The static flag outlives this activity, so a second main screen in the same process
        // skips the setup. The flag is set before the null check, so the setup is not retried if
        // the application instance is missing.
        if (sdkInited) {
            return;
        }
        sdkInited = true;
        ContextApplicationLike app = ContextApplicationLike.getMyInstance();
        if (app == null) {
            return;
        }
        // Failures here are only logged, so a map or receiver problem does not stop the main
        // screen from opening.
        try {
            app.initBaidu();
            app.regeisterNetReceiver();
        } catch (Throwable t) {
            PLog.e(TAG, "initSdk " + t.getMessage());
        }
        // 上传用的对象存储参数
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETOSSPROPERTIES, new BeanCallBack<OssPropertiesBean>() {
            @Override
            public void onSuccess(OssPropertiesBean bean) {
                // Values are stored only when the reply has data; otherwise the previous static
                // values stay.
                if (bean != null && bean.data != null) {
                    ContextApplicationLike.hwak = bean.data.ak;
                    ContextApplicationLike.hwsk = bean.data.sk;
                    ContextApplicationLike.hwendPoint = bean.data.endPoint;
                    ContextApplicationLike.hwbucketName = bean.data.bucketName;
                }
            }

            @Override
            public void onFail(Error error) {
                PLog.e(TAG, "getOssProperties " + error.errorMessage);
            }
        }, OssPropertiesBean.class);
        // 已登录的执行人员：位置上报服务和聊天通道
        UserInfoBean officer = ContextApplicationLike.getUserInfo(this);
        // Without stored officer data, no location report service or chat socket is started.
        if (officer != null) {
            startService(new Intent(this, MainReportService.class));
            ChatSocketManager.getInstance().start(officer.user_PK);
        }
    }

    /**
     * 读取登录方式标记和注册、推送参数。
     */
    private void readLoginState(Intent intent) {
        // The flag is read with an empty default, so a fresh install behaves as a normal entry.
        String flag = AESSPUtils.getString(Constants.USER_LOGIN_FLAG, "");
        boolean isRegisert = intent.getBooleanExtra("isRegisert", false);
        // Example: flag "4" with isRegisert false clears the token in memory and in SpUtils, marks
        // the user logged out and resets the flag. Flag "4" with isRegisert true only resets the
        // flag and keeps the login from registration.
        if ("4".equals(flag) && !isRegisert) {
            // 退出登录或登录过期：清掉 token，按未登录展示
            Constants.loginSucess = false;
            ContextApplicationLike.token = "";
            SpUtils.putString("token", "");
            SpUtils.putLong("token_date", 0);
            AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "");
        } else if ("4".equals(flag)) {
            AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "");
        }
        if (isRegisert) {
            String account = intent.getStringExtra("account");
            CustomToast.showToast(TextUtils.isEmpty(account) ? "注册成功" : "注册成功：" + account);
        }
        // The alias is set only when the caller asked for it and login is still valid after the
        // flag check above.
        if (intent.getBooleanExtra(Constants.IS_REGISTERJGPUSH, false) && Constants.loginSucess) {
            setPushAlias();
        }
    }

    private void selectTab(int position) {
        // Out-of-range positions from extras or saved state fall back to the first tab.
        if (position < 0 || position >= TAB_IDS.length) {
            position = 0;
        }
        // Re-selecting the tab that is already shown does nothing.
        if (navView.getSelectedItemId() == TAB_IDS[position] && currentTab == position) {
            return;
        }
        // When the menu already marks this item, only the fragment needs switching. Otherwise
        // setSelectedItemId changes the menu, and the selection listener shows the tab.
        if (navView.getSelectedItemId() == TAB_IDS[position]) {
            showTab(position);
        } else {
            navView.setSelectedItemId(TAB_IDS[position]);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Maps the menu id back to its position; returning false for an unknown id tells the view
        // not to mark that item selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == item.getItemId()) {
                showTab(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Any position other than 1 or 2 yields the news tab.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 1:
                return ServiceTableFragment.newInstance();
            case 2:
                return NewsPersonFragment.newInstance();
            default:
                return NewsFragment.newInstance();
        }
    }

    /**
     * 显示第 position 个 tab，其它 tab 隐藏但保留（重建后由 FragmentManager 按 tag 找回）。
     */
    private void showTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Fragments are found by tag rather than kept in fields, so after a recreate the ones
            // FragmentManager restored are reused instead of being added twice.
            Fragment f = fm.findFragmentByTag("tab" + i);
            if (i == position) {
                if (f == null) {
                    ft.add(R.id.main_container, createTab(i), "tab" + i);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        // Allowing state loss lets this run from onNewIntent or event callbacks after state has
        // been saved; the change is then not part of the saved state.
        ft.commitAllowingStateLoss();
        currentTab = position;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentTab < 0 ? 0 : currentTab);
    }

    /**
     * 字号设置（TextSizeShowActivity）保存的倍率作用于整个应用。
     */
    @Override
    public Resources getResources() {
        // Applies the stored font scale each time resources are fetched. updateConfiguration runs
        // only when the scale differs, for example a stored 1.15 against the current 1.0, so
        // repeated calls cost only a comparison.
        Resources res = super.getResources();
        ContextApplicationLike app = ContextApplicationLike.getMyInstance();
        // Before the application or its preferences exist, the system scale is left unchanged.
        if (app != null && app.getPreferencesHelper() != null) {
            float scale = app.getFontScale();
            Configuration config = res.getConfiguration();
            if (config.fontScale != scale) {
                config.fontScale = scale;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * RxBus "MainActivity"：99 表示字号已修改，重建界面使新字号生效。
     */
    @Override
    public void rxBusCall(MessageSocket bean) {
        // TextSizeShowActivity posts 99 twice: this screen is rebuilt once. The tabs go first, so
        // the rebuilt screen makes them anew in the new size instead of restoring their pages
        // (a restored page would start loading and then be dropped by the news tab's adapter).
        if (bean != null && bean.getType() == 99 && !recreating) {
            recreating = true;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                ft.remove(f);
            }
            // commitNow removes the fragments synchronously, so they are gone before recreate
            // saves the fragment state.
            ft.commitNowAllowingStateLoss();
            recreate();
        }
    }

    /**
     * This is an instance field, so the new activity built by recreate starts with it false and
     * can react to later font changes.
     */
    private boolean recreating;

    /**
     * 1002：极光别名设置超时，重新设置；1004：登录成功（或推送重连），设置别名并登录 IM；1003：IM 未登录时（通讯录、名片）登录 IM。
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReconnect(ReconnectBean bean) {
        // Sticky events stay after delivery unless they are removed, so this keeps one
        // ReconnectBean from firing again on the next register.
        EventBus.getDefault().removeStickyEvent(bean);
        // Code 1003 does not require Constants.loginSucess, because loginIm checks the stored ids
        // itself.
        if (bean.code == 1003) {
            loginIm();
            return;
        }
        if (!Constants.loginSucess) {
            return;
        }
        if (bean.code == 1002) {
            setPushAlias();
        } else if (bean.code == 1004) {
            setPushAlias();
            loginIm();
        }
    }

    /**
     * 推送的指挥消息（source 14/141/144）：打开指挥通知界面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommandPush(PushMessageCommandItemBean bean) {
        // Ignores events that carry no command item.
        if (bean == null || bean.getCommandItemBean() == null) {
            return;
        }
        // 指挥通知界面属于办案端，按类名启动（与 PushMessageReceiver.commandNotification 相同的目标和参数）
        Intent intent = new Intent();
        // If no activity with this class name is declared, startActivity throws and the error is
        // only logged.
        intent.setClassName(this, "com.sylavex.topline.activitys.ComandLineNoticActivity");
        intent.putExtra("CommandItemBean", bean.getCommandItemBean());
        try {
            startActivity(intent);
        } catch (Exception e) {
            PLog.e(TAG, "onCommandPush " + e.getMessage());
        }
    }

    /**
     * 置顶/轮播变化（source 30）：新闻首页重新加载。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerChanged(BannerEvent event) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("tab0");
        if (f != null) {
            // Detaching and re-attaching the news fragment destroys and recreates its view, so its
            // view-creation code loads the page again. Nothing happens if the tab has never been
            // opened.
            getSupportFragmentManager().beginTransaction().detach(f).attach(f).commitAllowingStateLoss();
        }
    }

    /**
     * 新的消息通知（source 28）。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageInfo(MessageInfoEvent event) {
        CustomToast.showToast("您有新的消息通知");
    }

    /**
     * Returns an empty string when there is no login bean, no user info or no id, so callers only
     * need to test with TextUtils.isEmpty.
     */
    private String userId() {
        ExecuteLoginBean bean = ContextApplicationLike.getExecueUserInfo();
        if (bean == null || bean.getUser_info() == null) {
            return "";
        }
        return bean.getUser_info().getId() == null ? "" : bean.getUser_info().getId();
    }

    /** 极光推送别名 = 用户 id */
    private void setPushAlias() {
        String id = userId();
        // An empty id leaves the alias unchanged.
        if (!TextUtils.isEmpty(id)) {
            JPushInterface.setAlias(this, 1, id);
        }
    }

    /** 极光 IM 以用户 id 登录；存有执行人员资料时以其 user_id 登录；登录后以其姓名为 IM 昵称 */
    private void loginIm() {
        UserInfoBean officer = ContextApplicationLike.getUserInfo(this);
        String id = officer != null ? officer.user_id : userId();
        // A non-null getMyInfo means IM is already logged in, so repeated events do not log in
        // twice.
        if (TextUtils.isEmpty(id) || JMessageClient.getMyInfo() != null) {
            return;
        }
        JMessageClient.login(id, id, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                PLog.i(TAG, "JMessage login " + status + " " + desc);
                // A nonzero status means the login failed; it is only logged and nothing here
                // retries it.
                if (status != 0) {
                    return;
                }
                UserInfo me = JMessageClient.getMyInfo();
                // The officer captured in loginIm decides the nickname; without one, the name
                // comes from the execution login bean.
                me.setNickname(officer != null ? officer.user_Name
                        : ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, me, new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                        PLog.i(TAG, "JMessage nickname " + status + " " + desc);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering events to an activity whose views are
        // being unbound.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        aliveCount--;
        // With two main screens alive, destroying one keeps the flag true; only the last one
        // clears it.
        Constants.ISMAINACTICITY = aliveCount > 0;
        super.onDestroy();
    }
}
