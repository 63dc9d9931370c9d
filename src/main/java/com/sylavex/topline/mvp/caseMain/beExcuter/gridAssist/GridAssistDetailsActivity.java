/*
 * Shows one grid assist record passed in as a parcelable bean, fills the header fields and a
 * five-column picture grid from it, and asks the presenter for the record's feedback groups, which
 * fill a list whose rows open a feedback detail screen. The intent supplies every input: the bean,
 * the type label and the optional flag and newFlag extras. The presenter answers through
 * getGridAssistFeedbasck, which refills the list, and through closeGridAssist, which sets the
 * bean's sffk to 2, hides the call row and posts an EventBus event. Tapping the phone row checks
 * the call permission before dialing the shown number.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GridAssistDetailsContract;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GridAssistDetailsPresenter;
import com.sylavex.topline.mvp.command.myassist.grid.details.AssistListAdapter;
import com.sylavex.topline.mvp.command.myassist.grid.details.FeedBack;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetGridAssistFeedbackBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridAssistDetailsActivity extends MvpActivity<GridAssistDetailsPresenter> implements GridAssistDetailsContract.View {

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
    @BindView(R.id.lv_feedback_grid_assist)
    MyListView myListView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.rv_net_pic)
    RecyclerView rvNetPic;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    /**
     * One entry per list row, where each row is a group of FeedBack items and a tap serializes the
     * whole group. It is refilled in place so it stays the object handed to AssistListAdapter and
     * indexed by the click listener.
     */
    private List<List<FeedBack>> mFeedbacks = new ArrayList<>();
    private AssistListAdapter mAdapter;
    private int assistPosition;
    String cbrId;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    private GridAssistBean mBean;
    private MaterialDialog mDialog;
    /**
     * Holds only the non-empty neirong strings of the bean's wenshus, in their order; for example,
     * three wenshus with one blank give two entries.
     */
    private List<String> netPicList=new ArrayList<>();
    private MediaNetAdapter mediaNetAdapter;
    private int isSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_assist_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        cbrId = getIntent().getStringExtra("cbrId");
        mBean = getIntent().getParcelableExtra("bean");
        isSingle = getIntent().getIntExtra("isSingle",0);
        assistPosition = getIntent().getIntExtra("assistPosition",1000);
        // Without a bean, nothing is filled in and no feedback is requested, but the empty list
        // adapter is still attached. The feedback result arrives in getGridAssistFeedbasck, which
        // refreshes the mAdapter assigned just below.
        if (mBean != null) {
            setViews();
            mvpPresenter.getGridAssistFeedback(mBean.id);
        }
        mAdapter = new AssistListAdapter(this,mFeedbacks);
        myListView.setAdapter(mAdapter);

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mFeedbacks directly, so the rows must follow that list's
                // order.
                List<FeedBack> beans = mFeedbacks.get(position);
                Intent intent = new Intent(GridAssistDetailsActivity.this, GridAssistFeedbackDetailsActivity.class);
                intent.putExtra("beans",new Gson().toJson(beans));
                // This id is the row id the list adapter reports, sent as a long, not the bean's
                // id.
                intent.putExtra("assistId",id);
                // "newFlag" is forwarded (as "newflag") only when the caller supplied it, so the next screen can
                // tell whether it was absent.
                if(getIntent().hasExtra("newFlag")){
                    String stringExtra = getIntent().getStringExtra("newFlag");
                    intent.putExtra("newflag",stringExtra);
                }
                startActivity(intent);
            }
        });
    }

    private void setViews() {
        String sffk = "";
        tv_type.setText(getIntent().getStringExtra("assistType"));

        // sffk stays empty unless a flag extra is given; a flag of 1 replaces the operator and
        // phone with the placeholder.
        if(getIntent().hasExtra("flag")) {
            sffk = getIntent().getStringExtra("flag");
        }
        tv_sended_time.setText(mBean.requesttime);
        tv_grid.setText(mBean.gridname);
        // Example: an operator name with no flag shows the name and a visible call row, while an
        // empty name or flag 1 shows 无 and hides the row.
        if(TextUtils.isEmpty(mBean.gridUsername) || sffk.equals("1")){
            tv_grid_operator.setText("无");
            lay_phone.setVisibility(View.GONE);
        }else{
            tv_grid_operator.setText(mBean.gridUsername);
            lay_phone.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mBean.gridUserPhone) || sffk.equals("1")){
            tv_phone_number.setText("无");
        }else {
            tv_phone_number.setText(mBean.gridUserPhone);
        }
        tv_be_excuted.setText(mBean.beizhixingren);
        tv_card_id.setText(mBean.shenfenzhenghaoma);
        tv_address.setText(mBean.dengjizhuzhi);
        tv_sended_desc.setText(Utils.TextNull(mBean.neirong));
        tv_ah.setText(mBean.anhao);
        tv_case_court.setText(mBean.chengbanfayuanname);
        tv_case_director.setText(mBean.chengbanrenname);
        List<DocumentBean> wenshus = mBean.wenshus;
        netPicList.clear();
        if(wenshus != null && wenshus.size() > 0){
            for (int i = 0;i<wenshus.size();i++){
                if(!TextUtils.isEmpty(wenshus.get(i).neirong))
                netPicList.add(wenshus.get(i).neirong);
            }
        }
        // The picture grid is set up only when at least one link exists; otherwise the
        // RecyclerView gets no adapter or layout manager.
        if(netPicList.size()>0) {
            mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
            rvNetPic.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            rvNetPic.setAdapter(mediaNetAdapter);
            rvNetPic.setHasFixedSize(true);
        }
        // This runs last, so an sffk of 2 on the bean hides the call row even when the operator
        // check above made it visible.
        if(!TextUtils.isEmpty(mBean.sffk) && "2".equals(mBean.sffk)){
            //隐藏拨打电话
            lay_phone.setVisibility(View.GONE);
        }
    }

    @Override
    protected GridAssistDetailsPresenter createPresenter() {
        return new GridAssistDetailsPresenter(this);
    }


    @OnClick(R.id.lay_phone)
    void tv_call_phone() {
        // When the permission is missing, only the request with code 1 is made and no call is
        // placed from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone();
        }
    }

    void callPhone() {
        // The number is taken from the displayed text, not from mBean. Blank or placeholder text
        // only shows a toast.
        String mobile = tv_phone_number.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || "无".equals(mobile)) {
            CustomToast.showToast(this,  "未查询到电话号码");
            return;
        }
        IntentUtils.callPhone(mobile, this);
    }

    @Override
    public void closeGridAssist(String msg) {
        // Setting mBean.sffk to 2 makes any later setViews pass keep the call row hidden, and the
        // posted event carries getGridAssitList set for subscribers. This method dereferences
        // mBean, so it assumes the bean extra was present.
        CustomToast.showToast(this,msg);
        lay_phone.setVisibility(View.GONE);
        GetGridAssistListEvent getGridAssistListEvent = new GetGridAssistListEvent();
        getGridAssistListEvent.getGridAssitList = true;
        mBean.sffk  = "2";
        EventBus.getDefault().post(getGridAssistListEvent);

    }

    @Override
    public void getGridAssistFeedbasck(GetGridAssistFeedbackBean bean) {
        // Clearing first makes a repeated response replace the rows rather than append to them;
        // null groups are skipped, so list positions count only non-null entries.
        mFeedbacks.clear();
        if (bean.data != null) {
            if (bean.data != null && bean.data.size() > 0) {
                for (int i = 0; i < bean.data.size(); i++) {
                    if (bean.data.get(i) != null) {
                        mFeedbacks.add(bean.data.get(i));
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }
}
