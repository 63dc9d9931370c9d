/*
 * Runs the "me" tab: it shows either a logged-out panel or a logged-in panel, fills in the name,
 * avatar and verification badge, sends row taps to other screens and performs logout. The panel
 * choice comes from three shared sources: the static Constants.loginSucess flag, the "dlType"
 * string in SpUtils, and the user-info object held by ContextApplicationLike. onCreateView binds
 * the views, and that must happen before onResume touches them. onResume rebuilds the whole
 * display each time the tab comes back. Logout clears the session state, then either asks the
 * server to log out (dlType "0") or clears the user info locally.
 */
package com.sylavex.topline.mvp.news.fragment;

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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.events.CheckUpdateBean;
import com.sylavex.topline.mvp.mainFragment.about.AboutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.topline.mvp.news.activity.NewsMyCollectionActivity;
import com.sylavex.topline.mvp.news.activity.NewsPersonEditActivity;
import com.sylavex.topline.mvp.news.activity.NewsSafeActivity;
import com.sylavex.topline.mvp.news.activity.NewsStaffServiceActivity;
import com.sylavex.topline.mvp.news.activity.NewsSystemSetupActivity;
import com.sylavex.topline.mvp.news.activity.ZhuxiaoActivity;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.mvp.news.entity.AttentionEventMsg;
import com.sylavex.topline.mvp.reception.bean.ExecuteLoginOutEvent;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter comes from createPresenter. This class is also passed to that presenter as its
 * NewsPersonView.
 */
public class NewsPersonFragment extends MvpFragment<NewsPersonPresent> implements NewsPersonView {
    Context mContext;
    /**
     * Every click handler reuses this one field, so it only holds the intent built most recently.
     */
    Intent intent;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;//登录信息
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_safety)
    RelativeLayout rlSafety;
    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVersion;
    @BindView(R.id.rl_set_system)
    RelativeLayout rlSetSystem;
    @BindView(R.id.rl_my_customer_service)
    RelativeLayout rlMyCustomerService;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;//未登录信息

    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rlZhuxiao;
    @BindView(R.id.iv_not_login)
    ImageView iv_not_login;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.rl_login_success)
    RelativeLayout rlLoginSuccess;
    private Unbinder unbinder;
    /**
     * Read again from SpUtils in onCreateView and onResume. The logout handler reads the
     * preference directly rather than using this field.
     */
    private String dlType;
    /**
     * Assigned only in onCreateView, and only when the user was logged in at that moment.
     * Otherwise it stays null when logout passes it to MobclickAgent.
     */
    private String userId;
    private LoginInfoBean loginInfoBean = null;
    /**
     * Assigned in onResume from the application-wide holder. Both logout paths clear user fields
     * through this reference, so they depend on onResume having run first.
     */
    private ExecuteLoginBean executeLoginBean = null;

    public NewsPersonFragment() {
    }

    public static NewsPersonFragment newInstance() {
        NewsPersonFragment fragment = new NewsPersonFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View v = inflater.inflate(R.layout.fragment_news_person_layout, null);
        mContext = getContext();
        unbinder = ButterKnife.bind(this, v);
        dlType = SpUtils.getString("dlType", "");
        PLog.i("ze.zhang", "dltype" + dlType);
        // This is a first pass at choosing a panel. onResume repeats the check with stricter
        // conditions. userId is captured here only.
        if (Constants.loginSucess) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            llNotLogin.setVisibility(View.GONE);
            rlLoginSuccess.setVisibility(View.VISIBLE);
        } else {
            llNotLogin.setVisibility(View.VISIBLE);
            rlLoginSuccess.setVisibility(View.GONE);
        }

        init();

        return v;
    }


    public void init() {
        // Prefixes the version name from Util.getVersionName with "当前版本v" (current version v).
        // onResume sets the same text again.
        tvVersion.setText("当前版本v" + Util.getVersionName(mContext));
        topview.setSetBackTextGONE(View.GONE);
    }


    @Override
    public void onResume() {
        // Two independent try blocks run here. The first decides which panel and buttons are
        // visible. The second fills in the avatar, name and badge. A failure in the second block
        // cannot undo the visibility chosen by the first.
        super.onResume();
        try {
            dlType = SpUtils.getString("dlType", "");
            if (Constants.loginSucess) {
                llNotLogin.setVisibility(View.GONE);
                rlLoginSuccess.setVisibility(View.VISIBLE);
            } else {
                llNotLogin.setVisibility(View.VISIBLE);
                rlLoginSuccess.setVisibility(View.GONE);
            }
            // The next block overwrites this result. For example, a logged-in user with dlType "1"
            // gets tvEdit shown here and then hidden below. In the end tvEdit and tvCertification
            // are visible only when dlType is "0".
            if ((Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType)))) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
            if ("0".equals(dlType)) {
                tvEdit.setVisibility(View.VISIBLE);
                tvCertification.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
                tvCertification.setVisibility(View.GONE);
            }
            // Both branches apply the same test. The logged-in panel and the logout button are
            // kept only if the flag is true and the stored user id is non-empty. Otherwise the
            // global flag is reset to false, so the other screens also see the user as logged out.
            if ("0".equals(SpUtils.getString("dlType", ""))) {
                // The assignment inside the condition caches the holder's user-info object in
                // executeLoginBean for later use.
                if (!TextUtils.isEmpty((executeLoginBean = ContextApplicationLike.getExecueUserInfo()).getUser_info().getId()) && Constants.loginSucess) {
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
                if (!TextUtils.isEmpty((executeLoginBean = ContextApplicationLike.getExecueUserInfo()).getUser_info().getId()) && Constants.loginSucess) {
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
            // Any exception from the chained getters, such as a NullPointerException when the
            // holder or its user_info is null, ends in the logged-out panel with the flag cleared.
            e.printStackTrace();
            PLog.i("ze.zhang", "e.printStackTrace()" + e.getMessage());
            llNotLogin.setVisibility(View.VISIBLE);
            rlLoginSuccess.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            Constants.loginSucess = false;
        }

        try {
            executeLoginBean = ContextApplicationLike.getExecueUserInfo();
            // The avatar loads only when its path is non-empty. The URL is Constants.HTTPIMAGEURL
            // followed by that path. If no avatar is set, the image view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(executeLoginBean.getUser_info().getAvatar())) {
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .error(R.drawable.icon_expert)
                        .placeholder(R.drawable.placehold_image);

                Glide.with(mContext)
                        .load(Constants.HTTPIMAGEURL + executeLoginBean.getUser_info().getAvatar())
                        .apply(options)
                        .into(ivAvatar);
            }

            // Three cases choose the name. If logged in with dlType "1", it shows mingcheng. If
            // logged in with both face and id-card flags "1", it also shows mingcheng. Anything
            // else shows yonghuming. For example, dlType "0", logged in, face "1" and id card "0"
            // shows yonghuming.
            if ((Constants.loginSucess && "1".equals(SpUtils.getString("dlType", "")))) {
                tvName.setText(executeLoginBean.getUser_info().getMingcheng());
            } else if (Constants.loginSucess && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication())) {
                tvName.setText(executeLoginBean.getUser_info().getMingcheng());
            } else {
                tvName.setText(executeLoginBean.getUser_info().getYonghuming());
            }
            // The verified badge needs both flags equal to "1", ignoring case. The unverified
            // branch changes only the text and background, so the text color stays as it was last
            // set.
            if ("1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication())) {
                tvCertification.setText("已实名认证");
                tvCertification.setTextColor(getResources().getColor(R.color.text_ertification));
                tvCertification.setBackground(getResources().getDrawable(R.drawable.bg_verification));
            } else {
                tvCertification.setText("未实名认证");
                tvCertification.setBackground(getResources().getDrawable(R.drawable.bg_verification_un));
            }
            tvVersion.setText("当前版本v" + Util.getVersionName(mContext));

        } catch (Exception e) {
            // Errors here are only printed, and the panel visibility set above stays in place.
            e.printStackTrace();
        }


    }

    @Override
    protected NewsPersonPresent createPresenter() {
        return new NewsPersonPresent(this);
    }

    /**
     * Only the safety row checks the login flag. The other rows open their screens even when
     * logged out.
     */
    @OnClick({R.id.rl_my_collection, R.id.rl_check_version, R.id.rl_my_customer_service, R.id.tv_version, R.id.rl_safety, R.id.rl_set_system, R.id.rl_about_us, R.id.rl_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_collection:
                intent = new Intent(mContext, NewsMyCollectionActivity.class);
                startActivity(intent);
                Utils.um(mContext, "我的收藏");
                break;
            case R.id.rl_check_version:
            case R.id.tv_version:
                // The version row and the version text both post CheckUpdateBean(true). Any update
                // check is left to the EventBus subscribers of that event.
                EventBus.getDefault().post(new CheckUpdateBean(true));
                break;
            case R.id.rl_set_system:
                intent = new Intent(mContext, NewsSystemSetupActivity.class);
                startActivity(intent);
                Utils.um(mContext, "系统设置");
                break;
            case R.id.rl_my_customer_service:
                intent = new Intent(mContext, NewsStaffServiceActivity.class);
                startActivity(intent);
                Utils.um(mContext, "客服");
                break;
            case R.id.rl_safety:
                if (Constants.loginSucess) {
                    intent = new Intent(mContext, NewsSafeActivity.class);
                    startActivity(intent);
                } else {
                    CustomToast.showToast("请先登录账号");
                }

                break;
            case R.id.rl_about_us:
                intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                Utils.um(mContext, "关于我们");
                break;
            case R.id.rl_zhuxiao:
                intent = new Intent(mContext, ZhuxiaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The null check covers the case where onCreateView
        // never reached bind.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Handles the two buttons on the logged-out panel.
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

    /**
     * Handles taps on the logged-in panel, plus the placeholder image on the logged-out panel.
     */
    @OnClick({R.id.iv_not_login, R.id.tv_edit, R.id.tv_login_out, R.id.tv_name})
    public void onLoginSuccess(View view) {
        switch (view.getId()) {
            case R.id.iv_not_login:
                CustomToast.showToast("请先登录账号");
                break;
            case R.id.tv_edit:
                intent = new Intent(mContext, NewsPersonEditActivity.class);
                startActivity(intent);
                Utils.um(mContext, "编辑资料");
                break;
            case R.id.tv_login_out:
                PLog.d("退出登录");
                // The login flag, the stored cookie and token, and the in-memory cookie are
                // cleared first. This happens before the event is posted and before any server
                // call, so local state is logged out even if the request in loginOut fails.
                Constants.loginSucess = false;
                SpUtils.putString("cookie", "");
                SpUtils.putString("token", "");
                ContextApplicationLike.cookie = "";
                EventBus.getDefault().post(new ExecuteLoginOutEvent());
                // Signs the profile in with userId just before signing it off. userId can be null
                // here, as noted on the field.
                MobclickAgent.onProfileSignIn(userId);
                MobclickAgent.onProfileSignOff();
                JPushInterface.setAlias(mContext, 9, "");

                PLog.outPutLog(" Back to Login ");
                // The IM logout runs only when JMessageClient reports a current user.
                if (null != JMessageClient.getMyInfo()) {
                    //退出登录时,把im也登出;
                    JMessageClient.logout();
                }

                // For dlType "0", the user info is cleared later, in loginOut's success callback.
                // For any other value it is cleared and the app navigates away immediately.
                if ("0".equals(SpUtils.getString("dlType", ""))) {
                    loginOut();
                } else {
                    // This writes through the shared user-info object, so other readers of
                    // ContextApplicationLike.getExecueUserInfo() also see the emptied id. That
                    // emptied id makes onResume pick the logged-out panel.
                    executeLoginBean.getUser_info().setMingcheng("");
                    executeLoginBean.getUser_info().setName("");
                    executeLoginBean.getUser_info().setId("");
                    AESSPUtils.saveString("zhengjianhaoma", "");
                    AESSPUtils.saveString("cxm", "");
                    AESSPUtils.saveString("leixing", "");
                    AESSPUtils.saveString("account_rddb", "");
                    AESSPUtils.saveString("account_password", "");
                    // This local Intent shadows the intent field.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                    startActivity(intent);
                    // Posted as sticky, so subscribers that register after navigation still
                    // receive the latest AttentionEventMsg.
                    EventBus.getDefault().postSticky(new AttentionEventMsg());
                }
                // Runs right after the request starts, before it finishes, so dlType is already
                // empty by the time loginOut's callbacks run.
                SpUtils.putString("dlType", "");
                break;
        }
    }

    /**
     * Sends an empty parameter map to the logout endpoint. The dialog opened here is closed in
     * both callbacks, so it never stays open once the request completes.
     */
    private void loginOut() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_LOGIN_OUT, stringHashMap, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // The success path clears more user fields than the local path: username, phone
                // and both verification flags. It also resets the ISYANZHENGMA flag.
                Constants.loginSucess = false;
                CustomToast.showToast(getBaseBean.message);
                disDialog();
                executeLoginBean.getUser_info().setMingcheng("");
                executeLoginBean.getUser_info().setUsername("");
                executeLoginBean.getUser_info().setPhone("");
                executeLoginBean.getUser_info().setName("");
                executeLoginBean.getUser_info().setId("");
                executeLoginBean.getUser_info().setIsIdcardAuthentication("");
                executeLoginBean.getUser_info().setIsFaceAuthentication("");
                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                // This writes "dlType" through AESSPUtils, a different helper from the SpUtils key
                // cleared in onLoginSuccess.
                AESSPUtils.saveString("dlType", "");
                Intent intent = new Intent(mContext, MainActivity.class);
                AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                startActivity(intent);
                EventBus.getDefault().postSticky(new AttentionEventMsg());
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // On failure, the user-info fields are kept. The flag, token and cookie were
                // already cleared before the request.
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }

}
