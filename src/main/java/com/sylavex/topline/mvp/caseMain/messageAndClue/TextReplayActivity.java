/*
 * Lets a party write a reply to a judge's message and send it to the server. onCreate reads the
 * PartiesMessage being answered from the intent. The send button trims the typed text, rejects it
 * if empty, and passes it with that message to reply, which posts it and closes the screen with
 * RESULT_OK on success. The phrase button instead fetches a list of stock phrases into rows and
 * opens a popup; tapping a phrase appends it to the text box. Each request shows the progress
 * dialog first and hides it in both callbacks.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

/** 留言回复 */
public class TextReplayActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_common_text)
    TextView tvCommonText;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    private Unbinder unbinder;
    /**
     * The message being answered. It stays null when the intent carries no PartiesMessage extra,
     * and then the send button does nothing after the empty check.
     */
    private PartiesMessage message;
    /**
     * Stock phrases from the last successful fetch. The fetched list replaces it, and both the
     * popup adapter and its click handler read it.
     */
    private ArrayList<IncidentType> rows = new ArrayList<>();
    private Context mContext;
    /**
     * The current phrase popup. A new one is created on each successful non-empty fetch, and it is
     * kept so the item click handler can dismiss it.
     */
    private PopupWindow popupWindow;
    private RecyclerView rvMobileExcution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_text_relay_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        if (getIntent().hasExtra("PartiesMessage")) {
            message = (PartiesMessage) getIntent().getSerializableExtra("PartiesMessage");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is only set by bind in onCreate, so this check covers a destroy before binding.
        // unbind nulls the bound view fields and removes their click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** 当事人回复法官留言 */
    private void reply(PartiesMessage partiesMessage, String content) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // Each request field is copied straight from the message. The pkmessage of the message
        // being answered goes out as sourceid.
        map.put("vcaseNo", partiesMessage.vcaseno);
        map.put("ajbs", partiesMessage.ajbs);
        // origin, message_type and isManager carry the same fixed values for every reply sent from
        // this screen.
        map.put("origin", "2");
        map.put("message_type", "2");
        map.put("party", partiesMessage.party);
        map.put("party_code", partiesMessage.partycode);
        map.put("party_law_status", partiesMessage.partylawstatus);
        map.put("judge_name", partiesMessage.judgename);
        map.put("sourceid", partiesMessage.pkmessage);
        map.put("message_details", content);
        map.put("pk_judge", partiesMessage.pkjudge);
        map.put("isManager", "0");
        // The court code comes from the logged-in user's info, held statically on the application
        // object, so that field must be set before a reply is sent.
        map.put("fydm", ContextApplicationLike.userInfoBean.unit_code);

        HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                disDialog();
                // When the server flags an error, the dialog closes but no toast is shown, and the
                // screen stays open with the typed text intact.
                if (!getBaseBean.iserror) {
                    CustomToast.showToast(getBaseBean.message);
                    // RESULT_OK tells the calling screen that a reply was stored, before finish
                    // returns to it.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }

    @OnClick({R.id.tv_common_text, R.id.btn_add_dire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_text:
                //请求常用语接口
                getCommonText();
                break;
            case R.id.btn_add_dire:
                // The text is trimmed first, so input of only spaces or line breaks counts as
                // empty and is rejected with a toast.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CustomToast.showToast("请输入留言内容");
                    return;
                }
                if (message != null) {
                    reply(message, content);
                }
                break;
        }
    }

    /** 点击常用语展示 */
    private void shoyCommonText() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.popwindow_common_text, null);
        // The popup sizes itself to its content and is shown centred over the whole window.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_background));
        // Outside-touchable and focusable, with a background drawable set, let a tap outside the
        // popup or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        rvMobileExcution = view.findViewById(R.id.rv_mobile_excution);
        rvMobileExcution.setLayoutManager(new LinearLayoutManager(mContext));
        // The list needs its layout manager before initAdapter attaches the adapter built from
        // rows.
        initAdapter();

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity behind the popup to 0.4 alpha. The dismiss listener below restores it
        // to 1, so every way of closing the popup undims the screen.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(TextReplayActivity.this, 1f);
            }
        });
    }

    private void initAdapter() {
        CommonTextAdapter adapter = new CommonTextAdapter(R.layout.item_text, rows);
        rvMobileExcution.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appends the tapped phrase's label to the text already typed, with no separator;
                // for example, typed "Hello" plus label "noted" gives "Hellonoted". The cursor
                // then moves to the end.
                etContent.setText(etContent.getText().toString() + rows.get(position).label);
                etContent.setSelection(etContent.getText().length());
                // Dismissing the popup fires its dismiss listener, which restores the background
                // alpha.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }


    /** 获取留言常用语 */
    private void getCommonText() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // vtype selects which list the GET_INCIDENT_TYPE endpoint returns.
        map.put("vtype", "dsrly_fgmrly");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType incidentType) {
                disDialog();
                // An empty or missing list leaves rows unchanged and opens no popup, so the tap
                // only shows and hides the dialog.
                if (incidentType.data != null && incidentType.data.size() > 0) {
                    rows.clear();
                    // rows now points at the response's own list, and the adapter built in
                    // shoyCommonText reads this new list.
                    rows = incidentType.data;
                    shoyCommonText();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, TheGetIncidentType.class);
    }
}
