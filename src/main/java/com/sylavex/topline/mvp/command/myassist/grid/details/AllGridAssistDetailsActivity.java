/*
 * Shows the details of one grid assistance item and the feedback list under it. onCreate reads the
 * id from the intent and requests the details. onStart requests the feedback each time the screen
 * becomes visible. Results arrive through the View callbacks getGridAssistDetals and
 * getGridAssistFeedbasck, which store the bean in mBean and refill mFeedbacks. setViews copies
 * mBean into the bound views and must not run before mBean is set. Click handlers open a chat,
 * dial the grid user, open the process screen, or open one feedback group's details, passing data
 * on as intent extras.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.topline.mvp.command.myassist.AssistEsrowProcessActivity;
import com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类概述:全民协助-待办详情
 */
public class AllGridAssistDetailsActivity extends MvpActivity<AllGridAssistDetailsPresenter> implements AllGridAssistDetailsContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_sended_time)
    TextView tv_sended_time;
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    @BindView(R.id.tv_grid_operator)
    TextView tv_grid_operator;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sended_desc)
    TextView tv_sended_desc;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_operator_address)
    TextView tv_operator_address;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    @BindView(R.id.lv_feedback_grid_assist)
    MyListView myListView;
    @BindView(R.id.tv_case_director_tel)
    TextView tvCaseDirectorTel;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.rl_feedback_time)
    RelativeLayout rlFeedbackTime;
    @BindView(R.id.tv_feedback_reason)
    TextView tvFeedbackReason;
    @BindView(R.id.rl_tv_feedback_reason)
    RelativeLayout rlTvFeedbackReason;
    @BindView(R.id.rl_gridman)
    RelativeLayout rlGridman;
    @BindView(R.id.rl_gridtel)
    RelativeLayout rlGridtel;
    @BindView(R.id.rl_see_details)
    RelativeLayout rlSeeDetails;
    @BindView(R.id.tv_see_details)
    TextView tvSeeDetails;

    /**
     * Holds a reference to mFeedbacks, so that list is refilled in place and never replaced.
     */
    private AssistListAdapter mAdapter;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    /**
     * Forwarded in the event posted by tv_message; it is 1000 when the intent carries no
     * assistPosition extra.
     */
    private int assistPosition;
    /**
     * Null until the details callback runs; tv_message and onSeeDetailsClicked return early while
     * it is null.
     */
    private AllGridAssistDetailsBean mBean;
    /**
     * Each element is one feedback group, and a row click sends the whole group on as JSON.
     */
    private List<List<FeedBack>> mFeedbacks = new ArrayList<>();
    private MaterialDialog mDialog;
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Backing list for the image grid, refilled from mBean.vpath in setViews.
     */
    private List<String> netPicList = new ArrayList<>();
    String id;
    /**
     * Set to an empty string when the intent has no zt extra, so an absent extra is forwarded to
     * the feedback screen as empty text.
     */
    String zt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_grid_assist_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        //标题列表跳转则传入的是消息,需要改变消息的状态
        assistPosition = getIntent().getIntExtra("assistPosition", 1000);
        id = getIntent().getStringExtra("id");

        if (getIntent().hasExtra("zt")) {
            zt = getIntent().getStringExtra("zt");
        } else {
            zt = "";
        }

        id = getIntent().getStringExtra("id");
        // The details are requested once per creation, and the feedback is requested separately in
        // onStart.
        mvpPresenter.getGridAssistDetals(id);
        mAdapter = new AssistListAdapter(this, mFeedbacks);
        myListView.setAdapter(mAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position is used directly as the index into mFeedbacks.
                List<FeedBack> feedBacks = mFeedbacks.get(i);
                Intent intent = new Intent(AllGridAssistDetailsActivity.this, GridAssistFeedbackDetailsActivity.class);
                intent.putExtra("beans", new Gson().toJson(feedBacks));
                // l is the row id reported by the adapter, forwarded as assistId.
                intent.putExtra("assistId", l);

                intent.putExtra("zt", zt);
                // newflag is passed on only when this screen itself received it.
                if (getIntent().hasExtra("newflag")) {
                    intent.putExtra("newflag", getIntent().getStringExtra("newflag"));
                }

                startActivity(intent);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to the foreground, so feedback added in a screen opened from here
        // appears when the user comes back.
        mvpPresenter.getGridAssistFeedback(id);

    }

    /**
     * Precondition: mBean is non-null, because it is only called from getGridAssistDetals after
     * that check. The type label comes from the intent's assistType extra, not from the bean.
     */
    private void setViews() {
        tv_type.setText(getIntent().getStringExtra("assistType"));
        tv_sended_time.setText(mBean.time);
        tv_grid.setText(mBean.wgyname);

        // An empty grid user name shows a placeholder text instead of a blank.
        if (TextUtils.isEmpty(mBean.wgyname)) {
            tv_grid_operator.setText("无");

        } else {
            tv_grid_operator.setText(mBean.wgyname);

        }


        // The phone row is shown only when there is a number to dial, and the sffk check at the
        // end can hide it again.
        if (TextUtils.isEmpty(mBean.gridUserPhone)) {
            tv_phone_number.setText("无");
            lay_phone.setVisibility(View.GONE);

        } else {
            tv_phone_number.setText(mBean.gridUserPhone);
            lay_phone.setVisibility(View.VISIBLE);

        }


        if (TextUtils.isEmpty(mBean.wgTxt)) {
            tv_operator_address.setText("无");

        } else {
            tv_operator_address.setText(mBean.wgTxt);

        }

        tv_be_excuted.setText(mBean.bzxrname);
        tv_card_id.setText(mBean.bzxrsfzhm);
        tv_address.setText(mBean.bzxrzz);
        tv_sended_desc.setText(Utils.TextNull(mBean.neirong));
        tv_ah.setText(mBean.ah);
        tv_case_court.setText(mBean.chengbanfayuanname);
        tv_case_director.setText(mBean.cbrname);
        tvCaseDirectorTel.setText(mBean.gridUserPhone);
        tvCaseDirectorTel.setText(mBean.lianxidianhua);


        // The return time and reason rows are shown or hidden together, keyed only on thsj, so
        // thyy is shown even when it is empty.
        if (!TextUtils.isEmpty(mBean.thsj)) {
            rlFeedbackTime.setVisibility(View.VISIBLE);
            rlTvFeedbackReason.setVisibility(View.VISIBLE);
            tvFeedbackTime.setText(mBean.thsj);
            tvFeedbackReason.setText(mBean.thyy);
        } else {
            rlFeedbackTime.setVisibility(View.GONE);
            rlTvFeedbackReason.setVisibility(View.GONE);
        }

        // A newflag of "1", in any case, swaps the grid user name and phone rows for the
        // see-details link. Any other value, including null, shows the grid user rows.
        if (!TextUtils.isEmpty(mBean.newflag) && mBean.newflag.equalsIgnoreCase("1")) {
            rlGridman.setVisibility(View.GONE);
            rlGridtel.setVisibility(View.GONE);
            rlSeeDetails.setVisibility(View.VISIBLE);
        } else {
            rlGridman.setVisibility(View.VISIBLE);
            rlGridtel.setVisibility(View.VISIBLE);
            rlSeeDetails.setVisibility(View.GONE);
        }
        PLog.e("manny", "mBean.gridUserPhone:" + mBean.gridUserPhone + "....mBean.lianxidianhua" + mBean.lianxidianhua);

        if (TextUtils.isEmpty(mBean.isSingle)) {

        } else {

        }

        // The image grid is set up only when vpath has items; otherwise rcvImg is left as it was.
        if (mBean.vpath != null && mBean.vpath.size() > 0) {
            netPicList.clear();
            netPicList.addAll(mBean.vpath);
            mediaNetAdapter = new MediaNetAdapter(AllGridAssistDetailsActivity.this, R.layout.item_media_net_layout, netPicList);
            // Five columns laid out vertically, so seven images fill one row of five and a second
            // row of two.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
            rcvImg.setLayoutManager(layoutManager);
            rcvImg.setAdapter(mediaNetAdapter);
            rcvImg.setHasFixedSize(true);
        }

        // Runs last so it overrides the earlier phone row visibility: sffk "2" hides the row even
        // when a number exists.
        if (!TextUtils.isEmpty(mBean.sffk) && "2".equals(mBean.sffk)) {
            lay_phone.setVisibility(View.GONE);
        }

    }


    @Override
    protected AllGridAssistDetailsPresenter createPresenter() {
        return new AllGridAssistDetailsPresenter(this);
    }

    /**
     * Opens a chat with the grid user after posting a MessageOrClueEvent that carries
     * assistPosition. It does nothing until the details have loaded.
     */
    @OnClick(R.id.lay_message)
    void tv_message() {
        if (mBean == null) return;
        EventBus.getDefault().post(new MessageOrClueEvent(3, 1000, assistPosition));
        Intent intent = new Intent(AllGridAssistDetailsActivity.this, MessageActivity.class);
        OnLineUserBean user = new OnLineUserBean();
        user.cuserid = mBean.gridUserId;
        user.userName = mBean.wgyname;
        intent.putExtra("user", user);
        intent.putExtra("source", 4);
        intent.putExtra("toUserType", 1);
        intent.putExtra("cooId", mBean.anjianbiaoshi);
        intent.putExtra("ah", mBean.ah);
        intent.putExtra("sffk", mBean.sffk);
        startActivity(intent);
    }

    @OnClick(R.id.lay_phone)
    void tv_call_phone() {
        // Dials only once CALL_PHONE is granted. Otherwise it requests the permission with request
        // code 1, and this click does not dial.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone();
        }
    }

    void callPhone() {
        // Reads the number from the displayed text rather than from mBean and trims it; an empty
        // result shows a toast and stops.
        String telPhone = tv_phone_number.getText().toString().trim();
        if (TextUtils.isEmpty(telPhone)) {
            CustomToast.showToast(this, "未查询到电话号码");
            return;
        }
        IntentUtils.callPhone(telPhone, this);
    }

    /**
     * View callback that hides the phone row and sets mBean.sffk to "2", so a later setViews keeps
     * the row hidden. It then posts a GetGridAssistListEvent with getGridAssitList set so
     * listeners can reload their list. mBean must be non-null here.
     */
    @Override
    public void closeGridAssist(String msg) {
        CustomToast.showToast(this, msg);
        lay_phone.setVisibility(View.GONE);

        GetGridAssistListEvent refresh = new GetGridAssistListEvent();
        refresh.getGridAssitList = true;
        mBean.sffk = "2";
        EventBus.getDefault().post(refresh);

    }

    @Override
    public void getGridAssistFeedbasck(GetGridAssistFeedbackBean bean) {
        // Clears and refills the same list the adapter holds, skipping null groups. Null or empty
        // data leaves the list empty, and notifyDataSetChanged redraws it either way.
        mFeedbacks.clear();
        if (bean.data != null && bean.data != null && bean.data.size() > 0) {
            for (int i = 0; i < bean.data.size(); i++) {
                if (bean.data.get(i) != null) {
                    mFeedbacks.add(bean.data.get(i));
                }
            }


        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is torn down and drops the reference to it.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        super.onDestroy();
    }

    @OnClick(R.id.tv_see_details)
    public void onSeeDetailsClicked() {
        if (mBean == null) return;
        Intent intent = new Intent(this, AssistEsrowProcessActivity.class);
        // Passes the bean's own id, not the id this screen was opened with.
        intent.putExtra("id", mBean.id);
        mContext.startActivity(intent);
    }

    @Override
    public void getGridAssistDetals(AllGridAssistDetailsBean bean) {
        // A null bean is stored as it is and leaves the views untouched.
        mBean = bean;
        if (mBean != null) {
            //设置全民协助详情的数据
            setViews();
        }
    }
}
