/*
 * Runs the personal-center screen. It switches between a logged-out panel and a logged-in panel
 * using the global Constants.loginSucess flag, the stored "dlType" value and the user held by
 * ContextApplicationLike. It fills in the name, avatar, certification badge and version text. Menu
 * taps open other activities or post an EventBus update-check event. onCreateView binds the views
 * and sets the first visibility, and onResume works it all out again each time the screen comes
 * back. Logout clears the session, signs out of analytics, push and messaging, then either asks
 * the server to log out or clears the user locally and restarts MainActivity.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.events.CheckUpdateBean;
import com.sylavex.lawwisdom.mvp.mainFragment.about.AboutActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsMyCollectionActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsPersonEditActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSafeActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsStaffServiceActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSystemSetupActivity;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.mvp.news.entity.AttentionEventMsg;
import com.sylavex.lawwisdom.mvp.reception.bean.ExecuteLoginOutEvent;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is built in createPresenter and gets this fragment as its NewsPersonView.
 */
public class NewsPersonFragment extends MvpFragment<NewsPersonPresent> implements NewsPersonView {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.rl_login_success)
    RelativeLayout rlLoginSuccess;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    Context mContext;

    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_safety)
    RelativeLayout rlSafety;
    @BindView(R.id.rl_set_system)
    RelativeLayout rlSetSystem;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_my_customer_service)
    RelativeLayout rlMyCustomerService;
    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_not_login)
    ImageView iv_not_login;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    /**
     * One Intent field shared by every click handler; each case replaces it before calling
     * startActivity.
     */
    Intent intent;
    /**
     * Login type read from the SpUtils key "dlType"; onResume compares it with "0", "1" and "2",
     * and logout writes it back as an empty string.
     */
    private String dlType;
    /**
     * Filled only when onCreateView runs while logged in, otherwise left null; logout passes it to
     * MobclickAgent.onProfileSignIn.
     */
    private String userId;


    private LoginInfoBean loginInfoBean = null;
    /**
     * Read again from ContextApplicationLike in onResume; logout blanks its user_info fields in
     * place, so other code holding the same object sees the cleared values.
     */
    private ExecuteLoginBean executeLoginBean = null;

    /**
     * Takes no arguments and sets no Bundle; all state comes from globals and SpUtils.
     */
    public static NewsPersonFragment newInstance() {
        NewsPersonFragment fragment = new NewsPersonFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_news_person_layout, null);
        mContext = getContext();
        // Binding must happen before any @BindView field is used, as the visibility calls and
        // init() below do.
        unbinder = ButterKnife.bind(this, rootView);

        dlType = SpUtils.getString("dlType", "");
        PLog.i("app.tag", "dltype" + dlType);
        if (Constants.loginSucess) {
            //已经登陆
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            llNotLogin.setVisibility(View.GONE);
            rlLoginSuccess.setVisibility(View.VISIBLE);
        } else {
            //未登陆
            llNotLogin.setVisibility(View.VISIBLE);
            rlLoginSuccess.setVisibility(View.GONE);
        }

        init();
        return rootView;
    }

    public void init() {
        tvVersion.setText("当前版本v" + Util.getVersionName(mContext));
        // Hides the back text of the top bar.
        topview.setSetBackTextGONE(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The try covers the getExecueUserInfo().getUser_info() chains below; any exception, such
        // as a null user info, falls into the catch, which forces the logged-out panel and clears
        // the global flag.
        try {
            dlType = SpUtils.getString("dlType", "");
            if (Constants.loginSucess) {
                //已经登陆
                llNotLogin.setVisibility(View.GONE);
                rlLoginSuccess.setVisibility(View.VISIBLE);
            } else {
                //未登陆
                llNotLogin.setVisibility(View.VISIBLE);
                rlLoginSuccess.setVisibility(View.GONE);
            }

            // Shows the edit button only when logged in with dlType "0", "1" or "2"; the block
            // after this sets it again.
            if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
                //已经登陆
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                //未登陆
                tvEdit.setVisibility(View.GONE);
            }
            // The final visibility of tvEdit is decided here by dlType alone. For example, logged
            // in with dlType "1" is made VISIBLE just above and then GONE here; the certification
            // badge follows the same "0" rule.
            if ("0".equals(dlType)) {
                tvEdit.setVisibility(View.VISIBLE);
                tvCertification.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
                tvCertification.setVisibility(View.GONE);
            }

            // Both branches run the same test: a non-empty user id plus the set flag shows the
            // logged-in panel and the logout button. Otherwise the flag is forced to false so it
            // agrees with the UI. For example, flag true with id "" turns the flag false and shows
            // the login panel.
            if ("0".equals(SpUtils.getString("dlType", ""))) {
                executeLoginBean = ContextApplicationLike.getExecueUserInfo();
                if ((!TextUtils.isEmpty(executeLoginBean.getUser_info().getId())) && (Constants.loginSucess)) {
                    llNotLogin.setVisibility(View.GONE);
                    rlLoginSuccess.setVisibility(View.VISIBLE);
                    tvLoginOut.setVisibility(View.VISIBLE);
                } else {
                    Constants.loginSucess = false;
                    llNotLogin.setVisibility(View.VISIBLE);
                    rlLoginSuccess.setVisibility(View.GONE);
                    tvLoginOut.setVisibility(View.GONE);
                }
            } else {
                executeLoginBean = ContextApplicationLike.getExecueUserInfo();
                if ((!TextUtils.isEmpty(executeLoginBean.getUser_info().getId())) && (Constants.loginSucess)) {
                    llNotLogin.setVisibility(View.GONE);
                    rlLoginSuccess.setVisibility(View.VISIBLE);
                    tvLoginOut.setVisibility(View.VISIBLE);
                } else {
                    Constants.loginSucess = false;
                    llNotLogin.setVisibility(View.VISIBLE);
                    rlLoginSuccess.setVisibility(View.GONE);
                    tvLoginOut.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            PLog.i("app.tag", "e.printStackTrace()" + e.getMessage());
            // On any failure above, falls back to the logged-out state, both on screen and in
            // Constants.loginSucess.
            llNotLogin.setVisibility(View.VISIBLE);
            rlLoginSuccess.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            Constants.loginSucess = false;
        }

        // A separate try, so a failure while drawing the profile cannot undo the visibility
        // decisions made above.
        try {
            executeLoginBean = ContextApplicationLike.getExecueUserInfo();
            // The avatar is loaded only when its path is non-empty, as Constants.HTTPIMAGEURL plus
            // that path. The placeholder shows while it loads and icon_expert if it fails. An
            // empty path leaves the current image unchanged.
            if (!TextUtils.isEmpty(executeLoginBean.getUser_info().getAvatar())) {
                RequestOptions options = new RequestOptions().dontAnimate()
                        .error(R.drawable.icon_expert).placeholder(R.drawable.placehold_image);
                Glide.with(mContext).load(Constants.HTTPIMAGEURL + executeLoginBean.getUser_info().getAvatar()).apply(options).into(ivAvatar);
            }
            // Picks the display name: dlType "1" or a face-authentication flag of "1" (while
            // logged in) shows getMingcheng; every other case, including logged out, shows
            // getYonghuming.
            if (Constants.loginSucess && "1".equals(SpUtils.getString("dlType", ""))) {
                tvName.setText(executeLoginBean.getUser_info().getMingcheng());
            } else if (Constants.loginSucess && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication()) &&
                    "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())) {
                tvName.setText(executeLoginBean.getUser_info().getMingcheng());
            } else {
                tvName.setText(executeLoginBean.getUser_info().getYonghuming());
            }
            // The badge reads as verified only when both the face flag and the ID-card flag equal
            // "1", ignoring case; any other value, including null or empty, gives the unverified
            // text and background.
            if ("1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication()) &&
                    "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication())) {
                tvCertification.setText("已实名认证");
                tvCertification.setTextColor(getResources().getColor(R.color.text_ertification));
                tvCertification.setBackground(getResources().getDrawable(R.drawable.bg_verification));
            } else {
                tvCertification.setText("未实名认证");
                tvCertification.setBackground(getResources().getDrawable(R.drawable.bg_verification_un));
            }

            tvVersion.setText("当前版本v" + Util.getVersionName(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected NewsPersonPresent createPresenter() {
        return new NewsPersonPresent(this);
    }

    /**
     * Menu rows of the screen; only the safety row checks the login flag before opening its
     * activity.
     */
    @OnClick({R.id.rl_my_collection, R.id.rl_safety, R.id.rl_set_system, R.id.tv_version, R.id.rl_about_us, R.id.rl_my_customer_service, R.id.rl_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_collection:
                //跳转我的收藏
                intent = new Intent(mContext, NewsMyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_safety:
                //跳转安全设置
                if (Constants.loginSucess) {
                    intent = new Intent(mContext, NewsSafeActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先登录账号");
                }

                break;
            case R.id.rl_set_system:
                //跳转系统设置
                intent = new Intent(mContext, NewsSystemSetupActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                //跳转关于我们
                intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_customer_service:
                //跳转我的客服
                intent = new Intent(mContext, NewsStaffServiceActivity.class);
                startActivity(intent);
                break;
            // Both the version row and the version text only post CheckUpdateBean(true); the
            // update check itself is left to whatever EventBus subscriber handles that event.
            case R.id.rl_check_version:
            case R.id.tv_version:
                //checkupdate
                EventBus.getDefault().post(new CheckUpdateBean(true));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null check, in case binding never ran in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Buttons of the logged-out panel, opening the account-login and registration screens.
     */
    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick({2131299098, R.id.tv_edit, R.id.tv_login_out, R.id.iv_not_login})
    public void onLoginSuccess(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                intent = new Intent(mContext, NewsPersonEditActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_not_login:
                ToastUtils.showToast("请先登录账号");
                break;

            case R.id.tv_login_out:
                //退出登录
                PLog.d("退出登录");
                // Local session state is cleared first, before any branch below, so the client
                // counts as logged out even if the server request in loginOut fails.
                Constants.loginSucess = false;
                SpUtils.putString("cookie", "");
                SpUtils.putString("token", "");
                ContextApplicationLike.cookie = "";
                EventBus.getDefault().post(new ExecuteLoginOutEvent());
                // Records userId as the analytics profile (null if the fragment was created while
                // logged out), then ends that profile.
                MobclickAgent.onProfileSignIn(userId);
                MobclickAgent.onProfileSignOff();
                // Sets the push alias to an empty string for this device.
                JPushInterface.setAlias(mContext, 9, "");
                PLog.outPutLog(" Back to Login ");

                // Logs out of JMessage only when it reports a current user.
                if (JMessageClient.getMyInfo() != null) {
                    JMessageClient.logout();
                }
                // dlType "0" goes to the asynchronous server logout in loginOut(). Other types
                // clear a smaller set of user fields and stored credentials here, then restart
                // MainActivity at once.
                if ("0".equals(SpUtils.getString("dlType", ""))) {
                    loginOut();
                } else {
                    executeLoginBean.getUser_info().setMingcheng("");
                    executeLoginBean.getUser_info().setName("");
                    executeLoginBean.getUser_info().setId("");
                    AESSPUtils.saveString("zhengjianhaoma", "");
                    AESSPUtils.saveString("cxm", "");
                    AESSPUtils.saveString("leixing", "");
                    AESSPUtils.saveString("account_rddb", "");
                    AESSPUtils.saveString("account_password", "");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // The same flag value that loginOut writes before starting MainActivity.
                    AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                    startActivity(intent);

                    // Sticky, so subscribers that register after MainActivity restarts still
                    // receive AttentionEventMsg.
                    EventBus.getDefault().postSticky(new AttentionEventMsg());
                }

                // Runs right after loginOut() has only started its request, so the SpUtils dlType
                // is already empty by the time onSuccess runs.
                SpUtils.putString("dlType", "");
                break;
        }
    }

    /**
     * Posts an empty parameter map to Constants.GET_LOGIN_OUT with a progress dialog shown. The
     * dialog is dismissed in both callbacks, so neither path leaves it open.
     */
    private void loginOut() {
        //通知服务端退出登录
        HashMap<String, String> param = new HashMap<>();
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_LOGIN_OUT, param
                , new BeanCallBack<GetBaseBean>() {

                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        // On success, clears more fields than the non-"0" branch does (username,
                        // phone and both authentication flags), resets ISYANZHENGMA, then restarts
                        // MainActivity.
                        Constants.loginSucess = false;
                        CustomToast.showToast(bean.message);
                        disDialog();
                        executeLoginBean.getUser_info().setMingcheng("");
                        executeLoginBean.getUser_info().setUsername("");
                        executeLoginBean.getUser_info().setPhone("");
                        executeLoginBean.getUser_info().setName("");
                        executeLoginBean.getUser_info().setId("");
                        executeLoginBean.getUser_info().setIsIdcardAuthentication("");
                        executeLoginBean.getUser_info().setIsFaceAuthentication("");
                        AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                        // Clears dlType in the AESSPUtils store; the caller clears the SpUtils
                        // entry.
                        AESSPUtils.saveString("dlType", "");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                        startActivity(intent);
                        EventBus.getDefault().postSticky(new AttentionEventMsg());

                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        // On failure, only the dialog is closed and the error is passed to
                        // handleError; the local logout already done by the caller stays in
                        // effect.
                        handleError(error);
                    }

                }, GetBaseBean.class);

    }
}
