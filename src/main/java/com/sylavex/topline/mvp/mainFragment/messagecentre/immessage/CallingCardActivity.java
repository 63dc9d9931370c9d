/*
 * Shows a contact's card with name, organisation, phone and email, fetched from the server for the
 * user id passed in the launching intent, and lets the user start a chat or a phone call. onCreate
 * binds the views, reads targetId and conv_title from the intent, and then requests the contact.
 * The reply fills the text views and replaces userName with the displayed name. The message
 * buttons open ChatActivity for the same user once the messaging client is logged in. The call
 * button dials whatever tvTel shows, so it depends on the contact having loaded.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.UserContactBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人的名片
 */
public class CallingCardActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_icon_user)
    ImageView ivIconUser;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.calling_icon_message)
    ImageView callingIconMessage;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    /**
     * bind is kept so onDestroy can release the views; mConext is the activity itself and is used
     * for building intents.
     */
    private Unbinder bind;
    private Context mConext;
    /**
     * Both values stay null if their intent extra is absent; userName is later overwritten by the
     * loaded name, and targetId may gain a prefix just before a chat opens.
     */
    private String targetId, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calling_card_layout);
        bind = ButterKnife.bind(this);
        mConext = this;
        topView.setFinishActivity(this);
        // initData must run first, because getUserContact sends targetId as userId.
        initData();
        getUserContact();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("targetId")) {
            targetId = intent.getStringExtra("targetId");
        }
        if (intent.hasExtra("conv_title")) {
            userName = intent.getStringExtra("conv_title");
        }
    }

    @OnClick({R.id.calling_icon_message, R.id.tv_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calling_icon_message:
            case R.id.tv_send_message:
                // Without a logged-in messaging user, a sticky ReconnectBean is posted so that
                // subscribers registered later still receive the reconnect request; the user is
                // asked to retry and no chat opens.
                if (JMessageClient.getMyInfo() == null) {
                    EventBus.getDefault().postSticky(new ReconnectBean(1003));
                    CustomToast.showToast("正在登陆中，请稍后再试");
                    return;
                }
                Intent intent = new Intent(mConext, ChatActivity.class);
                // When Constants.TYPE is not 1 the chat id gets a "test_" prefix, so user 42
                // becomes test_42.
                if (Constants.TYPE != 1) {
                    targetId = "test_" + targetId;
                }
                intent.putExtra("conv_title", userName);
                intent.putExtra("targetId", targetId);
                intent.putExtra("targetAppKey", "YOUR_JMESSAGE_APPKEY");
                startActivity(intent);
                // The card closes once the chat opens, so going back from the chat does not return
                // here.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
    }

    /**
     * 获取联系人信息
     */
    public void getUserContact() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", targetId);
        HttpWorkUtils.getInstance().post(Constants.GET_USER_CONTACT, map, new BeanCallBack<UserContactBean>() {
            @Override
            public void onSuccess(UserContactBean bean) {
                disDialog();
                // unbind nulls tvNikeName, so a reply that arrives after onDestroy stops here
                // instead of touching released views.
                if (tvNikeName == null) return;
                tvNikeName.setText(TextMessageUtils.textIsNotNull(bean.getData().getUserName()));
                // userName is read back from the displayed text, so the chat title matches the
                // card even when the intent had no conv_title.
                userName = tvNikeName.getText().toString();
                // The organisation and office names are joined with no separator.
                tvCourt.setText(TextMessageUtils.textIsNotNull(bean.getData().getCompanyName() + TextMessageUtils.textIsNotNull(bean.getData().getOfficeName())));
                // closeMail "1" shows the hidden marker and "0" shows the email; any other value
                // leaves the field as the layout set it. The phone below follows the same rule.
                if ("1".equals(bean.getData().getCloseMail())) {
                    tvEmail.setText("已隐藏");
                } else if ("0".equals(bean.getData().getCloseMail())) {
                    tvEmail.setText(TextMessageUtils.textIsNotNull(bean.getData().getEmail()));
                }
                if ("1".equals(bean.getData().getCloseMobile())) {
                    tvTel.setText("已隐藏");
                } else if ("0".equals(bean.getData().getCloseMobile())) {
                    // The "+86-" prefix becomes part of the text that the call button later reads
                    // back.
                    tvTel.setText("+86-" + TextMessageUtils.textIsNotNull(bean.getData().getMobile()));
                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, UserContactBean.class);
    }

    @OnClick(R.id.iv_calling)
    public void onViewClicked() {
        // The number is read back from tvTel, so calling works only after the contact has loaded
        // and only if the phone is not hidden.
        if (TextUtils.isEmpty(tvTel.getText().toString()) || "已隐藏".equals(tvTel.getText().toString())) {
            CustomToast.showToastMultipleClicks("暂时无法使用");
        } else {
            // A length above 4 means something follows the four-character "+86-"; if the mobile
            // text adds nothing, tvTel holds just "+86-", length 4, and the empty-number toast
            // shows instead.
            if (tvTel.getText().toString().length() > 4)
                Utils.callPhone(this, tvTel.getText().toString());
            else
                CustomToast.showToastMultipleClicks("手机号码为空");
        }

    }
}
