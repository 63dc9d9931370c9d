/*
 * Shows one reward record. The presenter loads it using the id and type taken from the launching
 * intent, then calls back getBountyInfoDetails with a CooReward. That callback fills the header
 * texts, up to three reward rows, the person grid, a horizontal attachment strip and the feedback
 * list, and it sets the label and state of the close button from fabuzhuangtai. Tapping the button
 * either opens BountyInfoActivity to restore the reward or, after a confirm dialog, asks the
 * presenter to revoke it. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy reloads the record and closes the screen when a review update arrives.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalFileTypeListViewAdapter;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooRewardContent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooRewardFeedback;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.Coorfbk;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬赏详情
 */

public class BountyInfoDetailsActivity extends MvpActivity<BountyInfoDetailsPresenter> implements BountyInfoDetailsContract.View {

    /**
     * Points at this activity; it is handed to the feedback adapter as a separate argument
     * alongside the Context and View roles.
     */
    BaseActivity baseActivity;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.lv_feedback_bounty_info)
    MyListView myListView;

    @BindView(R.id.ll_base_info)
    LinearLayout ll_base_info;
    @BindView(R.id.iv_up_down)
    ImageView iv_up_down;
    @BindView(R.id.tv_close_bounty)
    TextView tv_close_bounty;//关闭悬赏

    @BindView(R.id.bounty_1)
    TextView bounty_1;
    @BindView(R.id.bounty_2)
    TextView bounty_2;
    @BindView(R.id.bounty_3)
    TextView bounty_3;

    @BindView(R.id.bounty_type_1)
    TextView bounty_type_1;
    @BindView(R.id.bounty_type_2)
    TextView bounty_type_2;
    @BindView(R.id.bounty_type_3)
    TextView bounty_type_3;
    /**
     * 身份证照片（被执行人）
     */
    @BindView(R.id.lv_grid)
    MyListView lv_grid;
    /**
     * 证据材料
     */
    @BindView(R.id.recycle_image)
    RecyclerView recyclerView;
    /**
     * 身份证照片（被执行人）
     */
    private HorizontalFileTypeListViewAdapter horizontalListViewAdapter;
    /**
     * Created only when the record has a bzxr or bzxrsfz value, so lv_grid keeps no adapter
     * otherwise.
     */
    private GridAdapter mGridAdapter;
    /**
     * 证据材料
     */
    private AImageAdapter imageAdapter;
    /**
     * 反馈悬赏信息适配器
     */
    private FeedbackBountyInfoAdapter mAdapter;

    /**
     * Replaced by the record's own feedback list on every load rather than appended to.
     */
    private List<CooRewardFeedback> mFeedbacks = new ArrayList<CooRewardFeedback>();
    private List<Coorfbk> coorfbk = new ArrayList<Coorfbk>();

    /**
     * Starts true to match the expanded ll_base_info, and is flipped by ll_bounty_info on each
     * tap.
     */
    private boolean showBaseInfo = true;

    private MaterialDialog mDialog;
    /**
     * Filled from cooReward.id when a record arrives, so it is null until the first load; both the
     * restore and revoke paths send it.
     */
    private String id;

    private List<CooRewardContent> mContents = new ArrayList<CooRewardContent>();

    private UserInfoBean userInfoBean;
    String ajbs = "";
    /**
     * Stays -1 when the intent carries no "type" extra; it is sent with every load request.
     */
    int type = -1;
    /**
     * Kept from the intent so the broadcast receiver can repeat the same load later.
     */
    private String rewardId;
    /**
     * Stays -1 without an "isall" extra; the value 0 makes a non-publisher see the disabled "已发布"
     * label.
     */
    int isall = -1;
    /**
     * Last record received; it is passed as the Parcelable "cooreward" extra when restoring.
     */
    CooReward intentcooReward;
    private String bzxrzz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounty_info_details);
        ButterKnife.bind(this);
        baseActivity = this;
        // Its user_Name is compared with the record's cbrxm to decide who may restore a revoked
        // reward.
        userInfoBean = ContextApplicationLike.getUserInfo(BountyInfoDetailsActivity.this);
        String fbrid = getIntent().getStringExtra("fbrid");
        getIntent().getStringExtra("fabuzhuangtai");
        if (getIntent().hasExtra("isall")) {
            isall = getIntent().getIntExtra("isall", -1);
        }
        ajbs = getIntent().getStringExtra("ajbs");
        // The adapter receives the publisher id from the intent together with this activity, and
        // binds itself to myListView on the next line.
        mAdapter = new FeedbackBountyInfoAdapter(this, this, fbrid, baseActivity);
        mAdapter.initializedSetters(myListView);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
            LogUtils.i("logi", type + "");
        }
        rewardId = getIntent().getStringExtra("id");
        // The request is asynchronous; its result arrives later through getBountyInfoDetails.
        mvpPresenter.getBountyInfoDetails(rewardId, type);

        // The action string has to match the sender exactly, and the receiver only acts when the
        // UPDATE_SHENHE extra is true.
        IntentFilter filter = new IntentFilter("jason.broadcast.update.sehnhe");
        registerReceiver(broadcastReceiver, filter);

        //返回
        mTopView.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button, the hardware back key and the receiver all return
                // result code 1000 with an empty intent.
                Intent data = new Intent();
                setResult(1000, data);
                finish();
            }
        });
    }

    @Override
    protected BountyInfoDetailsPresenter createPresenter() {
        return new BountyInfoDetailsPresenter(this, this);
    }


    @Override
    public void getBountyInfoDetails(final CooReward cooReward) {
        // A null record skips every UI update, so the layout keeps its default texts and
        // visibility.
        if (cooReward != null) {
            this.intentcooReward = cooReward;
            tv_type.setText("执行悬赏信息");
            tv_time.setText(cooReward.fabushijian);
            tv_validity.setText(cooReward.youxiaoqixian);
            tv_ah.setText(cooReward.anhao);
            tv_case_court.setText(cooReward.cbfymc);
            tv_case_director.setText(cooReward.cbrxm);
            tv_amount.setText(cooReward.xsbd);

            id = cooReward.id;
            mContents = cooReward.contents;
            // The switch only handles indices 0 to 2, so at most three reward rows are filled and
            // any further entries are ignored. In each row a fixed amount in jianglijine takes
            // priority over the percentage in dwzxkbfb. For example, jianglijine "5000" renders
            // "最高悬赏金额：人民币5000元" with the number in red through Html.fromHtml. If both values are
            // empty, the label is still made visible with whatever text it already had.
            for (int x = 0; x < mContents.size(); x++) {
                switch (x) {
                    case 0:
                        bounty_1.setText(mContents.get(0).neirong);
                        bounty_1.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(mContents.get(0).jianglijine)) {
                            bounty_type_1.setText(Html.fromHtml("最高悬赏金额：人民币<font color='#FF0000'>" + mContents.get(0).jianglijine + "</font>元"));
                        } else if (!TextUtils.isEmpty(mContents.get(0).dwzxkbfb)) {
                            bounty_type_1.setText(Html.fromHtml("最高悬赏金额：到位执行款的<font color='#FF0000'>" + mContents.get(0).dwzxkbfb + "</font>%"));
                        }
                        bounty_type_1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        bounty_2.setText(mContents.get(1).neirong);
                        bounty_2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mContents.get(1).jianglijine)) {
                            bounty_type_2.setText(Html.fromHtml("最高悬赏金额：人民币<font color='#FF0000'>" + mContents.get(1).jianglijine + "</font>元"));
                        } else if (!TextUtils.isEmpty(mContents.get(1).dwzxkbfb)) {
                            bounty_type_2.setText(Html.fromHtml("最高悬赏金额：到位执行款的<font color='#FF0000'>" + mContents.get(1).dwzxkbfb + "</font>%"));
                        }
                        bounty_type_2.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        bounty_3.setText(mContents.get(2).neirong);
                        bounty_3.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(mContents.get(2).jianglijine)) {
                            bounty_type_3.setText(Html.fromHtml("最高悬赏金额：人民币<font color='#FF0000'>" + mContents.get(2).jianglijine + "</font>元"));
                        } else if (!TextUtils.isEmpty(mContents.get(2).dwzxkbfb)) {
                            bounty_type_3.setText(Html.fromHtml("最高悬赏金额：到位执行款的<font color='#FF0000'>" + mContents.get(2).dwzxkbfb + "</font>%"));
                        }
                        bounty_type_3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Null bzxr or bzxrsfz is replaced by "" before splitting, and "".split(",") yields
            // one empty entry. With no bzxrzz value an empty array is passed instead, so "A,B" in
            // bzxr gives the grid two names and no third-column values.
            if (!TextUtils.isEmpty(cooReward.bzxr) || !TextUtils.isEmpty(cooReward.bzxrsfz)) {
                if (TextUtils.isEmpty(cooReward.bzxrzz)) {
                    String[] strings = new String[0];
                    mGridAdapter = new GridAdapter(BountyInfoDetailsActivity.this, (cooReward.bzxr == null ? "" : cooReward.bzxr).split(","), (cooReward.bzxrsfz == null ? "" : cooReward.bzxrsfz).split(","), strings);

                } else {
                    mGridAdapter = new GridAdapter(BountyInfoDetailsActivity.this, (cooReward.bzxr == null ? "" : cooReward.bzxr).split(","), (cooReward.bzxrsfz == null ? "" : cooReward.bzxrsfz).split(","), cooReward.bzxrzz.split(","));
                }
                lv_grid.setAdapter(mGridAdapter);
            }

            //证据材料
            if (!TextUtils.isEmpty(cooReward.fujian)) {
                String s = cooReward.fujian;
                // Each comma-separated entry gets Constants.HTTPIMAGEURL prefixed. For example
                // "a.jpg,b.jpg" becomes two full URLs. A value made only of commas such as ","
                // splits to zero entries, which is why the size check below is needed.
                String[] photoArray = s.split(",");
                List<String> pictureList = new ArrayList<String>();
                for (int x = 0; x < photoArray.length; x++) {
                    pictureList.add(Constants.HTTPIMAGEURL + photoArray[x]);
                }
                if (pictureList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // RecyclerView lists vertically by default, so the manager is switched to
                    // horizontal for a scrolling strip of images.
                    LinearLayoutManager manager = new LinearLayoutManager(this);//线性布局,recycler默认竖屏，需要设置LinearLayoutManager为横向
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(manager);
                    imageAdapter = new AImageAdapter(pictureList, this);
                    recyclerView.setAdapter(imageAdapter);

                }
            }


            if (mFeedbacks.size() > 0) {
                mFeedbacks.clear();
            }
            mFeedbacks = cooReward.feedbacks;
            // The new feedback list and the publish status go to the adapter before
            // notifyDataSetChanged redraws the rows.
            mAdapter.addHolders(mFeedbacks, true);
            mAdapter.setState(intentcooReward.fabuzhuangtai);
            mAdapter.notifyDataSetChanged();
            // Status "3" means revoked: the handler named in cbrxm gets an enabled "恢复悬赏" button
            // and everyone else a disabled "已撤销". Status "2" shows a disabled "已截止". Any other
            // non-empty status shows the button with its layout text to the publisher, a disabled
            // "已发布" when isall is 0, and hides it otherwise. An empty status leaves the button
            // untouched.
            if (!TextUtils.isEmpty(cooReward.fabuzhuangtai)) {
                if ("3".equals(cooReward.fabuzhuangtai)) {
                    if (!TextUtils.isEmpty(intentcooReward.cbrxm) && intentcooReward.cbrxm.equals(userInfoBean.user_Name)) {
                        tv_close_bounty.setText("恢复悬赏");
                        tv_close_bounty.setEnabled(true);
                        tv_close_bounty.setVisibility(View.VISIBLE);
                        tv_close_bounty.setBackground(getResources().getDrawable(R.drawable.onsite_command3));
                    } else {
                        tv_close_bounty.setText("已撤销");
                        tv_close_bounty.setEnabled(false);
                        tv_close_bounty.setBackground(getResources().getDrawable(R.drawable.onsite_command2));
                        tv_close_bounty.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(cooReward.fabuzhuangtai)) {
                    // The second setText overwrites the first, so the visible label is "已截止".
                    tv_close_bounty.setText("ic_task_state_close");
                    tv_close_bounty.setText("已截止");
                    tv_close_bounty.setEnabled(false);
                    tv_close_bounty.setBackground(getResources().getDrawable(R.drawable.onsite_command2));
                    tv_close_bounty.setVisibility(View.VISIBLE);
                } else {
                    // The publisher check reads the static ContextApplicationLike.userInfoBean,
                    // not the userInfoBean field loaded in onCreate.
                    if (cooReward.fbrid.equals(ContextApplicationLike.userInfoBean.user_id)) {

                        //发布人可撤销悬赏
                        tv_close_bounty.setVisibility(View.VISIBLE);

                    } else if (isall == 0) {
                        tv_close_bounty.setText("已发布");
                        tv_close_bounty.setEnabled(false);
                        tv_close_bounty.setBackground(getResources().getDrawable(R.drawable.onsite_command2));
                        tv_close_bounty.setVisibility(View.VISIBLE);
                    } else {
                        tv_close_bounty.setVisibility(View.GONE);

                    }
                }
            }
        }

    }

    @Override
    public void revoke(String msg) {
        CustomToast.showToast(BountyInfoDetailsActivity.this, msg);

        GetMyRewardListEvent getMyRewardListEvent = new GetMyRewardListEvent();

        LogUtils.i("logi", "1.5");

        getMyRewardListEvent.getMyRewardList = true;
        EventBus.getDefault().post(getMyRewardListEvent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.ll_bounty_info)
    void ll_bounty_info() {
        if (showBaseInfo) {
            ll_base_info.setVisibility(View.GONE);
            iv_up_down.setImageResource(R.drawable.icon_up_arrow);
            showBaseInfo = false;
        } else {
            ll_base_info.setVisibility(View.VISIBLE);
            iv_up_down.setImageResource(R.drawable.icon_down_arrow);
            showBaseInfo = true;
        }
    }

    @OnClick(R.id.tv_close_bounty)
    //恢复或撤销悬赏
    void tv_close_bounty() {
        // The action depends on the button's current label, so the labels set in
        // getBountyInfoDetails decide whether a tap restores or revokes. Disabled labels such as
        // "已截止" never reach this method, because a disabled view does not dispatch clicks.
        if (tv_close_bounty.getText().toString().equals("恢复悬赏")) {
            Intent intent = new Intent(this, BountyInfoActivity.class);
            if (ajbs != "") {
                intent.putExtra("ajbs", ajbs);
            }
            if (intentcooReward != null) {
                intent.putExtra("cooreward", intentcooReward);
            }

            intent.putExtra("id", id);
            startActivityForResult(intent, 1122);
        } else {
            // The dialog is built once and then reused. Its positive button sends status "3", the
            // same value that getBountyInfoDetails displays as revoked.
            if (mDialog == null) {
                mDialog = new MaterialDialog.Builder(BountyInfoDetailsActivity.this)
                        .content("即将撤销该悬赏？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.revoke(id, "3");
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
            }
            mDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity goes away prevents a leaked dialog window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // Matches the registerReceiver call in onCreate; each registration must be released
        // exactly once.
        unregisterReceiver(broadcastReceiver);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result 1000 and finishes, then the event still goes on to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            setResult(1000, data);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //接收审核更新广播
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When the update flag is true, a fresh load is requested, result 1000 is set, the
            // screen finishes, and a list-refresh event is posted for subscribers.
            if (intent != null) {
                boolean b = intent.getBooleanExtra("UPDATE_SHENHE", false);
                if (b) {
                    mvpPresenter.getBountyInfoDetails(rewardId, type);
                    LogUtils.i("logi", "1");
                    Intent data = new Intent();
                    BountyInfoDetailsActivity.this.setResult(1000, data);
                    finish();
                    GetMyRewardListEvent getMyRewardListEvent = new GetMyRewardListEvent();
                    getMyRewardListEvent.getMyRewardList = true;
                    EventBus.getDefault().post(getMyRewardListEvent);
                }
            }

        }
    };
}
