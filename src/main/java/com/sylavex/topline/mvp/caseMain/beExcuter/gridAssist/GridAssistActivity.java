/*
 * Shows one case party's details, the grid worker matched to the case, and the list of grid
 * assistance requests already sent for it. onCreate reads the intent extras, fills the header, and
 * asks the presenter for data. The assist types, cached in
 * ContextApplicationLike.mGridAssistTypeBeens, are fetched first if that list is empty, and the
 * sent-request list is fetched after that. Presenter results come back through marryGridUser,
 * sendGridAssist and getGridAssistType. Adding a request opens AddGridAssistTypeActivity for a
 * result. A successful result, or a GetGridAssistListEvent with its flag set, reloads the list,
 * and a type 3 MessageOrClueEvent marks one row.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddGridAssistTypeActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridAssistActivity extends MvpActivity<GridAssistPresenter> implements GridAssistContract.View {
    /**
     * Request code for the add screen, matched again in onActivityResult.
     */
    private static int CODE_ADD_GRID_ASSIST = 100;
    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    @BindView(R.id.tv_grid_operator)
    TextView tv_grid_operator;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.lv_grid_assist)
    MyListView mList;
    @BindView(R.id.tv_grid_address)
    TextView tv_grid_address;

    /**
     * Case party passed in as "bean"; when it is absent, onCreate loads nothing.
     */
    private BeExcuteBean mBeExcuteBean;
    private SendedAssistAdapter mAdapter;
    /**
     * First grid worker from marryGridUser; stays null until that callback delivers a non-empty
     * list, and the call, message and add actions check for that.
     */
    private GridUserBean mGridUserBean;

    /**
     * Same list instance handed to the adapter; sendGridAssist refills it in place instead of
     * replacing it.
     */
    private List<GridAssistBean> mGridAssistBeans = new ArrayList<>();
    private CaseDetailBean mCaseDetailBean;
    /**
     * Starts as an empty list and is later replaced by a reference to the application-wide cache
     * or the presenter's result.
     */
    private List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();
    @BindView(R.id.grid_notic)
    View grid_notic;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Defaults to 1000 when the extra is missing; it is only forwarded in the MessageOrClueEvent
     * posted from onMessageClicked.
     */
    private int casePosition;
    /**
     * Both default to empty; zjhm goes to the adapter and every list request, fydm is forwarded to
     * the add screen only when non-empty.
     */
    String fydm = "";
    String zjhm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_assist);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only run
        // while the screen exists.
        EventBus.getDefault().register(this);
        mBeExcuteBean = getIntent().getParcelableExtra("bean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        casePosition = getIntent().getIntExtra("casePosition", 1000);
        if(getIntent().hasExtra("fydm")){
            fydm = getIntent().getStringExtra("fydm");
        }
        if(getIntent().hasExtra("zjhm")){
            zjhm = getIntent().getStringExtra("zjhm");
        }
        mTopView.setFinishActivity(this);
        // The title depends only on whether the signed-in user's unit code equals "3020".
        if ("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)) {
            mTopView.setTitle("网格员陪执");
        } else {
            mTopView.setTitle("网格员协助执行");
        }

        mAdapter = new SendedAssistAdapter(this, 0, zjhm);
        mAdapter.initializedSetters(mList);
        // setViews also reads mCaseDetailBean.ah, so the case detail extra must be present
        // whenever "bean" is.
        if (mBeExcuteBean != null) {
            setViews();
            // With an empty cache, getGridAssistType is fetched first and its callback requests
            // the sent list. Otherwise the list is requested at once, so in both paths the list
            // request follows a known type list.
            mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
            if (mGridAssistTypeBeens.size() == 0)
                mvpPresenter.getGridAssistType();
            else {
                mvpPresenter.getSendGridAssist(mBeExcuteBean.anjianbiaoshi,zjhm);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        // The index is range-checked against the current rows. For example, with 2 rows,
        // assistPosition 1 marks the second row, and assistPosition 2 is ignored.
        if (event.type == 3 && mGridAssistBeans.size() > event.assistPosition) {
            mGridAssistBeans.get(event.assistPosition).isSingle = 1;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setViews() {
        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
    }

    @Override
    protected GridAssistPresenter createPresenter() {
        return new GridAssistPresenter(this);
    }

    @OnClick(R.id.tv_add_assist)
    void tv_add_assist() {
        // 添加协助记录
        if (mGridAssistTypeBeens == null || mGridAssistTypeBeens.size() == 0) {
            CustomToast.showToast(this, "未获取到协助类型");
            return;
        }
        // Stays null when no grid worker was matched, and then the add screen receives a null
        // "mGridUserBean" extra.
        GriderBean mGriderBean = null;
        if (mGridUserBean != null) {
            mGriderBean = new GriderBean();
            // Only non-empty values are copied, so GriderBean setters never get empty strings; the
            // grid name goes into roleNames.
            if (!TextUtils.isEmpty(mGridUserBean.gridUserId)) {
                mGriderBean.setId(mGridUserBean.gridUserId);
            }
            if (!TextUtils.isEmpty(mGridUserBean.gridUserName)) {
                mGriderBean.setName(mGridUserBean.gridUserName);
            }

            if (!TextUtils.isEmpty(mGridUserBean.phoneNume)) {
                mGriderBean.setMobile(mGridUserBean.phoneNume);
            }
            if (!TextUtils.isEmpty(mGridUserBean.address)) {
                mGriderBean.setAddress(mGridUserBean.address);
            }
            if (!TextUtils.isEmpty(mGridUserBean.gridName)) {
                mGriderBean.setRoleNames(mGridUserBean.gridName);
            }
        }


        Intent intent = new Intent(this, AddGridAssistTypeActivity.class);
        intent.putExtra("mGridUserBean", mGriderBean);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        if(!TextUtils.isEmpty(fydm)){
            intent.putExtra("fydm", fydm);
        }


        // The cast requires the list's runtime class to be Serializable, otherwise it throws
        // ClassCastException here.
        intent.putExtra("typeBeans", (Serializable) mGridAssistTypeBeens);
        startActivityForResult(intent, CODE_ADD_GRID_ASSIST);
    }

    @Override
    public void marryGridUser(List<GridUserBean> mGridUserBeans) {
        // Only the first match is used; null or empty input leaves the grid section unchanged.
        if (mGridUserBeans != null && mGridUserBeans.size() > 0) {
            mGridUserBean = mGridUserBeans.get(0);
            tv_grid.setText(mGridUserBean.gridName);
            tv_grid_operator.setText(mGridUserBean.gridUserName);
            tv_phone_number.setText(mGridUserBean.phoneNume);
            tv_grid_address.setText("   " + Utils.TextNull(mGridUserBean.address));
            // isSingle 0 shows the notice view, and any other value hides it.
            if (mGridUserBean.isSingle == 0)
                grid_notic.setVisibility(View.VISIBLE);
            else
                grid_notic.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendGridAssist(GetGridAssistBean getGridAssistBean) {

        // This local mList is the record list and shadows the list-view field, which is why the
        // empty branch uses this.mList.
        List<GridAssistBean> mList = getGridAssistBean.data;
        if (mList != null && mList.size() > 0) {
            // Grid name, worker name and phone are stamped on every record only if marryGridUser
            // has already set a worker with a phone. Otherwise the records keep what the server
            // sent.
            if (mGridUserBean != null && !TextUtils.isEmpty(mGridUserBean.phoneNume)) {
                for (GridAssistBean mGrid : mList) {
                    mGrid.gridname = mGridUserBean.gridName;
                    mGrid.gridUsername = mGridUserBean.gridUserName;
                    mGrid.gridUserPhone = mGridUserBean.phoneNume;
                }
            }
            mGridAssistBeans.clear();
            mGridAssistBeans.addAll(mList);
            // Gives the adapter the cached type list if it has none yet, before new holders are
            // built.
            if (mAdapter.mGridAssistTypeBeens == null || mAdapter.mGridAssistTypeBeens.size() == 0)
                mAdapter.mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
            mAdapter.addHolders(mGridAssistBeans, true);
            mAdapter.notifyDataSetChanged();
        } else {
            // When the server returns no records, the list view switches to the empty view with a
            // "no requests" message.
            empty_view.setText("暂无协助请求记录");
            this.mList.setEmptyView(empty_view);
        }
    }

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> mGridAssistTypeBeens) {
        // Only a non-empty result replaces the local list and the application-wide cache. Both
        // branches still request the sent list, so the screen fills even without types.
        if (mGridAssistTypeBeens != null && mGridAssistTypeBeens.size() > 0) {
            this.mGridAssistTypeBeens = mGridAssistTypeBeens;
            ContextApplicationLike.mGridAssistTypeBeens = mGridAssistTypeBeens;
            mvpPresenter.getSendGridAssist(mBeExcuteBean.anjianbiaoshi,zjhm);
        } else {
            mvpPresenter.getSendGridAssist(mBeExcuteBean.anjianbiaoshi,zjhm);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled add screen triggers no reload.
        if (-1 == resultCode && requestCode == CODE_ADD_GRID_ASSIST) {
            //刷新列表
            mvpPresenter.getSendGridAssist(mBeExcuteBean.anjianbiaoshi,zjhm);
        }
    }

    private void marryGridUser() {

    }

    @OnClick(R.id.im_call)
    public void onViewClicked() {
        // Dials only after a grid worker is known.
        if (mGridUserBean != null) {
            Utils.callPhone(this, mGridUserBean.phoneNume);
        }

    }

    @OnClick(R.id.im_message)
    public void onMessageClicked() {
        if (mGridUserBean != null && mCaseDetailBean != null) {

            // Hides the notice, then posts event type 4 with this case's position and 1000. It
            // opens MessageActivity addressed to the grid worker's id, with the grid name used as
            // the user name and the case's ajbs as cooId.
            grid_notic.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageOrClueEvent(4, casePosition,1000));
            Intent intent = new Intent(this, MessageActivity.class);
            OnLineUserBean user = new OnLineUserBean();
            user.cuserid = mGridUserBean.gridUserId;
            user.userName = mGridUserBean.gridName;

            intent.putExtra("user", user);
            intent.putExtra("source", 4);
            intent.putExtra("toUserType", 1);
            intent.putExtra("cooId", mCaseDetailBean.ajbs);
            intent.putExtra("ah", mCaseDetailBean.ah);
            startActivity(intent);
        } else {
            CustomToast.showToast("数据异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridAssistListEvent(GetGridAssistListEvent event) {
        // Reloads the sent list only when the event's flag is true.
        if (event.getGridAssitList) {
            mvpPresenter.getSendGridAssist(mBeExcuteBean.anjianbiaoshi,zjhm);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
